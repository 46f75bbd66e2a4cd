/*
 * Holds one paid flag, false until set, readable by subclasses directly.
 */
package com.draradex.elt.passenger.data.pay;

public class BasePay {
    protected boolean paid;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
