/*
 * Holds the figures and texts shown for one order's payment, plus the Alipay partner id and notify
 * address used to start it. All money values (price, couponAmount, payable, mileageAmount,
 * timeAmount, amountByAddPlace) are Strings, so any arithmetic needs parsing, while productMode,
 * quantity and type are ints. Nothing here computes or checks a total; each value stays exactly as
 * set.
 */
package com.draradex.elt.passenger.data;

/**
 * productDes	商品简述
 * useDate	搭车日期
 * typeText	接送方式说明
 * price	组件单价
 * quantity	数量
 * couponAmount	优惠券可用金额
 * orderNumber	订单编号
 */
public class PayInfoData {
	
	private String 	productDes;
	/**
	 * The same int field appears in OrderProductData and WriteOrderData.
	 */
	private int     productMode;
	private String  useDate;
	private String  typeText;
	/**
	 * Unit price kept as text; unlike WriteOrderData, whose price is an int, this value must be
	 * parsed before any calculation with quantity.
	 */
	private String   price;
	private int     quantity;
	private String  couponAmount;
	/**
	 * Amount string with no accessor logic; like the other amounts, it stays null if never set.
	 */
	private String  amountByAddPlace;
	
	private String  orderNumber;
	private String  payable;                //应付
	private String  orderRetentionTimeText; // 订单保留时间
	private String  orderCancelLimitText; // 订单取消时间限制
	private String  productName;        //商品名称
	private String  alipayPartnerId;    //支付宝商户ID
	private String  alipayNotifyUrl;	//支付宝通知地址
	
	/**
	 * The class sets this int and typeText independently and does not keep the two in step.
	 */
	private int     type;
	private String  mileageAmount;  	// 里程价格钱
	private String  timeAmount;		 	// 时长价格钱
	
	

	/**
	 * The getters and setters below neither copy nor validate, so null strings pass straight
	 * through.
	 */
	public String getProductDes() {
		return productDes;
	}
	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}
	
	public String getUseDate() {
		return useDate;
	}
	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public String getCouponAmount() {
		return couponAmount;
	}
	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}
	
	public String getAmountByAddPlace() {
		return amountByAddPlace;
	}
	public void setAmountByAddPlace(String amountByAddPlace) {
		this.amountByAddPlace = amountByAddPlace;
	}
	
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	
	public String getPayable() {
		return payable;
	}
	public void setPayable(String payable) {
		this.payable = payable;
	}
	
	public String getOrderRetentionTimeText() {
		return orderRetentionTimeText;
	}
	public void setOrderRetentionTimeText(String orderRetentionTimeText) {
		this.orderRetentionTimeText = orderRetentionTimeText;
	}
	
	public String getOrderCancelLimitText() {
		return orderCancelLimitText;
	}
	public void setOrderCancelLimitText(String orderCancelLimitText) {
		this.orderCancelLimitText = orderCancelLimitText;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public int getProductMode() {
		return productMode;
	}
	public void setProductMode(int productMode) {
		this.productMode = productMode;
	}
	
	public String getAlipayPartnerId() {
		return alipayPartnerId;
	}
	public void setAlipayPartnerId(String alipayPartnerId) {
		this.alipayPartnerId = alipayPartnerId;
	}
	
	public String getAlipayNotifyUrl() {
		return alipayNotifyUrl;
	}
	public void setAlipayNotifyUrl(String alipayNotifyUrl) {
		this.alipayNotifyUrl = alipayNotifyUrl;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public String getTypeText() {
		return typeText;
	}
	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}
	
	public String getMileageAmount() {
		return mileageAmount;
	}
	public void setMileageAmount(String mileageAmount) {
		this.mileageAmount = mileageAmount;
	}
	
	public String getTimeAmount() {
		return timeAmount;
	}
	public void setTimeAmount(String timeAmount) {
		this.timeAmount = timeAmount;
	}

}
