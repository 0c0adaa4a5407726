/*
 * Response holder for a titled set of product lists grouped as hot, new, top and recommended.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class BundleGroups extends BaseResponse {

	public String title;
	public List hotList = new ArrayList();
	public List newList = new ArrayList();
	public List topList = new ArrayList();
	public List recommendList = new ArrayList();
}
