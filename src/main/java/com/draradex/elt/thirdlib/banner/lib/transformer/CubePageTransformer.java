/*
 * Turns each page about its vertical edge that faces the centre page, up to 90° at ±1. Pages on
 * the left pivot on their right edge, pages on the right on their left edge, both at mid height.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 立方体：页面像立方体的两个面一样绕相邻的边转动。
 */
public class CubePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		view.setPivotX(position < 0 ? view.getWidth() : 0);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(90.0f * position);
	}
}
