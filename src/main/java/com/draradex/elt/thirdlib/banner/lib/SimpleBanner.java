/*
 * Builds a banner that shows a list of Fragments in a paging view, with a row of indicator dots
 * laid over it. The constructor sets default values first, then overrides them from XML
 * attributes, then builds the view tree, and that tree uses the merged values. Callers must call
 * setupPager before setData, because setData uses the FragmentManager and the page listener that
 * setupPager stores. Each setData call makes a new adapter, rebuilds the dots and goes back to
 * page 0. The inner listener keeps the dots in step with the selected page and passes every paging
 * callback on.
 */
package com.draradex.elt.thirdlib.banner.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.thirdlib.banner.lib.transformer.AccordionPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.AlphaPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.CubePageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.DefaultPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.DepthPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.FadePageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.FlipPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.RotatePageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.StackPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.ZoomCenterPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.ZoomFadePageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.ZoomPageTransformer;
import com.draradex.elt.thirdlib.banner.lib.transformer.ZoomStackPageTransformer;

import java.util.List;

@SuppressLint("NewApi")
public class SimpleBanner extends RelativeLayout {

	public String TAG = "SimpleBanner";
	public int MaxNum = 100;
	private static final int RMP = RelativeLayout.LayoutParams.MATCH_PARENT;
	private static final int RWC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	private static final int LWC = LinearLayout.LayoutParams.WRAP_CONTENT;
	private BGAViewPager mvPager;
	private LinearLayout mIndictor;
	private FragmentManager mFragmentManager;
	private String mRecieveraction;
	private ViewPager.OnPageChangeListener mOnPageChangeListener;

	private int mPointLeftRightMargin;// 圆点的间距
	private int mPointTopBottomMargin;
	private int mPointContainerLeftRightPadding;
	private int mPointGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

	private Drawable mPointContainerBackgroundDrawable;
	private int mPointDrawableResId = R.drawable.dot_bg_selector;

	protected int mAutoPlayInterval;

	public enum TransitionEffect {
		Default, Alpha, Rotate, Cube, Flip, Accordion, ZoomFade, Fade, ZoomCenter, ZoomStack, Stack, Depth, Zoom
	}

