/*
 * Draws a wheel of strings around a fixed center row and maps the scroll offset to a selected
 * index. All touch input goes through onTouchEvent. A finger down stops any running timer, and
 * drags add to totalScrollY. Flings and taps on other rows hand the motion to a Timer task, and a
 * plain lift calls alignToNearestItem, which snaps to a row and posts message 3000 to handler. The
 * package-private fields and static helpers are shared with those tasks and MessageHandler in the
 * same package.
 */
package com.draradex.elt.passenger.utils.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件：arrayList的文字一行一行画在中间选中行的上下，拖动或快速滑动滚过去，
 * 点上下的行滚到那一行；停下时对齐到最近的一项，再通知LoopListener。
 * 每行高 lineSpacingMultiplier * textHeight 像素；totalScrollY是从positon项起滚过的像素，中间一项 = positon + totalScrollY / (lineSpacingMultiplier * textHeight)。
 * 快速滑动由LoopTimerTask、滚到某项由MyTimerTask在Timer线程上推进，经handler(MessageHandler)回到主线程。
 */
public class LoopView extends View {

    /**
     * Created in the constructor, before any gesture can reach the view.
     */
    final MessageHandler handler;
    /**
     * Pixels scrolled past positon; positive values move later items toward the center.
     * alignToNearestItem leaves it at a whole number of rows.
     */
    int totalScrollY;
    // 是否循环：首尾相接；不循环时滚动停在第一项和最后一项之间
    boolean isLoop = true;
    // 起始项，setCurrentItem设置
    int positon;
    // 行距倍数
    float lineSpacingMultiplier = 2.0F;
    // 文字高度
    float textHeight;
    List<String> arrayList = new ArrayList<String>();

    // 显示的行数，决定控件的默认高度
    private int itemNum = 7;
    /**
     * Set by setListener; notifyItemSelected calls it only while the list is not empty.
     */
    private LoopListener listener;
    /**
     * At most one running Timer. Every place that starts a scroll task cancels the previous one
     * first, so two tasks never move the wheel at once.
     */
    private Timer timer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 取整，使行高是整数像素，对齐后的totalScrollY正好是行高的倍数；取不到字体高度时用字号
        textHeight = (float) Math.ceil(Math.max(fm.descent - fm.ascent, paint.getTextSize()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old minus the new position, so dragging the finger up makes it
                // positive and brings later items toward the center. The cast drops the fraction
                // of each event.
                totalScrollY += (int) distanceY;
                if (!isLoop) {
                    // Non-loop bounds: min puts item 0 at the center and max puts the last item
                    // there, e.g. positon 2, 5 items and 44 px rows give min -88 and max 88.
                    int min = (int) (-positon * (lineSpacingMultiplier * textHeight));
                    int max = (int) ((-positon + (arrayList.size() - 1)) * (lineSpacingMultiplier * textHeight));
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Replaces any running scroll; the new task gets its own Timer and runs every 10
                // ms, starting now.
                cancelTimer();
                timer = new Timer();
                timer.schedule(new LoopTimerTask(LoopView.this, velocityY, timer), 0, 10);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点中间以外的行：滚到那一行
                int rows = Math.round((e.getY() - getHeight() / 2f) / (lineSpacingMultiplier * textHeight));
                if (rows == 0 || arrayList.isEmpty()) {
                    return false;
                }
                int target = getSelectItem(LoopView.this) + rows;
                if (!isLoop) {
                    // Clamped so that in non-loop mode a tap past either end scrolls only to the
                    // first or last item.
                    target = Math.max(0, Math.min(arrayList.size() - 1, target));
                }
                cancelTimer();
                timer = new Timer();
                timer.schedule(new MyTimerTask(LoopView.this, target, timer), 0, 10);
                return true;
            }
        });
    }

    /**
     * Keeps the list object itself, so later changes to it show on the next draw; positon and
     * totalScrollY are left as they were.
     */
    public void setArrayList(List<String> list) {
        arrayList = list;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
        invalidate();
    }

    public void setItemNum(int itemNum) {
        // The row count sets the height that onMeasure asks for.
        this.itemNum = itemNum;
        requestLayout();
    }

    /**
     * 选中index项(可在设置数据之前调用)，不通知listener。
     */
    public void setCurrentItem(int index) {
        // Stops any running scroll first so a timer task can't move the wheel away from index.
        cancelTimer();
        positon = index;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * 中间一行的项；没有数据时为0。
     */
    public int getSelectedItem() {
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        // Rounds to the nearest row, e.g. positon 1, totalScrollY -100 and 44 px rows give 1 +
        // round(-2.27) = -1. With 5 items that wraps to 4 when looping and clamps to 0 otherwise.
        int index = positon + Math.round(totalScrollY / (lineSpacingMultiplier * textHeight));
        return isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
    }

    static int getSelectItem(LoopView loopView) {
        // Static form of getSelectedItem for callers that hold a LoopView reference, such as the
        // tap handler.
        return loopView.getSelectedItem();
    }

    /**
     * 滚动结束(消息2000)或手指抬起：对齐到最近的一项，再发3000通知listener。
     */
    static void alignToNearestItem(LoopView loopView) {
        float itemHeight = loopView.lineSpacingMultiplier * loopView.textHeight;
        // Rounds to whole rows, e.g. totalScrollY 100 with 44 px rows snaps to 2 rows, which is 88
        // px.
        int rows = Math.round(loopView.totalScrollY / itemHeight);
        if (!loopView.isLoop) {
            // Without looping, the snapped item is kept between 0 and size-1, matching the bounds
            // used in onScroll.
            rows = Math.max(-loopView.positon, Math.min(loopView.arrayList.size() - 1 - loopView.positon, rows));
        }
        loopView.totalScrollY = (int) (rows * itemHeight);
        loopView.invalidate();
        loopView.handler.sendEmptyMessage(3000);
    }

    /**
     * 通知listener选中的项。
     */
    void notifyItemSelected() {
        // An empty list gives no callback, since getSelectedItem would report 0 for an item that
        // does not exist.
        if (listener != null && !arrayList.isEmpty()) {
            listener.onItemSelect(getSelectedItem());
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A finger down stops any fling or tap scroll so the wheel follows the finger.
            cancelTimer();
        }
        // 没有快速滑动或点击接手时，抬起手指就对齐
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            alignToNearestItem(this);
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemNum rows of height, e.g. 7 * 2 * 22 = 308 px, which resolveSize may shrink
        // to fit the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemNum * lineSpacingMultiplier * textHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float itemHeight = lineSpacingMultiplier * textHeight;
        float centerY = getHeight() / 2f;
        // Whole rows scrolled, floored so negative scrolls work, e.g. -50 with 44 px rows gives
        // first -2 and offset 38.
        int first = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - first * itemHeight;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text is centered vertically on y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // 选中行上下的分隔线
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Rows needed to fill half the height, plus one spare. The loop draws one more row below
        // because the offset shifts rows upward.
        int half = (int) (centerY / itemHeight) + 1;
        for (int j = -half; j <= half + 1; j++) {
            int index = positon + first + j;
            if (isLoop) {
                // Also wraps negative indexes, e.g. -1 with 5 items becomes 4.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + j * itemHeight - offset;
            // Only the row within half a row of the center is drawn dark.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? 0xFF333333 : 0xFFAFAFAF);
            canvas.drawText(arrayList.get(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the Timer so that no task keeps running after the view leaves the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
