/*
 * Order phases, from submitted through paid, car sent and running to finished, with codes rising
 * in declaration order.
 */
package com.draradex.elt.passenger.utils.eenum.order;

/**
 * Order phase codes 0 to 4, read with getCode and mapped back with getPhase.
 */
public enum OrderPhase {
    ORDER_STATUS_HAD_COMMIT(0),                //订单阶段 已提交
    ORDER_STATUS_HAD_PAY_OR_NO_PAY(1),        //订单阶段      已支付或无需支付
    ORDER_STATUS_SENT_CAR(2),                //订单阶段 已派车
    ORDER_STATUS_RUNNING(3),                 //运行中
    ORDER_STATUS_FINSH(4);                  //订单结束

    /**
     * Set once by the constructor and returned by getCode.
     */
    private int value = 0;

    private OrderPhase(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }

    /**
     * Unlike FreeOrderStatus.getStatus, unknown codes are not logged: 5 or -1 silently return
     * ORDER_STATUS_HAD_COMMIT, the same result as code 0.
     */
    public static OrderPhase getPhase(int s) {
        OrderPhase phase = ORDER_STATUS_HAD_COMMIT;
        switch (s) {
            case 0:
                phase = ORDER_STATUS_HAD_COMMIT;
                break;
            case 1:
                phase = ORDER_STATUS_HAD_PAY_OR_NO_PAY;
                break;
            case 2:
                phase = ORDER_STATUS_SENT_CAR;
                break;
            case 3:
                phase = ORDER_STATUS_RUNNING;
                break;
            case 4:
                phase = ORDER_STATUS_FINSH;
                break;
            default:
                break;
        }
        return phase;
    }
}
