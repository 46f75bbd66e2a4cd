/*
 * Gathers the values used when confirming an order: cities, date and time, car, ticket and seat
 * prices, stop points, contact, pickup surcharge, trip and product identifiers, and the lists of
 * boarding and alighting addresses. Each setter writes only its own field, so no total is derived
 * here; orderTotalPrice keeps whatever a caller last set, whatever orderTicketPrice and
 * orderTicketNum hold. The class is Serializable, and serializing a whole instance also requires
 * the AddressData lists and their elements to be serializable.
 */
package com.draradex.elt.passenger.data.orderdata;

import com.draradex.elt.passenger.data.address.AddressData;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 确认订单数据
 */
public class EnsureOrderData implements Serializable {

    /**
     * Fixed serialization id; altering it breaks reading instances that were serialized with the
     * current value.
     */
    private static final long serialVersionUID = 7511292958101319154L;

    private String startCity; // 开始城市
    private String endCity; // 结束城市
    /**
     * A boxed Long, unlike the primitive number fields, so it can be null, and unboxing it into a
     * long while unset throws NullPointerException.
     */
    private Long orderDate; // 用车日期
    private String orderTime; // 出发时间
    private String orderCar; // 车型信息

    /**
     * Prices are doubles, so for example 0.1 + 0.2 gives 0.30000000000000004; totals built from
     * them may need rounding before display.
     */
    private double orderTicketPrice; // 车票单价
    private int orderTicketNum; // 车票数量

    private double orderCarPrice; // 车座单价
    private double orderTotalPrice; // 合计总价

    private String orderStartOnePlace; // 起点城市一级经停点
    private String orderStartTwoPlace; // 起点城市二级经停点
    private String orderEndPlace; // 终点城市一级经停点

    private String orderContact; // 联系人
    private String orderContactPhone; // 联系人手机号

    /**
     * Kept as a String while the other prices are doubles, so adding it to orderTotalPrice needs
     * parsing first.
     */
    private String pricePlaceCarry; // 上车点加价

    private int orderTripId; // 商品ID
    /**
     * Both address lists are stored and returned by reference, not copied, and are null until set.
     */
    private List<AddressData> addressOn; // 上车地点
    private List<AddressData> addressOff; // 下车地点

    /**
     * productMode is an int here but a String in OrderDetailProductsData, so comparing the two needs a
     * conversion.
     */
    private int productMode; // 商品模式
    private String orderProductCode; // 产品编码
    public String getOrderProductCode() {
        return orderProductCode;
    }

    public void setOrderProductCode(String orderProductCode) {
        this.orderProductCode = orderProductCode;
    }
    public List<AddressData> getAddressOn() {
        return addressOn;
    }

    public void setAddressOn(List<AddressData> addressOn) {
        this.addressOn = addressOn;
    }

    public List<AddressData> getAddressOff() {
        return addressOff;
    }

    public void setAddressOff(List<AddressData> addressOff) {
        this.addressOff = addressOff;
    }

    public int getOrderTripId() {
        return orderTripId;
    }

    public void setOrderTripId(int orderTripId) {
        this.orderTripId = orderTripId;
    }

    public int getProductMode() {
        return productMode;
    }

    public void setProductMode(int productMode) {
        this.productMode = productMode;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderCar() {
        return orderCar;
    }

    public void setOrderCar(String orderCar) {
        this.orderCar = orderCar;
    }

    public double getOrderTicketPrice() {
        return orderTicketPrice;
    }

    public void setOrderTicketPrice(double orderTicketPrice) {
        this.orderTicketPrice = orderTicketPrice;
    }

    public int getOrderTicketNum() {
        return orderTicketNum;
    }

    public void setOrderTicketNum(int orderTicketNum) {
        this.orderTicketNum = orderTicketNum;
    }

    public double getOrderCarPrice() {
        return orderCarPrice;
    }

    public void setOrderCarPrice(double orderCarPrice) {
        this.orderCarPrice = orderCarPrice;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderStartOnePlace() {
        return orderStartOnePlace;
    }

    public void setOrderStartOnePlace(String orderStartOnePlace) {
        this.orderStartOnePlace = orderStartOnePlace;
    }

    public String getOrderStartTwoPlace() {
        return orderStartTwoPlace;
    }

    public void setOrderStartTwoPlace(String orderStartTwoPlace) {
        this.orderStartTwoPlace = orderStartTwoPlace;
    }

    public String getOrderEndPlace() {
        return orderEndPlace;
    }

    public void setOrderEndPlace(String orderEndPlace) {
        this.orderEndPlace = orderEndPlace;
    }

    public String getOrderContact() {
        return orderContact;
    }

    public void setOrderContact(String orderContact) {
        this.orderContact = orderContact;
    }

    public String getOrderContactPhone() {
        return orderContactPhone;
    }

    public void setOrderContactPhone(String orderContactPhone) {
        this.orderContactPhone = orderContactPhone;
    }

    public String getPricePlaceCarry() {
        return pricePlaceCarry;
    }

    public void setPricePlaceCarry(String pricePlaceCarry) {
        this.pricePlaceCarry = pricePlaceCarry;
    }

    /**
     * Static accessor that returns the serialization constant without touching any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
