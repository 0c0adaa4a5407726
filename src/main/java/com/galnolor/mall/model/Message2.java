/*
 * Serializable response holder with text, an extra string and an integer code.
 */
package com.galnolor.mall.model;

import java.io.Serializable;

public final class Message2 extends BaseResponse implements Serializable {
	public String text;
	public String extra;
	public int code;
}
