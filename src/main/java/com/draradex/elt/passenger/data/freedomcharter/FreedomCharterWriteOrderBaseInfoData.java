/*
 * Carries the base options for filling in a charter order: selectable day counts and route scopes,
 * both lists of FreedomCharterWriteOrderScopeAndDaysData, the product list of the same type the
 * estimate data uses, and begin and end bounds for usable dates. Accessors only store and return
 * values; lists are kept by reference, and the two long bounds read 0 until set, with no check
 * that begin comes before end.
 */
package com.draradex.elt.passenger.data.freedomcharter;

import java.util.List;

/**
 * Description: 自由包车-填写订单-基础信息
 */
public class FreedomCharterWriteOrderBaseInfoData {

    private List<FreedomCharterWriteOrderScopeAndDaysData> optionalDays; // 可选天数
    private List<FreedomCharterWriteOrderScopeAndDaysData> routeScopes; // 可选包车范围
    private List<FreedomCharterProductData> products; // 产品信息
    private long usableDateBegin; // 可服务日期开始
    private long usableDateEnd; // 可服务日期结束


    public List<FreedomCharterWriteOrderScopeAndDaysData> getOptionalDays() {
        return optionalDays;
    }

    public void setOptionalDays(List<FreedomCharterWriteOrderScopeAndDaysData> optionalDays) {
        this.optionalDays = optionalDays;
    }

    public List<FreedomCharterWriteOrderScopeAndDaysData> getRouteScopes() {
        return routeScopes;
    }

    public void setRouteScopes(List<FreedomCharterWriteOrderScopeAndDaysData> routeScopes) {
        this.routeScopes = routeScopes;
    }

    public List<FreedomCharterProductData> getProducts() {
        return products;
    }

    public void setProducts(List<FreedomCharterProductData> products) {
        this.products = products;
    }

    public long getUsableDateBegin() {
        return usableDateBegin;
    }

    public void setUsableDateBegin(long usableDateBegin) {
        this.usableDateBegin = usableDateBegin;
    }

    public long getUsableDateEnd() {
        return usableDateEnd;
    }

    public void setUsableDateEnd(long usableDateEnd) {
        this.usableDateEnd = usableDateEnd;
    }
}
