/*
 * Holds the single menu identifier main, 0x7f0e0000, apart from the layout values.
 */
package com.galnolor.mall;

public final class R$menu {
    public static final int main=0x7f0e0000;
}
