package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * total is stored apart from items, so their sizes can differ.
 */
public final class CountList extends BaseResponse {
	public List items = new ArrayList();
	// total num of items
	public int total;
}
