/*
 * Converts between free-order states and the int codes they are stored as; unknown codes do not
 * throw but fall back to the first state.
 */
package com.draradex.elt.passenger.utils.eenum.order;

import com.draradex.elt.passenger.utils.Utils;

/**
 * Free-order status codes 0 to 4, read with getCode and mapped back with getStatus.
 */
public enum FreeOrderStatus {
    noException(0),
    userCancel(1),
    unsubscribe(2),
    carException(3),
    offLineHandle(4);

    /**
     * Set once by the constructor and returned by getCode.
     */
    private int value = 0;

    private FreeOrderStatus(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }

    /**
     * Unknown codes such as 7 or -1 log "error default back" under the class's simple name and
     * return noException, so callers cannot tell them from a real 0.
     */
    public static FreeOrderStatus getStatus(int s) {
        FreeOrderStatus status = noException;
        switch (s) {
            case 0:
                status = noException;
                break;
            case 1:
                status = userCancel;
                break;
            case 2:
                status = unsubscribe;
                break;
            case 3:
                status = carException;
                break;
            case 4:
                status = offLineHandle;
                break;
            default:
                Utils.logh(FreeOrderStatus.class.getSimpleName(), "error default back");
                break;
        }
        return status;
    }
}
