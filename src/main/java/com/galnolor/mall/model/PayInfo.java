/*
 * Response holder for payment fields, each starting as an empty string.
 */
package com.galnolor.mall.model;

public final class PayInfo extends BaseResponse {
	public String orderNo = "";
	public String payType = "";
	public String amount = "";
	public String status = "";
}
