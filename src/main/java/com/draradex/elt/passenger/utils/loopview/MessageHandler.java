package com.draradex.elt.passenger.utils.loopview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView lv) {
        loopView = lv;
    }

    /**
     * 1000 redraws the view, 2000 calls LoopView.alignToNearestItem and 3000 calls
     * notifyItemSelected; the timer tasks send 1000 every run and 2000 when they finish.
     */
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.alignToNearestItem(loopView);
        } else if (msg.what == 3000) {
            loopView.notifyItemSelected();
        }
        super.handleMessage(msg);
    }
}
