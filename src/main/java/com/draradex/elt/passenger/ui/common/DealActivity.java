/*
 * Shows a title bar and a WebView page. By default, the title and URL come from intent extras;
 * subclasses override getTitleName and getUrl instead. A back press steps through the WebView
 * history before leaving, and the WebView is destroyed along with the activity.
 */
package com.draradex.elt.passenger.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;

/**
 * 协议、说明等网页：标题取 extra "title_name"，WebView 加载 extra "url"
 */
public class DealActivity extends BaseActivity {

    public static final String INTENT_KEY_TITLE = "title_name";
    public static final String INTENT_KEY_URL = "url";

    protected WebView mWebView;

    /**
     * Puts both extras under the keys that getTitleName and getUrl read.
     */
    public static void startDealActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, DealActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ((TextView) findViewById(R.id.deal_tv_title)).setText(getTitleName());
        mWebView = (WebView) findViewById(R.id.deal_webview);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        String url = getUrl();
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 标题，子类可指定
     */
    protected String getTitleName() {
        return getIntent().getStringExtra(INTENT_KEY_TITLE);
    }

    /**
     * 网页地址，子类可指定
     */
    protected String getUrl() {
        return getIntent().getStringExtra(INTENT_KEY_URL);
    }

    @Override
    protected boolean preBackExitPage() {
        // 网页内有上一页时先返回上一页
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.preBackExitPage();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers the case where
        // onCreate did not reach findViewById.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
