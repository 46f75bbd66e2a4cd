// Working replacement of the pull-to-refresh library (com.handmark.pulltorefresh), written for this
// project from the app's calls (no registry serves it): a ListView with the project's
// EmptyViewProxy as its empty view and a footer that loads more (pull-up) or shows a hint.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private final ListView listView;
    private final EmptyViewProxy emptyViewProxy;
    private final FrameLayout footerHolder;
    private final TextView footerText;
    private boolean customFooter;
    private String footerHint;
    private ListAdapter adapter;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        listView = new ListView(context);
        emptyViewProxy = new EmptyViewProxy(context);
        content.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(emptyViewProxy.getProxyView(), new FrameLayout.LayoutParams(-1, -1));
        listView.setEmptyView(emptyViewProxy.getProxyView());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerHolder = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        footerText.setPadding(pad, pad, pad, pad);
        footerHolder.addView(footerText);
        footerHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerHint == null) pullUpToRefresh();
            }
        });
        listView.addFooterView(footerHolder, null, false);
        // 滑到最后一条停下时自动加载更多
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Here reaching the last row starts loading by itself; in the library the app is
                // only told through OnLastItemVisibleListener and starts loading on its own.
                if (scrollState == SCROLL_STATE_IDLE && footerHint == null && hasRows()
                        && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                    pullUpToRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        onStateChanged();
    }

    @Override
    public ListView getRefreshableView() {
        return listView;
    }

    public EmptyViewProxy getEmptyViewProxy() {
        return emptyViewProxy;
    }

    public void setOnRetryClickListener(EmptyViewProxy.onLrpRetryClickListener listener) {
        emptyViewProxy.setOnRetryClickListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    onStateChanged();
                }
            });
        }
        onStateChanged();
    }

    /** 底部显示提示文字（如“已经到底了”），不再加载更多 */
    public void displayFooterHint(String hint) {
        footerHint = hint == null ? "" : hint;
        onStateChanged();
    }

    /** 去掉底部提示 */
    public void displayFooterNone() {
        footerHint = null;
        onStateChanged();
    }

    /** 用自己的布局替换默认底部，有数据时一直显示 */
    public void replaceFooterView(int layoutId) {
        footerHolder.removeAllViews();
        footerHolder.addView(LayoutInflater.from(getContext()).inflate(layoutId, footerHolder, false));
        customFooter = true;
        onStateChanged();
    }

    private boolean hasRows() {
        return adapter != null && !adapter.isEmpty();
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (!hasRows() || listView.getChildCount() == 0) return true;
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected void onStateChanged() {
        if (footerText == null || customFooter) return;
        String text = null;
        if (!hasRows()) {
            text = null;
        } else if (footerHint != null) {
            text = footerHint;
        } else if (isRefreshingFromEnd()) {
            text = "正在加载…";
        } else if (getMode().canPullFromEnd()) {
            text = "上拉或点击加载更多";
        }
        footerText.setText(text);
        footerText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
