/*
 * Read-only data needed to start a refund: the refundable products, the selectable reasons, the
 * refund method and the type text.
 */
package com.draradex.elt.passenger.data.orderdata;

import java.util.List;

/**
 * 退订申请的基础数据（returnorder/getReturnBaseInfo）。
 */
public class UnsubscribeBaseData {

    /**
     * The getters return these lists themselves, so a caller that modifies one changes this
     * object. Either list is null if unset.
     */
    private List<UnsubscribeProductsData> products; // 产品信息
    private List<ReasonsData> reasons; // 退订原因
    private String payMode; // 退款方式
    private String typeText; // 类型名称

    public List<UnsubscribeProductsData> getProducts() {
        return products;
    }

    public List<ReasonsData> getReasons() {
        return reasons;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getTypeText() {
        return typeText;
    }
}
