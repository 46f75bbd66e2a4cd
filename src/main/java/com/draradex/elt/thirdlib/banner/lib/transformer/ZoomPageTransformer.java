/*
 * Shrinks sliding pages to no less than 0.85 and fades them with it, mapping scale 0.85..1 to
 * alpha 0.5..1. For example, position 0.1 gives scale 0.9 and alpha ≈ 0.67.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩小：滑动中的页面缩小到0.85并变淡，滑到中间复原。
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		float scale = Math.max(0.85f, 1.0f - Math.abs(position));
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
	}
}
