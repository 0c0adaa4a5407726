/*
 * Response holder for one page of results: the raw JSON array, converted items, page index and
 * size, totals, status, title and subtitle.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class OrderPage extends BaseResponse {
	public JSONArray jsonItems;
	public List items = new ArrayList();
	public int pageIndex;
	public int status;
	public int totalPages;
	public int totalCount;
	public int pageSize;
	public String title;
	public String subtitle;
}
