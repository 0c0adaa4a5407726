/*
 * Serializable plain holder of color, quantity, name, sort, spec and url fields, with no logic.
 */
package com.galnolor.mall.model;

import java.io.Serializable;

public final class SkuInfo extends BaseModel implements Serializable
{

    public String color;
    public int quantity;
    public String name;
    public int sort;
    public String spec;
    public String url;

    public SkuInfo()
    {
    }
}
