/*
 * Holds each page in place and spins it about its vertical axis, 180° at ±1. From |position| 0.5
 * onwards it is hidden, so the visible page switches at the halfway point.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻转：页面在原位绕竖直中线翻转，转过一半后换成另一页。
 */
public class FlipPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		view.setTranslationX(-view.getWidth() * position);
		view.setRotationY(180.0f * position);
		view.setAlpha(Math.abs(position) < 0.5f ? 1.0f : 0.0f);
	}
}
