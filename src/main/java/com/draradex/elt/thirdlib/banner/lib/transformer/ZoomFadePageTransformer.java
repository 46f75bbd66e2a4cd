/*
 * Keeps pages in place by undoing the slide. Each page shrinks about its centre and fades by the
 * same factor 1 − |position|, so a page a quarter out is at 0.75 scale and 0.75 alpha.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放淡出：页面不移动，在原位缩小并变淡。
 */
public class ZoomFadePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		float scale = 1.0f - Math.abs(position);
		view.setTranslationX(-view.getWidth() * position);
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(scale);
	}
}
