/*
 * Cancels the pager's slide with a translation of −width·position, so pages stay in place and only
 * crossfade by 1 − |position|: each is at 0.5 alpha at the halfway point.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 淡入淡出：页面不移动，只在原位淡入淡出。
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		view.setTranslationX(-view.getWidth() * position);
		view.setAlpha(1.0f - Math.abs(position));
	}
}
