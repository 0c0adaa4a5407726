/*
 * Response holder pairing a list of items with a total count.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList extends BaseResponse {
	public List items = new ArrayList();	
	public int total;
}
