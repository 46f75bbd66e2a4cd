/*
 * Read-only order list row. It carries the order number and type; display texts for type, status
 * and refund method; start and end city and area; vehicle and plate; time; and amounts.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * 订单列表项（saleorder/findOrders）。type 为 OrderType 常量名。
 */
public class OrderData {

    /**
     * This is the list id, not the order number. It is an int that defaults to 0 when absent.
     */
    private int id; // 列表ID，用于分页
    private String orderNumber; // 订单编号
    /**
     * Held as a plain string, so matching it against OrderType needs the exact constant name, case
     * included.
     */
    private String type; // 订单类型（OrderType 常量名）
    private String typeText; // 类型名称
    private String statusText; // 状态文字
    private String areaStart; // 开始城市
    private String areaEnd; // 结束城市
    private String areaA; // 开始区域
    private String areaB; // 结束区域
    private String vehicleInfo; // 车辆信息
    private String licensePlate; // 车牌号
    private String time; // 时间
    /**
     * saleAmount, price and returnAmount are strings. Nothing in this class parses or rounds them,
     * so any arithmetic needs parsing first.
     */
    private String saleAmount; // 总价
    private String price; // 单价
    /**
     * Defaults to 0 when unset, and is not tied by any check here to price or saleAmount.
     */
    private int quantity; // 数量
    private String returnAmount; // 退款金额
    private String payModeText; // 退款方式

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getAreaStart() {
        return areaStart;
    }

    public String getAreaEnd() {
        return areaEnd;
    }

    public String getAreaA() {
        return areaA;
    }

    public String getAreaB() {
        return areaB;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getTime() {
        return time;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getPayModeText() {
        return payModeText;
    }
}
