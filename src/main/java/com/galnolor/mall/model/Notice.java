/*
 * Response holder for a notice: title, content, link and sort order.
 */
package com.galnolor.mall.model;

public final class Notice extends BaseResponse {
	public String title;
	public String content;
	public String link = "";
	public int sortOrder = 0;

}
