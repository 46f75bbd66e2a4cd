/*
 * Builds the server addresses the app calls from a base URL, a module prefix, an endpoint path,
 * the segment "/android/", an API version and an encrypt query flag. Most public getters pass a
 * fixed path through the one-argument getRequestUrl, which fills in the customer prefix,
 * versionCode and isencrypt; getCommonUrl and getPayUrl do the same with the common and pay
 * prefixes. getUrlAgreement alone skips this pattern and appends a numeric id taken from
 * AgreementType. The two enums map named choices to integer codes.
 */
package com.draradex.elt.passenger.http;

public class RequestUrl {

	/**
	 * Read once from the system property elt.baseurl at class initialisation, falling back to a
	 * built-in address when the property is unset.
	 */
	static String baseurl = System.getProperty("elt.baseurl", "http://203.0.113.10:9999/pic/");

	/**
	 * Derived when the class initialises, so later assignments to baseurl leave these prefixes
	 * unchanged, while getUrlAgreement reads baseurl afresh on each call.
	 */
	static String customerUrl = baseurl + "customer/";

	static String payUrl = baseurl + "pay/";

	static String commenUrl = baseurl + "common/";

	/**
	 * Default version segment for every getter below; changing it moves all customer, common and
	 * pay endpoints at once.
	 */
	static String versionCode = "1.1";

	/**
	 * Default for the encrypt query flag; MyStringRequest encrypts the body whatever this flag
	 * says.
	 */
	static boolean isencrypt = true;

	/**
	 * 获取接口地址
	 * @param baseUrl
	 * @param method
	 * @param version
	 * @param isencrypt
	 * @return
	 */
	static String getRequestUrl(String baseUrl, String method, String version, boolean isencrypt) {
		// Example: with the customer prefix, method "sms/require", version "1.1" and true, the
		// result is that prefix followed by "sms/require/android/1.1?encrypt=true". The method
		// must not start with a slash or the separator doubles.
		return baseUrl + method + "/android/" + version + "?" + (isencrypt ? "encrypt=true" : "encrypt=false");
	}

	/**
	 * 获取接口地址
	 * @param method
	 * @param version
	 * @param isencrypt
	 * @return
	 */
	static String getRequestUrl(String method, String version, boolean isencrypt) {
		// Fixes the prefix to customerUrl; the shorter overloads below fill in version and flag
		// and end up here.
		return getRequestUrl(customerUrl, method, version, isencrypt);
	}

	/**
	 * 获取接口地址
	 * @param method
	 * @param version
	 * @return
	 */
	static String getRequestUrl(String method, String version) {
		// Reads isencrypt at call time, so a changed flag takes effect for every later address.
		return getRequestUrl(method, version, isencrypt);
	}

	/**
	 * 获取接口地址
	 * @param method
	 * @return
	 */
	static String getRequestUrl(String method) {
		// Example: getRequestUrl("remind/list") gives customerUrl +
		// "remind/list/android/1.1?encrypt=true" with the defaults.
		return getRequestUrl(method, versionCode);
	}

	/**
	 * 获取公共接口地址
	 * @param method
	 * @return
	 */
	static String getCommonUrl(String method) {
		// Same builder under the common prefix with the default version and flag.
		return getRequestUrl(commenUrl, method, versionCode, isencrypt);
	}

	/**
	 * 支付接口获取地址
	 * @param method
	 * @return
	 */
	static String getPayUrl(String method) {
		// Backs the payment getters below, which resolve under the pay prefix instead of the
		// customer one.
		return getRequestUrl(payUrl, method, versionCode, isencrypt);
	}

	/**
	 * 注册和忘记密码里用于验证手机号码的接口
	 * @return
	 */
	public static String getUrlSmsRequire() {
		return getRequestUrl("sms/require");
	}

	/**
	 * 注册接口
	 * @return
	 */
	public static String getUrlCustomerinfoRegister() {
		return getRequestUrl("customerinfo/register");
	}

	/**
	 * 获取注册协议
	 * @return
	 */
	public static String getUrlCustomerinfoAgreement() {
		return getRequestUrl("customerinfo/agreement");
	}

	/**
	 * 登陆接口
	 * @return
	 */
	public static String getUrlCustomerinfoLogin() {
		return getRequestUrl("customerinfo/login");
	}

	/**
	 * 修改密码
	 * @return
	 */
	public static String getUrlResetPwd() {
		return getRequestUrl("customerinfo/resetpwd");
	}

	/**
	 * 查询所有的城间目的地
	 * @return
	 */
	public static String getUrlProductFindDestination() {
		return getRequestUrl("product/findDestination");
	}

