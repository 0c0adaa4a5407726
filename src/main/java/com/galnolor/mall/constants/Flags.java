/*
 * Holds one global, reassignable Boolean switch that starts out false.
 */
package com.galnolor.mall.constants;

public final class Flags {

	public static Boolean enabled = false;
}
