/*
 * Pages at or left of centre get neutral values and slide normally. A page on the right is shifted
 * back by its own offset so it stays in place, then grows and fades in as it nears 0.
 */
package com.draradex.elt.thirdlib.banner.lib.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 景深：左边的页面正常滑走，右边的页面在原位由小变大、由淡变浓。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// position: 当前页为0，左边一页为-1，右边一页为1；超出的按-1/1处理
		position = Math.max(-1.0f, Math.min(1.0f, position));
		if (position <= 0) {
			view.setAlpha(1.0f);
			view.setTranslationX(0);
			view.setScaleX(1.0f);
			view.setScaleY(1.0f);
		} else {
			// At position 0.4, scale is 0.75 + 0.25·0.6 = 0.9 and alpha is 0.6; at 1 the page is
			// at 0.75 scale and fully clear.
			float scale = 0.75f + 0.25f * (1.0f - position);
			view.setAlpha(1.0f - position);
			view.setTranslationX(-view.getWidth() * position);
			view.setScaleX(scale);
			view.setScaleY(scale);
		}
	}
}
