/*
 * Builds a banner of image pages from a list of URLs, one ImageFragment each, and moves it on by
 * one page every mAutoPlayInterval ms, wrapping from the last page to the first. The single
 * mAutoPlayTask is posted again after each step, after any page change and on attach, and it is
 * removed on detach. Because every post first removes the pending task, at most one step is ever
 * pending.
 */
package com.draradex.elt.thirdlib.banner.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.image.ImageCacheManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播：每个图片地址一页(经ImageCacheManger加载)，圆点指示，
 * 每隔mAutoPlayInterval毫秒自动翻到下一页，最后一页之后回到第一页。
 */
public class BBanner extends SimpleBanner {

	private static final String ARG_URL = "url";

	private final ViewPager mPager;

	private final Runnable mAutoPlayTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = mPager.getAdapter();
			// With no adapter or only one page there is nothing to advance, but the task is still
			// posted again.
			int count = adapter == null ? 0 : adapter.getCount();
			if (count > 1) {
				// E.g. on page 2 of 3 the next item is (2 + 1) % 3 = 0, the first page.
				mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
			}
			startAutoPlay();
		}
	};

	public BBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = (ViewPager) findViewById(R.id.banner_viewpagerId);
	}

	/**
	 * action为空时用SimpleBanner的默认action。每次换页(自动或手动)都重新开始计时。
	 */
	public void setupPager(FragmentManager fm, String action) {
		setupPager(fm, action, new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				startAutoPlay();
			}
		});
	}

	/**
	 * urls：图片地址，每个一页。须先调用setupPager。
	 */
	public void setData(ArrayList<String> urls) {
		List<Fragment> list = new ArrayList<Fragment>();
		for (String url : urls) {
			ImageFragment fragment = new ImageFragment();
			Bundle args = new Bundle();
			args.putString(ARG_URL, url);
			fragment.setArguments(args);
			list.add(fragment);
		}
		setData(list);
		// Restarts the countdown so the first automatic change comes a full interval after the new
		// pages are set.
		startAutoPlay();
	}

	private void startAutoPlay() {
		// Removing first keeps repeated calls from stacking several pending tasks.
		removeCallbacks(mAutoPlayTask);
		postDelayed(mAutoPlayTask, mAutoPlayInterval);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAutoPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the posted task so the banner stops paging while it is off screen.
		removeCallbacks(mAutoPlayTask);
		super.onDetachedFromWindow();
	}

	/**
	 * 一页轮播图：显示参数url的图片。
	 */
	public static class ImageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The URL comes from the arguments set in setData, and fragment arguments survive the
			// fragment being recreated.
			ImageCacheManger.loadImage(getArguments().getString(ARG_URL), imageView);
			return imageView;
		}
	}
}
