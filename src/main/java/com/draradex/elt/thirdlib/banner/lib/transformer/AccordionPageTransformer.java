/*
 * Squeezes each page across its width as it leaves the centre, to scale 1 − |position|. A page on
 * the left scales about its left edge and one on the right about its right edge.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 手风琴：页面以靠近另一页的一边为轴横向压缩。
 */
public class AccordionPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		view.setPivotX(position < 0 ? 0 : view.getWidth());
		view.setScaleX(1.0f - Math.abs(position));
	}
}
