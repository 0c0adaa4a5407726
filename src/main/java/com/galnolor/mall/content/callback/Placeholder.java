/*
 * An empty final class with no fields or methods.
 */
package com.galnolor.mall.content.callback;

public final class Placeholder {

}
