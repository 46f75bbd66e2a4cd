/*
 * Puts a FixedSpeedScroller in place of ViewPager's private scroller through reflection when the
 * pager is built, so setPageChangeDuration can set how long a page change takes. If the swap
 * throws, mScroller stays null and the setter does nothing.
 */
package com.draradex.elt.thirdlib.banner.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.draradex.elt.passenger.widget.FixedSpeedScroller;

import java.lang.reflect.Field;

/**
 * SimpleBanner的ViewPager：换上FixedSpeedScroller，以便setPageChangeDuration设置翻页时长。
 */
public class BGAViewPager extends ViewPager {

	private FixedSpeedScroller mScroller;

	public BGAViewPager(Context context) {
		super(context);
		// 取不到ViewPager的私有mScroller时mScroller为null，翻页保持ViewPager默认速度
		try {
			// The field is private to ViewPager, so it is looked up on ViewPager.class and not on
			// this subclass.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(context, new AccelerateDecelerateInterpolator());
			field.set(this, scroller);
			mScroller = scroller;
		} catch (Exception e) {
		}
	}

	// 设置切换页面时的过渡时间(毫秒)
	public void setPageChangeDuration(int duration) {
		if (mScroller != null) {
			mScroller.setmDuration(duration);
		}
	}
}
