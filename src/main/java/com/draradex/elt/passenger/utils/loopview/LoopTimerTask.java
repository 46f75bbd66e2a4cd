/*
 * Timer task that drives a LoopView fling. Each run moves totalScrollY by a step taken from the
 * current velocity, slows the velocity by 20, and posts 1000 so the handler redraws. Once the
 * speed drops to 20 or less, it cancels its timer and posts 2000, which hands over to
 * alignToNearestItem. Fields of the view are changed directly from the timer thread, and only the
 * handler messages touch the UI.
 */
package com.draradex.elt.passenger.utils.loopview;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final Timer timer;
    final float initialVelocity;
    float velocity;
    final LoopView loopView;

    LoopTimerTask(LoopView lv, float vl, Timer t) {
        loopView = lv;
        initialVelocity = vl;
        timer = t;
        // sentinel: velocity not yet initialised
        velocity = 2.147484E09F;
    }

    public final void run() {
        if (velocity == 2.147484E09F) {
            // The starting speed is capped at ±2000: 3500 becomes 2000, while -150 stays -150.
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000.0F;
                } else {
                    velocity = -2000.0F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // The step in pixels is velocity/100, truncated toward zero: 2000 moves 20, 150 moves
            // 1, and speeds under 100 move 0 while still counting down. A positive velocity lowers
            // totalScrollY.
            int i = (int) (velocity * 10.0F / 1000.0F);
            loopView.totalScrollY -= i;
            // Without looping, the scroll is held between the first and last rows. The
            // velocity is set to ±40, which the decrement below turns into ±20, so the next run
            // stops.
            if (!loopView.isLoop) {
                if (loopView.totalScrollY <= (int) (-loopView.positon * (loopView.lineSpacingMultiplier * loopView.textHeight))) {
                    velocity = 40.0F;
                    loopView.totalScrollY = (int) (-loopView.positon * (loopView.lineSpacingMultiplier * loopView.textHeight));

                } else if (loopView.totalScrollY >= (int) ((-loopView.positon + (loopView.arrayList.size() - 1)) * (loopView.lineSpacingMultiplier * loopView.textHeight))) {
                    loopView.totalScrollY = (int) ((-loopView.positon + (loopView.arrayList.size() - 1)) * (loopView.lineSpacingMultiplier * loopView.textHeight));
                    velocity = -40.0F;
                }
            }
            if (velocity < 0.0F) {
                velocity += 20.0F;
            } else {
                velocity -= 20.0F;
            }
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
