/*
 * On every call it resets alpha, X translation, both scales, rotation and Y rotation to neutral,
 * so pages slide as a plain ViewPager's do.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 默认效果：普通平移，不做变换(复位其他效果留下的属性)。
 */
public class DefaultPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		view.setAlpha(1.0f);
		view.setTranslationX(0);
		view.setScaleX(1.0f);
		view.setScaleY(1.0f);
		view.setRotation(0);
		view.setRotationY(0);
	}
}
