/*
 * Response holder keeping a JSON array alongside a list of items.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;

import org.json.JSONArray;

public final class RawList extends BaseResponse {
	public ArrayList items = new ArrayList();
	public JSONArray rawArray;
}
