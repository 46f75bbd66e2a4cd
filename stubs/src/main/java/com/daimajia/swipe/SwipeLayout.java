// Working replacement of the swipe-layout library (com.daimajia.swipe), written for this project
// from the app's calls (no registry serves it). The first child is the bottom view (the actions),
// laid out at the right edge; the last child is the surface. Opening slides the surface left by the
// bottom view's width, by open()/close() or by a horizontal drag; a plain tap still clicks the row.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private final int touchSlop;
    private Status status = Status.Close;
    private float downX;
    private boolean dragging;
    private boolean childTookTouch;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * This stays Open or Close throughout a drag, whereas the library works the status out from
     * the surface's position and reports Middle while the surface is between its ends.
     */
    public Status getOpenStatus() {
        return status;
    }

    /**
     * This moves the surface at once, whereas the library's open() slides it with an animation.
     */
    public void open() {
        if (status == Status.Open || getChildCount() < 2) return;
        for (SwipeListener l : listeners) l.onStartOpen(this);
        moveSurface(-getBottomView().getWidth());
        status = Status.Open;
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    public void close() {
        if (status == Status.Close || getChildCount() < 2) return;
        for (SwipeListener l : listeners) l.onStartClose(this);
        moveSurface(0);
        status = Status.Close;
        for (SwipeListener l : listeners) l.onClose(this);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private void moveSurface(int offset) {
        getSurfaceView().setTranslationX(offset);
        for (SwipeListener l : listeners) l.onUpdate(this, offset, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View bottomView = getBottomView();
        int width = right - left - getPaddingRight();
        bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        getSurfaceView().setTranslationX(status == Status.Open ? -bottomView.getMeasuredWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean took = super.dispatchTouchEvent(ev);
        if (getChildCount() < 2) return took;
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                childTookTouch = took;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int base = status == Status.Open ? -getBottomView().getWidth() : 0;
                    int offset = (int) Math.max(-getBottomView().getWidth(), Math.min(0, base + dx));
                    getSurfaceView().setTranslationX(offset);
                    for (SwipeListener l : listeners) l.onUpdate(this, offset, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The drag distance in pixels is passed as xvel, where the library passes the
                    // release velocity.
                    for (SwipeListener l : listeners) l.onHandRelease(this, dx, 0);
                    // 松手后按拖动方向停在打开或关闭
                    Status before = status;
                    status = Status.Middle;
                    // The drag direction alone picks the side, so a drag just past the touch slop
                    // opens or closes fully; the library also weighs release speed and how far the
                    // surface moved.
                    if (dx < 0 || (dx == 0 && before == Status.Open)) open(); else close();
                } else if (!childTookTouch) {
                    performRowClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) moveSurface(status == Status.Open ? -getBottomView().getWidth() : 0);
                dragging = false;
                break;
        }
        return true;
    }

    /** 自己接了触摸后，点击交给所在列表的 OnItemClickListener */
    private void performRowClick() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        } else {
            performClick();
        }
    }
}
