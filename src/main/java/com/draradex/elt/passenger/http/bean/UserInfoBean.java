/*
 * Logged-in user profile with id, user code, mobile number and name. Only the name can be changed
 * after creation.
 */
package com.draradex.elt.passenger.http.bean;

/**
 * 登录用户信息（customerinfo/login 的返回）。id 为 0 表示未登录。
 */
public class UserInfoBean {

    private int id; // 用户ID
    /**
     * This is what payment requests send, alongside the order number, to identify the customer.
     */
    private String userCode; // 用户编码
    private String mobile; // 手机号
    private String name; // 姓名

    public int getId() {
        return id;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
