/*
 * Carries one product entry in an unsubscribe submission: a product code, the quantity to return
 * and the return fee, each with a plain getter and setter.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * Description: 退订提交数据中产品数据
 */
public class UnsubscribeSubmitProductsData {

    /**
     * The field and both accessors share the spelling prodcutCode; renaming only one side breaks
     * the getter and setter pairing for bean-style property access.
     */
    private String prodcutCode; // 产品编码
    private int quantity; // 退订数量
    /**
     * A double here, while OrderDetailData keeps returnFee as a String.
     */
    private double returnFee; // 退订手续费

    public String getProdcutCode() {
        return prodcutCode;
    }

    public void setProdcutCode(String prodcutCode) {
        this.prodcutCode = prodcutCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(double returnFee) {
        this.returnFee = returnFee;
    }
}
