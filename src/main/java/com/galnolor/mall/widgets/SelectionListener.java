/*
 * Declares no methods, so implementing it only adds the type.
 */
package com.galnolor.mall.widgets;

public interface SelectionListener {
}
