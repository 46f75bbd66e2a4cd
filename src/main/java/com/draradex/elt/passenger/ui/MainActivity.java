/*
 * Main screen with three tabs in a FragmentTabHost: home, orders and the user center. Each tab has
 * an indicator view inflated from a shared layout. A back press goes to ExitAppHelper first. Push
 * handling calls needCallHomeFragmentRefresh, which reaches the home fragment through its tab tag
 * and refreshes it through CallRefreshMsg.
 */
package com.draradex.elt.passenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.navicenter.CenterFragment;
import com.draradex.elt.passenger.ui.navihome.HomeFragment;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;
import com.draradex.elt.passenger.ui.naviorder.OrderFragment;
import com.draradex.elt.passenger.utils.ExitAppHelper;

/**
 * 主界面：首页、订单、我的 三个标签。连按两次返回键退出
 */
public class MainActivity extends BaseActivity {

    /**
     * FragmentTabHost also uses tab tags as fragment tags, so both lookups of the home fragment
     * depend on this string.
     */
    private static final String MAIN_HOST_TAG_HOME = "mHome";
    private static final String MAIN_HOST_TAG_ORDER = "mOrder";
    private static final String MAIN_HOST_TAG_CENTER = "mCenter";

    private FragmentTabHost mTabHost;
    private ExitAppHelper exitAppHelper;

    /**
     * 首页实现，收到推送消息时刷新
     */
    public interface CallRefreshMsg {
        void onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        exitAppHelper = new ExitAppHelper(this);

        mTabHost = (FragmentTabHost) findViewById(R.id.main_tabhost);
        // setup must run before any addTab call; it binds the fragment manager and the container
        // that holds the tab content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_real_tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        // The order of the calls sets the order of the tabs, and the first tab added is shown
        // first.
        addTab(MAIN_HOST_TAG_HOME, R.string.str_main_tab_home, R.drawable.tab_home_selector, HomeFragment.class);
        addTab(MAIN_HOST_TAG_ORDER, R.string.str_main_tab_order, R.drawable.tab_order_selector, OrderFragment.class);
        addTab(MAIN_HOST_TAG_CENTER, R.string.str_main_tab_center, R.drawable.tab_center_selector, CenterFragment.class);
    }

    private void addTab(String tag, int textId, int iconId, Class<?> clss) {
        View view = View.inflate(this, R.layout.main_tab_indicator, null);
        ((ImageView) view.findViewById(R.id.main_tab_icon)).setImageResource(iconId);
        ((TextView) view.findViewById(R.id.main_tab_text)).setText(textId);
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(view), clss, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the helper consumes the key, true is returned, so the default back handling does
        // not close the activity.
        if (exitAppHelper.onClickBack(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 正在显示的首页，不在首页标签或页面不在前台时为null
     */
    private Fragment getShowingHomeFragment() {
        // FragmentTabHost detaches fragments that belong to inactive tabs, so the tag is checked
        // first. isResumed then excludes the case where the activity itself is not in the
        // foreground.
        if (!MAIN_HOST_TAG_HOME.equals(mTabHost.getCurrentTabTag())) {
            return null;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MAIN_HOST_TAG_HOME);
        return fragment != null && fragment.isResumed() ? fragment : null;
    }

    /**
     * 派车推送到达时调用：首页正在显示则刷新首页并直接打开车辆监控，返回true；
     * 否则返回false，由调用者留下标记，首页下次显示时打开
     */
    public boolean needCallHomeFragmentRefresh() {
        if (getShowingHomeFragment() == null) {
            // A false result tells the caller to keep its flag so the page can be opened later.
            return false;
        }
        // The home fragment is refreshed before the monitoring page is started.
        callHomeFragmnetRefresh();
        startActivity(new Intent(this, VehicleMonitoringActivity.class));
        return true;
    }

    /**
     * 刷新首页（首页已创建时）
     */
    public void callHomeFragmnetRefresh() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MAIN_HOST_TAG_HOME);
        // A home fragment that is detached, or not yet created, is skipped silently.
        if (fragment instanceof CallRefreshMsg && fragment.isAdded()) {
            ((CallRefreshMsg) fragment).onRefresh();
        }
    }
}
