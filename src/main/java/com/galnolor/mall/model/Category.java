/*
 * Response holder for a named category, its level and children.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class Category extends BaseResponse {
	public String name;
	public int level;
	public List children = new ArrayList();
}
