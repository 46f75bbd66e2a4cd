/*
 * A plain ViewPager subclass that only forwards the XML constructor and adds no behaviour, so any
 * change of scroll speed must come from outside this class.
 */
package com.draradex.elt.passenger.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播图(BannerImagePager)用的ViewPager，翻页速度由BannerImagePager换上的FixedSpeedScroller控制。
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
