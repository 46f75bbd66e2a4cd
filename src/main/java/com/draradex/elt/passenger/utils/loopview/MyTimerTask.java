/*
 * Timer task that scrolls LoopView to a target item in steps of 10 pixels, posting 1000 after each
 * step so the view redraws. When less than one pixel remains, it cancels its timer and posts 2000
 * for alignment.
 */
package com.draradex.elt.passenger.utils.loopview;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    final int targetIndex;
    float speed;
    final LoopView loopView;
    final Timer timer;
    float distance;

    MyTimerTask(LoopView lv, int index, Timer t) {
        loopView = lv;
        targetIndex = index;
        timer = t;
        // sentinel: distance not yet initialised
        distance = 2.147484E09F;
        speed = 0.0F;
    }

    public final void run() {
        if (distance == 2.147484E09F) {
            // Computed on the first run. For target 3, selected 1, spacing 2.0 and text height 15,
            // distance is 60 and speed is -1000, so six steps of -10 raise totalScrollY by 60.
            distance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacingMultiplier * loopView.textHeight;
            if (targetIndex > LoopView.getSelectItem(loopView)) {
                speed = -1000.0F;
            } else {
                speed = 1000.0F;
            }
        }
        if (Math.abs(distance) < 1.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            int i = (int) (speed * 10.0F / 1000.0F);
            int j = i;
            // The last step is cut to the remainder: with 5.5 left, j is -5 and 0.5 remains, which
            // ends the next run.
            if (Math.abs(distance) < Math.abs(i)) {
                j = (int) -distance;
            }
            loopView.totalScrollY -= j;
            distance = distance + j;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
