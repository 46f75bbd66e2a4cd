/*
 * An auto-advancing image banner: setImages builds one ScaleImageView per item plus a row of
 * indicator dots, and a ViewPager with an effectively endless adapter maps each page position to
 * an image by modulo. A single-thread scheduled executor ticks every four seconds and posts a
 * message to a Handler, which moves the pager one page forward unless a finger is down. Touch
 * handling and page selection switch a replaced ViewPager scroller between a 1000 ms auto-scroll
 * duration and a 500 ms duration after a swipe. init must run before setImages, because setImages
 * uses the views that init looks up.
 */
package com.draradex.elt.passenger.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.gl.lib.utils.ScreenUtils;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.DesData;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("ClickableViewAccessibility") public class BannerImagePager extends LinearLayout implements View.OnTouchListener {

	private static final String TAG = BannerImagePager.class.getSimpleName();

	private LinearLayout indexContainer;
	private CustomViewPager viewPager;
	private List<ScaleImageView> imageViews;
	private MyAdapter myAdapter = null;

	/**
	 * Created anew by onStart on each setImages call and shut down by
	 * stopScheduledExecutorService; it stays null until a banner with more than one image is set.
	 */
	private ScheduledExecutorService scheduledExecutorService;

	private static final int MSG_PAGE_SCROLL_AUTO = 0;
	// 切换图片时间间隔
	private int CUSTOME_DURATION = 1000;
	// 手指移动时间间隔
	private int UP_DURATION = 500;
	// 获取自定义的Scroller
	private FixedSpeedScroller mScroller;

	// 手指正在滚动
	private boolean isHandleScroll = false;

	private RelativeLayout bannerRegion;

	/**
	 * The Handler uses the Looper of the thread that constructs the view, so page changes posted
	 * from the executor thread are applied there. Each auto-advance first restores the 1000 ms
	 * duration, which a swipe may have set to 500 ms, and then moves one page forward.
	 */
	private final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAGE_SCROLL_AUTO:
				setScrollDuration(CUSTOME_DURATION);
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				break;
			}
			return false;
		}
	});

	/**
	 * Only the two-argument constructor calls init, so a banner built with this constructor has no
	 * inflated children until init is called.
	 */
	public BannerImagePager(Context context) {
		super(context);
	}

	public BannerImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.image_pager_banner, this);
		initViews(context);
	}

	private void initViews(Context context) {
		bannerRegion = (RelativeLayout) findViewById(R.id.image_pager_banner);

		viewPager = (CustomViewPager) findViewById(R.id.image_pager_banner_viewpager);
		indexContainer = (LinearLayout) findViewById(R.id.image_pager_banner_index_container);
		myAdapter = new MyAdapter();
		viewPager.setAdapter(myAdapter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener());

		viewPager.setOnTouchListener(this);
		// Replace ViewPager's private scroller so the page switch speed can be controlled
		try {
			// If the field lookup or assignment throws, the catch ignores it and the pager keeps
			// its default scroller; setScrollDuration then changes a scroller the pager does not
			// use, or does nothing while mScroller is still null.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(context, new AccelerateInterpolator());
			Utils.logh(TAG, "before " + mScroller.getDuration() + " m: " + mScroller.getmDuration());
			setScrollDuration(CUSTOME_DURATION);
			Utils.logh(TAG, "after  " + mScroller.getDuration() + " m: " + mScroller.getmDuration());
			mField.set(viewPager, mScroller);
		} catch (Exception e) {
		}
	}

	public LayoutParams getBannerLayoutParams() {
		return getBannerLayoutParams(ScreenUtils.getInstance().getScreenWidth(getContext()));
	}

	public LayoutParams getBannerLayoutParams(int scrWidth) {
		return new LayoutParams(scrWidth, getBannerHeight(scrWidth));
	}

	/**
	 * Returns 600 pixels whatever width is passed, so the banner region is always screen width by
	 * 600.
	 */
	private int getBannerHeight(int scrWidth) {
		return 600;
	}

	public void setImages(List<DesData> lisData) {
		// Each call rebuilds the pages from scratch, and removing the old dots keeps the dot count
		// equal to the item count. An empty list makes no pages, a zero adapter count and no
		// auto-scroll.
		imageViews = new ArrayList<ScaleImageView>();
		int scrWidth = ScreenUtils.getInstance().getScreenWidth(getContext()) ;
		int imgHeight = getBannerHeight(scrWidth);
		Utils.logh(TAG, "imgW: " + scrWidth + " imgH: " + imgHeight);
		bannerRegion.setLayoutParams(getBannerLayoutParams());
		indexContainer.removeAllViews();
		// Each item gets one page and one indicator dot, so the dot index matches the page index
		// modulo the item count. Two items get two pages each, so the pages on both sides of the
		// current one are different views.
		int pageCount = lisData.size() == 2 ? 4 : lisData.size();
		for (int i = 0; i < pageCount; i++) {
			ScaleImageView imageView = new ScaleImageView(getContext());
			ImageCacheManger.loadImage(lisData.get(i % lisData.size()).getPicPath(), imageView, R.drawable.ic_launcher,
					R.drawable.ic_launcher);
			// 使图像视图的像素观点比例和图像的比例一致
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageWidth(scrWidth);
			imageView.setImageHeight(imgHeight);
			imageView.setClickable(true);
			imageView.setOnClickListener(new ImageClickListener(i % lisData.size()));
			imageViews.add(imageView);
			// The extra pages made for two items get no dot, so four pages share two dots.
			if (i >= lisData.size()) {
				continue;
			}

			ImageView index = new ImageView(getContext());
			index.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			index.setImageResource(R.drawable.team_seletor_circle);
			index.setSelected(i == 0);
			indexContainer.addView(index);
		}
		if (imageViews.size() > 1) {
			// Starting far into the endless range lets the user swipe backward as well. The start
			// is a multiple of the item count, so it shows item 0: with three items the start is
			// 3000, and 3000 % 3 = 0 matches the first dot. With two items it is 2000, and 2000 %
			// 4 = 0 for pages and 2000 % 2 = 0 for dots.
			viewPager.setCurrentItem(lisData.size() * 1000);
		}
		myAdapter.notifyDataSetChanged();
		onStart();

	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The count is Integer.MAX_VALUE for endless paging once images are set, and 0 before
			// setImages or for an empty list.
			return imageViews == null || imageViews.isEmpty() ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup parentView, int position) {
			// The same view objects serve every position; with three images, positions 2 and 3002
			// both map to index 2. A view still attached from an earlier position is detached
			// first, because addView rejects a view that already has a parent.
			int k = position % imageViews.size();
			if (imageViews.get(k).getParent() != null) {
				((ViewGroup) imageViews.get(k).getParent()).removeView(imageViews.get(k));
			}
			((ViewPager)parentView).addView(imageViews.get(k));
			return imageViews.get(k);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup parentView, int position, Object object) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Before setImages there are no dots, and page selection changes nothing.
			if (indexContainer == null || indexContainer.getChildCount() == 0) {
				return;
			}
			int cnt = indexContainer.getChildCount();
			for (int i = 0; i < cnt; i++) {
				// The dot for position % cnt (the item count) is highlighted.
				indexContainer.getChildAt(i).setSelected(i == (position % cnt));
			}
			// Restores the 1000 ms duration after a swipe has used 500 ms.
			setScrollDuration(CUSTOME_DURATION);
		}

	}

	/**
	 * 执行轮播图切换任务
	 */
	private class ScrollTask implements Runnable {

		/**
		 * The task only queues a message, so the page change itself happens on the Handler's
		 * thread. With the 1000 ms delay, the first advance comes about three seconds after
		 * onStart and later ones every four seconds. While a finger is down, that tick queues
		 * nothing.
		 */
		@Override
		public void run() {
			synchronized (viewPager) {
				if (!isHandleScroll) {
					handler.sendEmptyMessageDelayed(MSG_PAGE_SCROLL_AUTO, CUSTOME_DURATION);
				}
			}
		}

	}

	/**
	 * Shuts down any earlier executor before creating a new one, so repeated setImages calls leave
	 * one ticker; a single image gets no auto-scroll.
	 */
	private void onStart() {
		stopScheduledExecutorService();
		if (imageViews.size() > 1) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 2, 4, TimeUnit.SECONDS);
		}
	}

	/**
	 * shutdown stops further ticks but leaves any message already queued on the Handler, so one
	 * more advance can still follow.
	 */
	public void stopScheduledExecutorService() {
		Utils.logh(TAG, "stopScheduledExecutorService ");
		if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
			scheduledExecutorService.shutdown();
		}
	}

	/**
	 * Writes only when the requested duration differs from the current one.
	 */
	private void setScrollDuration(int duration) {
		if (mScroller != null && mScroller.getmDuration() != duration) {
			mScroller.setmDuration(duration);
		}
	}

	/**
	 * Touch-down coordinates, compared on ACTION_UP to tell a swipe from a tap.
	 */
	float x = 0;
	float y = 0;

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();
			isHandleScroll = true;
			break;
		case MotionEvent.ACTION_CANCEL:
			isHandleScroll = false;
			break;
		case MotionEvent.ACTION_UP:
			float endX = ev.getX();
			float endy = ev.getY();
			isHandleScroll = false;
			// Drops a queued auto-advance so it does not move the page right after the user's own
			// gesture.
			if (handler.hasMessages(MSG_PAGE_SCROLL_AUTO)) {
				handler.removeMessages(MSG_PAGE_SCROLL_AUTO);
			}
			// Movement of more than 5 pixels on either axis counts as a swipe, whose settle
			// animation uses the shorter 500 ms duration. Otherwise the gesture is a tap, and the
			// parent is asked not to intercept the touch.
			if (Math.abs(endX - x) > 5f || Math.abs(endy - y) > 5f) {
				setScrollDuration(UP_DURATION);

			} else {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				Utils.logh(TAG, "ACTION_UP: " + viewPager.getCurrentItem());
			}
			break;
		default:
			break;
		}
		// Returning false lets the ViewPager still process every event for its own dragging.
		return false;
	}

	private class ImageClickListener implements OnClickListener {

		int index;

		/**
		 * index is the item index i % item count, so both copies of an item made for a two-item
		 * list report the same number.
		 */
		public ImageClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// Shows the item index as a long toast.
			Toast.makeText(getContext(), "" + index, Toast.LENGTH_LONG).show();
		}

	}

}
