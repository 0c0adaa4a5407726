/*
 * Shared string constants: map keys for order, review, after-sale and product data, the three
 * order action codes, and the Chinese labels shown for order states and buttons. Every field is
 * public static and not final, so any code can reassign it at runtime.
 */
package com.galnolor.mall.constants;

public final class OrderKeys {

	/**
	 * Keys used to read and write entries in order and review maps.
	 */
	public static String orderIdKey = "orderid";
	public static String pidKey = "pid";
	public static String starsKey = "stars";
	public static String commentKey = "comment";
	public static String serviceKey = "service";
	public static String logisticsKey = "logistics";
	public static String productKey = "product";
	public static String sidKey = "sid";
	public static String actKey = "act";
	public static String submitKey = "submit";
	public static String succeedKey = "succeed";
	public static String statusKey = "status";
	public static String afterSaleStatusKey = "aftersalestatus";
	public static String stockKey = "stock";
	public static String buyerCommentKey = "buyer_comment";

	/**
	 * Action codes in fixed order: confirm at index 0, delete at 1, cancel at 2.
	 */
	public static String[] orderActions = { "confirm", "delete", "cancel" };
	/**
	 * Status labels read awaiting shipment, shipping, completed and cancelled; the action labels
	 * that follow read cancel order, delete order, review order and confirm receipt.
	 */
	public static String statusWaitingShip = "待发货";
	public static String statusShipping = "发货中";
	public static String statusCompleted = "交易完成";
	public static String statusOrderCancelled = "订单取消";
	public static String actionCancelOrder = "取消订单";
	public static String actionDeleteOrder = "删除订单";
	public static String actionReview = "评价订单";
	public static String statusReviewed = "已评价";
	public static String actionConfirmReceipt = "确认收货";
	public static String statusTracking = "物流跟踪";
	/**
	 * Built once at class load from the values current then, so reassigning statusWaitingShip or
	 * statusShipping later leaves this array unchanged; the third entry reads self pickup.
	 */
	public static String[] statusLabels = {statusWaitingShip, statusShipping, "本人自提"};
	/**
	 * Six after-sale states by index: 0 not eligible, 1 review not passed, 2 being processed, 3
	 * refunded, 4 exchanged, 5 apply for after-sale.
	 */
	public static String[] afterSaleReasons = { "不可申请售后", "审核未通过 ", "受理中",
		"已退款", "已换货", "申请售后", };

	public static String replyTimeKey = "reply_time";
	public static String applyTimeKey = "apply_time";
	public static String numKey = "num";
	public static String priceKey = "price";
	public static String nameKey = "name";
	public static String picKey = "pic";
	public static String typeKey = "type";
	public static String orderIdSnakeKey = "order_id";
	public static String childListKey = "childlist";
	public static String timeKey = "time";
	public static String sumPriceKey = "sumprice";
	public static String marketPriceKey = "market_price";
	public static String indexKey = "index";
	public static String descKey = "desc";
	public static String contentKey = "content";
	public static String reasonIdKey = "reasonid";
	public static String img1Key = "img1";
	public static String img2Key = "img2";
	public static String img3Key = "img3";
	public static String img4Key = "img4";
	public static String img5Key = "img5";

	/**
	 * Keys under which server replies carry an error code and its description.
	 */
	public static String errorCodeKey = "error_code";
	public static String errorDescKey = "error_desc";
}