	/**
	 * 城间查询出发地
	 * @return
	 */
	public static String getUrlProductFindOrigin() {
		return getRequestUrl("product/findOrigin");
	}

	/**
	 * 获取广告
	 * @return
	 */
	public static String getUrlAdsList() {
		return getRequestUrl("ads/list");
	}

	/**
	 * 找回密码
	 * @return
	 */
	public static String getUrlCustomerinfoFindpwd() {
		return getRequestUrl("customerinfo/findpwd");
	}

	/**
	 * 获取提醒列表
	 * @return
	 */
	public static String getUrlRemindList() {
		return getRequestUrl("remind/list");
	}

	/**
	 * 获取未读提醒数量
	 * @return
	 */
	public static String getUrlUnRemindNum() {
		return getRequestUrl("remind/unreadnum");
	}

	/**
	 * 订单列表
	 * @return
	 */
	public static String getUrlSaleorderFindOrders() {
		return getRequestUrl("saleorder/findOrders");
	}

	/**
	 * 城间分页查询
	 * @return
	 */
	public static String getUrlProductIntercity() {
		return getRequestUrl("product/intercity");
	}
	
	
	/**
	 * Customer-prefixed product/optionalDate address with the default version and flag.
	 */
	public static String getOptionalDate(){
		return getRequestUrl("product/optionalDate");
	}

	/**
	 * 周边旅游分页查询
	 * @return
	 */
	public static String getUrlProductTrip() {
		return getRequestUrl("product/trip");
	}

	/**
	 * 下订单接口
	 * @return
	 */
	public static String getUrlSaleorderAddOrder() {
		return getRequestUrl("saleorder/addOrder");
	}

	/**
	 * 订单详情
	 * @return
	 */
	public static String getUrlSaleorderDetail() {
		return getRequestUrl("saleorder/detail");
	}

	/**
	 * 取消订单
	 * @return
	 */
	public static String getUrlSaleorderCancel() {
		return getRequestUrl("saleorder/cancel");
	}

	/**
	 * 获取退票基本信息
	 * @return
	 */
	public static String getUrlReturnorderGetReturnBaseInfo() {
		return getRequestUrl("returnorder/getReturnBaseInfo");
	}

	/**
	 * 请求退款手续费
	 * @return
	 */
	public static String getUrlReturnorderGetReturnFee() {
		return getRequestUrl("returnorder/getReturnFee");
	}

	/**
	 * 退票
	 * @return
	 */
	public static String getUrlSaleorderReturn() {
		return getRequestUrl("saleorder/return");
	}

	/**
	 * 退票详情
	 * @return
	 */
	public static String getUrlReturnorderDetail() {
		return getRequestUrl("returnorder/detail");
	}

	/**
	 * 快捷评价
	 * @return
	 */
	public static String getUrlSaleorderQuickcomment() {
		return getRequestUrl("saleorder/quickcomment");
	}

	/**
	 * 提交自定义的订单评价
	 * @return
	 */
	public static String getUrlSaleorderAddComment() {
		return getRequestUrl("saleorder/addComment");
	}

	/**
	 * 获取支付流水
	 * @return
	 */
	public static String getUrlSaleorderPaymentInfomment() {
		return getRequestUrl("saleorder/paymentInfo");
	}

	/**
	 * 投诉
	 * @return
	 */
	public static String getUrlCustomerinfoComplain() {
		return getRequestUrl("customerinfo/complain");
	}

	/**
	 * 版本  跟新验证地址
	 * @return
	 */
	public static String getUrlVersionValidate() {
		return getRequestUrl("version/checkUpdate");
	}

	/**
	 * 获取定位
	 * @return
	 */
	public static String getUrlLocationGps() {
		return getRequestUrl("location/gps");
	}

	/**
	 * 工作日图接口
	 * @return
	 */
	public static String getUrlLocationMonitoring() {
		return getRequestUrl("location/monitoring");
	}

	/**
	 * 包车选项
	 * @return
	 */
	public static String getUrlCharteredOptions() {
		return getRequestUrl("chartered/options");
	}

	/**
	 * 获取包车服务报价
	 * @return
	 */
	public static String getUrlCharertedEstimates() {
		return getRequestUrl("chartered/estimates");
	}

	/**
	 * 提交包车服务申请
	 * @return
	 */
	public static String getUrlCharteredOrder() {
		return getRequestUrl("chartered/order");
	}

	/**
	 * 包车服务 订单详情
	 * @return
	 */
	public static String getUrlCharteredOrderDetail() {
		return getRequestUrl("chartered/orderdetail");
	}

	/**
	 * 修改客户基本信息
	 * @return
	 */
	public static String getUrlCustomerinfoUpdate() {
		return getRequestUrl("customerinfo/update");
	}

