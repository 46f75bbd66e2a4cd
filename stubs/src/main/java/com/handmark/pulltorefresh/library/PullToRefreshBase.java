// Working replacement of the pull-to-refresh library (com.handmark.pulltorefresh), written for this
// project from the app's calls (no registry serves it): a vertical layout with a header that a
// downward drag reveals, the refresh modes and listeners, and the refreshing state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 可刷新的方向；布局里可用属性 ptrMode（disabled / pullFromStart / pullFromEnd / both） */
    public enum Mode {
        /**
         * The library's Mode also has MANUAL_REFRESH_ONLY, missing here, so layout value 4 falls
         * back to PULL_FROM_START.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean canPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean canPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }

        static Mode fromAttribute(String value) {
            if (value == null) return PULL_FROM_START;
            try {
                int i = Integer.decode(value);
                return i >= 0 && i < values().length ? values()[i] : PULL_FROM_START;
            } catch (NumberFormatException e) {
                String v = value.toLowerCase();
                if (v.equals("both")) return BOTH;
                if (v.equals("disabled")) return DISABLED;
                if (v.equals("pullfromend") || v.equals("pullupfrombottom")) return PULL_FROM_END;
                return PULL_FROM_START;
            }
        }
    }

    /** 任一方向的刷新都回调 onRefresh */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 下拉、上拉分别回调 */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView headerText;
    private final int touchSlop;
    private final int releaseDistance;
    private Mode mode;
    private boolean refreshing;
    private boolean refreshingFromEnd;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private String pullLabel = "下拉刷新";
    private String refreshingLabel = "正在刷新…";
    private String releaseLabel = "松开刷新";
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String modeValue = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ptrMode".equals(attrs.getAttributeName(i))) modeValue = attrs.getAttributeValue(i);
        }
        mode = Mode.fromAttribute(modeValue);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        // The header is only text here; the library's loading layout also shows an image and a
        // progress spinner.
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setVisibility(GONE);
        addView(headerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 被包裹的可滚动 view */
    public abstract T getRefreshableView();

    /** 内容已滚到顶部，可以开始下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 刷新状态或模式变化后由子类更新底部 */
    protected void onStateChanged() {
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        onStateChanged();
    }

    protected boolean isRefreshingFromEnd() {
        return refreshing && refreshingFromEnd;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** 下拉头部的三种文字 */
    public void setCustomerLables(String pullLabel, String refreshingLabel, String releaseLabel) {
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        this.releaseLabel = releaseLabel;
    }

    /** 下拉刷新（同手势）；模式不允许或正在刷新时返回 false */
    private boolean pullDownToRefresh() {
        if (refreshing || !mode.canPullFromStart()) return false;
        startRefresh(false);
        headerText.setPadding(0, releaseDistance / 4, 0, releaseDistance / 4);
        headerText.setText(refreshingLabel);
        headerText.setVisibility(VISIBLE);
        callListener(false);
        return true;
    }

    /** 上拉加载更多（同手势）；模式不允许或正在刷新时返回 false */
    public boolean pullUpToRefresh() {
        if (refreshing || !mode.canPullFromEnd()) return false;
        startRefresh(true);
        callListener(true);
        return true;
    }

    private void startRefresh(boolean fromEnd) {
        refreshing = true;
        refreshingFromEnd = fromEnd;
        onStateChanged();
    }

    private void callListener(boolean fromEnd) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromEnd) onRefreshListener2.onPullUpToRefresh(this);
            else onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    /** 数据返回后结束刷新状态 */
    public void onRefreshComplete() {
        // The header disappears at once here, where the library scrolls the layout back to rest
        // with an animation.
        refreshing = false;
        headerText.setVisibility(GONE);
        onStateChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a downward pull from the top is tracked by gesture here; the library also tracks a
        // pull from the end, which this stub starts only via pullUpToRefresh.
        if (refreshing || !mode.canPullFromStart()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > touchSlop && isReadyForPullStart()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || !mode.canPullFromStart()) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && dy > touchSlop && isReadyForPullStart()) pulling = true;
                if (pulling) {
                    // The library scrolls the whole layout during a drag; here only the header's
                    // top padding grows, e.g. releaseDistance 128 and a 200 px drag give 100 − 32
                    // = 68.
                    int pad = (int) Math.max(0, dy / 2 - releaseDistance / 4);
                    headerText.setPadding(0, pad, 0, releaseDistance / 4);
                    headerText.setText(dy > releaseDistance ? releaseLabel : pullLabel);
                    headerText.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = pulling && dy > releaseDistance
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                pulling = false;
                headerText.setVisibility(GONE);
                if (release) pullDownToRefresh();
                return true;
        }
        return true;
    }
}
