/*
 * Shows a swipeable row of image pages with a matching row of indicator dots, opening on the page
 * given by the intent's "index" extra. initData builds one page view and one dot for each entry of
 * imgs. It then installs a PagerAdapter that serves those prebuilt page views, and a page listener
 * that moves the selected state to the dot of the shown page. indexContainer and viewPager must be
 * bound before initData runs, since it adds dots to the first and sets the adapter on the second.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TickeNoticeActivity extends BaseActivity {

    @Bind(R.id.ticket_notice_viewpager_index_layout)
    LinearLayout indexContainer;

    @Bind(R.id.ticket_notice_viewpager)
    MyViewPager viewPager;

    /**
     * Page to open first; it is 0 when the intent carries no index.
     */
    private int currentIndex;
    private List<ImageView> viewList;

    /**
     * Each entry gives one page and one dot, so the array's length sets the page count, here
     * three.
     */
    private int[] imgs = new int[]{
            R.drawable.icon_default_car_img
            , R.drawable.icon_default_car_img
            , R.drawable.icon_default_car_img
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticke_notice);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        currentIndex = getIntent().getIntExtra("index", 0);
        viewList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(imgs[i]);
            viewList.add(imageView);
            //为进度条实现动态设置
            ImageView index = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            index.setLayoutParams(layoutParams);
            index.setImageResource(R.drawable.team_seletor_circle);
            if (i == 0) {
                //默认第一个为选中状态
                index.setSelected(true);
            } else {
                index.setSelected(false);
            }
            indexContainer.addView(index);
        }
        //为ViewPager设置适配器
        viewPager.setAdapter(new noticeViewPagerAdapter());
        //为ViewPager设置监听器
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public AnimType getAnimType() {
        return AnimType.ANIM_TYPE_UP_IN;
    }

    /**
     * Serves the page views built in initData, so pages and dots stay equal in number;
     * instantiateItem returns the view itself, which is why isViewFromObject compares by identity.
     */
    class noticeViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //用来实例化每一个View
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        //用来销毁对应的View
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each ImageView is reused, so it must be detached here before instantiateItem can add
            // it to a container again.
            container.removeView((View) object);
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private final String TAG = MyPageChangeListener.class.getSimpleName();

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //监听哪一个View对象被显示滑动
        @Override
        public void onPageSelected(int position) {
            // There is nothing to update before any dots exist.
            if (indexContainer == null || indexContainer.getChildCount() == 0) {
                return;
            }
            //遍历
            int cnt = indexContainer.getChildCount();
            Utils.logh(TAG, "count = " + cnt);
            for (int i = 0; i < cnt; i++) {
                // Only the dot at the shown page is selected: for position 2 with three dots, dots
                // 0 and 1 are cleared and dot 2 is set.
                indexContainer.getChildAt(i).setSelected(i == position);
            }
        }

    }
}
