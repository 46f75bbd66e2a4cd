/*
 * Read-only view of an invoice that has already been applied for. It holds the title, a remark,
 * and the recipient's name, phone and mailing address, all as strings that stay null if unset.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * 已申请的发票信息（chartered/invoiceinfo）。
 */
public class InvoiceBean {

    private String title; // 发票抬头
    private String remark; // 备注
    private String taker; // 收件人
    private String contactsMobile; // 联系电话
    private String address; // 邮寄地址

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaker() {
        return taker;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getAddress() {
        return address;
    }
}
