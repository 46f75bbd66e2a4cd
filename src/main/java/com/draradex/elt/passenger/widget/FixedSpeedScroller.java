/*
 * Scroller that ignores the duration callers pass to startScroll and uses mDuration instead, which
 * is 1000 ms unless setmDuration changes it.
 */
package com.draradex.elt.passenger.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的Scroller：放进ViewPager的mScroller后，每次翻页都用mDuration毫秒，
 * 不管ViewPager自己算出的时长。
 */
public class FixedSpeedScroller extends Scroller {

	private int mDuration = 1000;

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is dropped; a change through setmDuration only affects scrolls
		// that start after it.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	public int getmDuration() {
		return mDuration;
	}

	public void setmDuration(int duration) {
		this.mDuration = duration;
	}
}
