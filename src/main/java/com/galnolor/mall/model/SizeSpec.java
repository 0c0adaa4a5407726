/*
 * Response holder for a labelled size: values array, count and three dimensions.
 */
package com.galnolor.mall.model;

public final class SizeSpec extends BaseResponse {
	public String label;
	public int[] values;
	public int count;
	public int width;
	public int depth;
	public int height;
}