	/**
	 * The order of the three init calls matters. The pager must exist before attributes are read,
	 * since a transitionEffect attribute sets a transformer on it. The view tree is built last, so
	 * it gets the spacing and background taken from XML.
	 */
	public SimpleBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaultAtter(context);
		initCustomAtter(context, attrs);
		initView(context);
	}


	/**
	 * An empty or null action is replaced by a default action string. The adapter set here has a
	 * null list, so its getCount returns 0 and the banner shows no pages until setData.
	 */
	public void setupPager(FragmentManager fm, String action, ViewPager.OnPageChangeListener listener) {
		this.mFragmentManager = fm;
		if (TextUtils.isEmpty(action)) {
			mRecieveraction = "com.example.bbanner.OnPageClickReceiver";
		} else {
			mRecieveraction = action;
		}
		this.mOnPageChangeListener = listener;
		mvPager.setAdapter(new AutoScrollPagerAdapter(mFragmentManager, null));
	}

	private void initDefaultAtter(Context context) {
		mvPager = new BGAViewPager(context);
		mPointLeftRightMargin = 10;
		mPointTopBottomMargin = 15;
		mPointContainerLeftRightPadding = 20;
		mAutoPlayInterval = 5000;
		mPointContainerBackgroundDrawable = new ColorDrawable(Color.parseColor("#00ffffff"));
	}


	/**
	 * Only attributes present in XML are returned by getIndex, so fields that are not set keep the
	 * values from initDefaultAtter.
	 */
	private void initCustomAtter(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BGABanner);
		int indexCount = typedArray.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			initCustomAttr(typedArray.getIndex(i), typedArray);
		}
		typedArray.recycle();
	}

	// attr is an index into the BGABanner styleable; indices not handled here are ignored
	private void initCustomAttr(int attr, TypedArray typedArray) {
		if (attr == R.styleable.BGABanner_banner_pointDrawable) {
			mPointDrawableResId = typedArray.getResourceId(attr, R.drawable.dot_bg_selector);
		} else if (attr == R.styleable.BGABanner_banner_pointContainerBackground) {
			mPointContainerBackgroundDrawable = typedArray.getDrawable(attr);
		} else if (attr == R.styleable.BGABanner_banner_pointLeftRightMargin) {
			// The current value is passed as the fallback, so a missing dimension keeps the
			// default, such as 10 px.
			mPointLeftRightMargin = typedArray.getDimensionPixelSize(attr, mPointLeftRightMargin);
		} else if (attr == R.styleable.BGABanner_banner_pointContainerLeftRightPadding) {
			mPointContainerLeftRightPadding = typedArray.getDimensionPixelSize(attr, mPointContainerLeftRightPadding);
		} else if (attr == R.styleable.BGABanner_banner_pointTopBottomMargin) {
			mPointTopBottomMargin = typedArray.getDimensionPixelSize(attr, mPointTopBottomMargin);
		} else if (attr == R.styleable.BGABanner_banner_pointAutoPlayInterval) {
			mAutoPlayInterval = typedArray.getInteger(attr, mAutoPlayInterval);
		} else if (attr == R.styleable.BGABanner_banner_transitionEffect) {
			// The value is used directly as an index into values() in declaration order, so it
			// must be 0 to 12. For example, 5 selects Accordion, which is also the fallback.
			int ordinal = typedArray.getInt(attr, TransitionEffect.Accordion.ordinal());
			setTransitionEffect(TransitionEffect.values()[ordinal]);
		}
	}

	private void initView(Context context) {
		mvPager.setId(R.id.banner_viewpagerId);
		RelativeLayout.LayoutParams viewpagerParams = new RelativeLayout.LayoutParams(RMP, RMP);
		viewpagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(mvPager, viewpagerParams);
		RelativeLayout pointContainerRl = new RelativeLayout(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			pointContainerRl.setBackground(mPointContainerBackgroundDrawable);
		} else {
			pointContainerRl.setBackgroundDrawable(mPointContainerBackgroundDrawable);
		}
		pointContainerRl.setPadding(mPointContainerLeftRightPadding, 0, mPointContainerLeftRightPadding, 0);
		RelativeLayout.LayoutParams pointContainerLp = new RelativeLayout.LayoutParams(RMP, RWC);
		// Only the vertical bits of the gravity are tested. BOTTOM, or any value other than TOP,
		// pins the dot strip to the bottom edge.
		if ((mPointGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
			pointContainerLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			pointContainerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		addView(pointContainerRl, pointContainerLp);
		mIndictor = new LinearLayout(context);
		mIndictor.setId(R.id.banner_pointContainerId);
		mIndictor.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams mIndictorParmams = new RelativeLayout.LayoutParams(RWC, RWC);
		// The rules below are added after addView. They still take effect because the view keeps
		// this same params object until its next layout.
		pointContainerRl.addView(mIndictor, mIndictorParmams);
		// With the default CENTER_HORIZONTAL, neither LEFT nor RIGHT matches, so the dot row is
		// centred.
		int horizontalGravity = mPointGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		if (horizontalGravity == Gravity.LEFT) {
			mIndictorParmams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (horizontalGravity == Gravity.RIGHT) {
			mIndictorParmams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			mIndictorParmams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
	}

	// 设置切换页面时的过渡时间
	public void setPageChangeDuration(int duration) {
		// Values outside 0 to 2000 ms are ignored silently, and the pager keeps its current
		// duration.
		if (duration >= 0 && duration <= 2000) {
			mvPager.setPageChangeDuration(duration);
		}
	}

	// 设置页面的过度效果
	public void setPageTransformer(ViewPager.PageTransformer transformer) {
		if (transformer != null) {
			mvPager.setPageTransformer(true, transformer);
		}

	}

	/**
	 * Each call replaces the adapter and the page listener, and any earlier listener is dropped.
	 * The list needs one entry per dot, because the dots and onPageSelected both count from this
	 * list.
	 */
	public void setData(List<Fragment> list) {
		mvPager.setAdapter(new AutoScrollPagerAdapter(mFragmentManager, list));
		mvPager.setOnPageChangeListener(new FragmentPointChangerListener());
		updataIndictor(list);
	}

	private void updataIndictor(List<Fragment> list) {
		mIndictor.removeAllViews();
		initPoints(list.size());
		mvPager.setCurrentItem(0);
	}

	private void initPoints(int count) {
		// A single params object is shared by every dot. Each dot gets the left/right margin on
		// both sides and the top/bottom margin above and below.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LWC, LWC);
		Utils.logh(TAG, "上下间距=" + mPointTopBottomMargin);
		lp.setMargins(mPointLeftRightMargin, mPointTopBottomMargin, mPointLeftRightMargin, mPointTopBottomMargin);

		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setLayoutParams(lp);
			imageView.setImageResource(mPointDrawableResId);
			// Only the first dot starts enabled, to match page 0. The dot drawable is expected to
			// show the selected look through the enabled state. For a count of 3, the states are
			// enabled, disabled, disabled.
			imageView.setEnabled(i == 0);
			mIndictor.addView(imageView);
		}

	}


	// 设置页面的过度效果
	public void setTransitionEffect(TransitionEffect effect) {

		// Each effect creates a new transformer. Passing true makes the pager draw pages in
		// reverse order, which overlapping effects such as Stack need.
		switch (effect) {
			case Default:
				mvPager.setPageTransformer(true, new DefaultPageTransformer());
				break;
			case Alpha:
				mvPager.setPageTransformer(true, new AlphaPageTransformer());
				break;
			case Rotate:
				mvPager.setPageTransformer(true, new RotatePageTransformer());
				break;
			case Cube:
				mvPager.setPageTransformer(true, new CubePageTransformer());
				break;
			case Flip:
				mvPager.setPageTransformer(true, new FlipPageTransformer());
				break;
			case Accordion:
				mvPager.setPageTransformer(true, new AccordionPageTransformer());
				break;
			case ZoomFade:
				mvPager.setPageTransformer(true, new ZoomFadePageTransformer());
				break;
			case Fade:
				mvPager.setPageTransformer(true, new FadePageTransformer());
				break;
			case ZoomCenter:
				mvPager.setPageTransformer(true, new ZoomCenterPageTransformer());
				break;
			case ZoomStack:
				mvPager.setPageTransformer(true, new ZoomStackPageTransformer());
				break;
			case Stack:
				mvPager.setPageTransformer(true, new StackPageTransformer());
				break;
			case Depth:
				mvPager.setPageTransformer(true, new DepthPageTransformer());
				break;
			case Zoom:
				mvPager.setPageTransformer(true, new ZoomPageTransformer());
				break;
			default:
				break;
		}

	}


	/**
	 * The list is held by reference, not copied. getItem and getItemId need a non-null list, while
	 * getCount treats null as empty.
	 */
	class AutoScrollPagerAdapter extends FragmentPagerAdapter {

		List<Fragment> list;

		public AutoScrollPagerAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			this.list = list;
		}

		/**
		 * The held list is cleared and then refilled, so the caller's new list must not be that
		 * same object, or it is emptied before the copy.
		 */
		public void setData(List<Fragment> list) {
			this.list.clear();
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		public List<Fragment> getData() {
			return list;
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		// 页面按Fragment对象区分，再次setData时新列表的Fragment不会被同位置的旧Fragment顶替
		@Override
		public long getItemId(int position) {
			return System.identityHashCode(list.get(position));
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

	}


	/**
	 * Every callback forwards to the listener given to setupPager without a null check, so that
	 * listener must be non-null.
	 */
	private class FragmentPointChangerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			mOnPageChangeListener.onPageScrollStateChanged(state);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			AutoScrollPagerAdapter adapter = (AutoScrollPagerAdapter) mvPager.getAdapter();
			// The loop length comes from the adapter's list, so the dot row must have at least as
			// many children as there are pages.
			int length = adapter.getData().size();
			for (int i = 0; i < length; i++) {
				ImageView dot = (ImageView) mIndictor.getChildAt(i);
				// For example, with 4 pages and position 2, only the third dot is enabled and the
				// other three are disabled.
				dot.setEnabled(i == position);
			}
			mOnPageChangeListener.onPageSelected(position);
		}

	}

}