	/**
	 * 帮助中心
	 * @return
	 */
	public static String getUrlAgreement(AgreementType greementType) {
		// Carries no "/android/" version segment and no encrypt query. Example:
		// AGREEMENT_TYPE_REGISTER gives baseurl + "common/agreement/100004".
		return baseurl + "common/agreement/" + greementType.getTypeValue();
	}

	/**
	 * 获取包车服务报价
	 *@return
	 */
	public static String getUrlCharteredEstimates() {
		// Builds the same address as getUrlCharertedEstimates above.
		return getRequestUrl("chartered/estimates");
	}

	/**
	 * 查询发票详情
	 * @return
	 */
	public static String getUrlCharteredInvoice() {
		return getRequestUrl("chartered/invoice");
	}

	/**
	 * 生成预订单
	 * @return
	 */
	public static String getUrlPayWeixinUnifiedorder() {
		// Goes through getPayUrl, so the path lands under the pay prefix rather than the customer
		// one.
		return getPayUrl("weixin/unifiedorder");
	}

	/**
	 * 查询微信支付结果
	 * @return
	 */
	public static String getUrlPayWeixinOrderquery() {
		return getPayUrl("weixin/orderquery");
	}

	/**
	 * 生成支付宝预订单 获取orderInfo参数
	 * @return
	 */
	public static String getUrlPayAliPayUnifiedorder() {
		return getPayUrl("alipay/unifiedorder");
	}

	/**
	 * 查询支付宝支付结果
	 * @return
	 */
	public static String getUrlPayAliPayOrderquery() {
		return getPayUrl("alipay/orderquery");
	}

	/**
	 * 生成银联预订单
	 * @return
	 */
	public static String getUrlPayUnionUnifiedorder() {
		return getPayUrl("union/unifiedorder");
	}

	/**
	 * 查询银联支付结果
	 * @return
	 */
	public static String getUrlpayUnionOrderquery() {
		return getPayUrl("union/orderquery");
	}
	
	/**
	 * 指定时间、车型 起终点合法性验证接口
	 * @return
	 */
	public static String getUrlCharteredPlancheck() {
		return getRequestUrl("chartered/plancheck");
	}
	
	/**
	 * 关键字搜索地点
	 * @return
	 */
	public static String getUrlCommonBaiduapiPlace() {
		// Uses the common prefix, unlike the customer endpoints around it.
		return getCommonUrl("baiduapi/place");
	}
	
	/**
	 * Customer-prefixed chartered/invoiceinfo address with the default version and flag.
	 */
	public static String getUrlCustomerCharteredInvoiceinfo() {
		return getRequestUrl("chartered/invoiceinfo");
	}
	
	/**
	 * 注册和忘记密码里用于验证验证码
	 * @return
	 */
	public static String getUrlSmsValidate() {
		return getRequestUrl("sms/validate");
	}

	/**
	 * Each constant's integer becomes the last path segment in getUrlAgreement.
	 */
	public enum AgreementType {
		AGREEMENT_TYPE_CONTACT_US (100001),

		AGREEMENT_TYPE_COMMON_PROBLEMS(100002),

		AGREEMENT_TYPE_USER_GUIDE(100003),

		AGREEMENT_TYPE_REGISTER(100004),
		
 		AGREEMENT_TYPE_USER_CAR(100005),
		
		AGREEMENT_TYPE_ABOUT_US(100006),
		
		AGREEMENT_TYPE_SPECIAL_LINE_TICKET_INSTRUCTIONS(100007),
		
		AGREEMENT_TYPE_SPECIAL_LINE_RETURN_MONEY_INSTRUCTIONS(100008),
		
		AGREEMENT_TYPE_FREEDOM_CHARTER_FEE_INSTRUCTIONS(100009),
		
		AGREEMENT_TYPE_FREEDOM_CHARTER_RETURN_MONEY_INSTRUCTIONS(1000010),
		
		AGREEMENT_TYPE_INVOICE_CENTER(1000011);

		private int value;

		private AgreementType(int value) {
			this.value = value;
		}

		/**
		 * Protected, so code outside this package gets the value only through getUrlAgreement.
		 */
		protected int getTypeValue() {
			return value;
		}
	}

	/**
	 * Its getter is public, unlike AgreementType's, so callers read the code directly; no address
	 * in this class is built from it.
	 */
	public enum VerifySmsType {
		// 注册验证
		VERIFY_SMS_REGISTER(1),

		// 找回密码
		VERIFY_SMS_RETRIEVE_PASSWORD(2);

		private int value;

		private VerifySmsType(int value) {
			this.value = value;
		}

		public int getTypeValue() {
			return value;
		}
	}
}
