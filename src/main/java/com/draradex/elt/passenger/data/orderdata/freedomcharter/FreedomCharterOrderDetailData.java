/*
 * Carries one order's detail as plain fields, each with a getter and setter, and implements
 * Serializable so an instance can be written and read whole with Java serialization. No method
 * validates, converts or links fields: every setter stores its argument as given and every getter
 * returns the stored value, so until set, int fields read 0, boolean fields false and object
 * fields null. Amounts, dates and texts are kept as strings, leaving parsing and formatting to
 * callers.
 */
package com.draradex.elt.passenger.data.orderdata.freedomcharter;

import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.data.orderdata.OrderVehiclesData;

import java.io.Serializable;
import java.util.List;

public class FreedomCharterOrderDetailData implements Serializable {
    /**
     * Kept fixed so stored serialized forms stay readable across compatible field changes;
     * altering it makes earlier serialized instances fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 5152338998214637050L;
    /**
     * Independent of orderStatus, phase and completed: nothing here keeps them consistent, and any
     * int, including negatives, is accepted.
     */
    private int status;

    private int orderType;
    private int phase;

    private int orderStatus;
    private int payStatus;
    private int payMode;
    private boolean completed;

    /**
     * Money is held as text here and in the estimated, time and mileage amounts, so this class
     * does no arithmetic or rounding; a caller that adds them must parse first, and a null or
     * non-numeric value fails at that parse.
     */
    private String payAmount;

    private int abnormalStatus;

    private String infoTitle;

    private String infoContent;

    private String gpsInfo;

    private String orderNumber;

    /**
     * Boxed so it can be absent; assigning a null getCreateTimestamp() result to a primitive long
     * throws NullPointerException.
     */
    private Long createTimestamp;

    private String useDate; // 用车时间

    private String estimatedAmount; // 预估总费用

    private String contacts;

    private String contactsMobile;

    private String vehicleImage;

    /**
     * The setter keeps the caller's list itself and the getter hands it back, so changes made
     * through either reference are seen here; it may be null or empty.
     */
    private List<RoutePlanBean> routePlans;

    /**
     * Java serialization of this object also writes vehicle and every route plan, so their types
     * must be serializable whenever these fields are non-null, otherwise writing fails with
     * NotSerializableException.
     */
    private OrderVehiclesData vehicle;
    private String orderName;

    private String timePriceAmount; // 计时费用

    private String mileagePriceAmount; // 计程费用


    private String typeText;

    private String vehicleTypeText;

    private String productCode;

    private String areaStart;
    private String areaEnd;
    /**
     * Read through getWantToReturn rather than an is-prefixed getter like completed, commented and
     * invoiced.
     */
    private boolean wantToReturn;
    private boolean commented;
    private boolean invoiced;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(int abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getGpsInfo() {
        return gpsInfo;
    }

    public void setGpsInfo(String gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    /**
     * Accepts null, which later reads back as null from getCreateTimestamp.
     */
    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public List<RoutePlanBean> getRoutePlans() {
        return routePlans;
    }

    public void setRoutePlans(List<RoutePlanBean> routePlans) {
        this.routePlans = routePlans;
    }

    public OrderVehiclesData getVehicle() {
        return vehicle;
    }

    public void setVehicle(OrderVehiclesData vehicle) {
        this.vehicle = vehicle;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getTimePriceAmount() {
        return timePriceAmount;
    }

    public void setTimePriceAmount(String timePriceAmount) {
        this.timePriceAmount = timePriceAmount;
    }

    public String getMileagePriceAmount() {
        return mileagePriceAmount;
    }

    public void setMileagePriceAmount(String mileagePriceAmount) {
        this.mileagePriceAmount = mileagePriceAmount;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getVehicleTypeText() {
        return vehicleTypeText;
    }

    public void setVehicleTypeText(String vehicleTypeText) {
        this.vehicleTypeText = vehicleTypeText;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAreaStart() {
        return areaStart;
    }

    public void setAreaStart(String areaStart) {
        this.areaStart = areaStart;
    }

    public String getAreaEnd() {
        return areaEnd;
    }

    public void setAreaEnd(String areaEnd) {
        this.areaEnd = areaEnd;
    }

    /**
     * Uses the get prefix for a boolean, so code that looks for isWantToReturn by name will not
     * find it.
     */
    public boolean getWantToReturn() {
        return wantToReturn;
    }

    public void setWantToReturn(boolean wantToReturn) {
        this.wantToReturn = wantToReturn;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public boolean isInvoiced() {
        return invoiced;
    }

    public void setInvoiced(boolean invoiced) {
        this.invoiced = invoiced;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes status alone; orderStatus, payStatus and the other state fields keep whatever they
     * held.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
