/*
 * Response holder for search hits, their total and an address filter created up front.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class SearchResult extends BaseResponse {
	public List items = new ArrayList();
	public AddressItem filter = new AddressItem();
	public int total;
}
