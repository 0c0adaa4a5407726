/*
 * Response holder for one record: date, title, code, note and count.
 */
package com.galnolor.mall.model;

public final class Record extends BaseResponse {
	public String date;
	public String title;
	public String code;
	public String note;
	public int count;
}
