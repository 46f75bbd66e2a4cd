/*
 * Plain ViewPager subclass that only forwards the constructor used for XML inflation and adds no
 * behaviour.
 */
package com.draradex.elt.passenger.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 购票须知图片(TickeNoticeActivity)的ViewPager。
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
