/*
 * Response holder carrying a single key string and value string.
 */
package com.galnolor.mall.model;

public final class KeyValue extends BaseResponse {
	public String key;
	public String value;
}
