/*
 * Holds two raw identifiers, about and protocol, consecutive from 0x7f050000.
 */
package com.galnolor.mall;

public final class R$raw {
    public static final int about=0x7f050000;
    public static final int protocol=0x7f050001;
}
