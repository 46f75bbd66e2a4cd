/*
 * Pages at or left of centre slide unchanged. A page on the right is held in place and scaled to 1
 * − 0.5·position, growing from half size at 1 to full size at 0.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放堆叠：左边的页面正常滑走，右边的页面在原位由小放大。
 */
public class ZoomStackPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		float scale = position <= 0 ? 1.0f : 1.0f - 0.5f * position;
		view.setTranslationX(position <= 0 ? 0 : -view.getWidth() * position);
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
