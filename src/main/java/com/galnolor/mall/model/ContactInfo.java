package com.galnolor.mall.model;

import java.io.Serializable;

/**
 * Every text field starts empty rather than null; type defaults 0.
 */
public final class ContactInfo implements Serializable {
	// 收货人
	public String name = "";
	// 手机号
	public String mobile = "";
	// 配送地址
	public String address = "";
	// 邮编号码
	public String zip = "";
	// 订单留言
	public String remark = "";
	// 联系人类型
	public int type;
}
