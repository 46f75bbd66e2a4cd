/*
 * Tilts a sliding page about the midpoint of its bottom edge by 15° per unit of position. A page
 * half off screen leans 7.5°, and a full page away leans 15°.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 旋转：页面绕底边中点转出转入，最大15度。
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight());
		view.setRotation(15.0f * position);
	}
}
