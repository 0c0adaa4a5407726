/*
 * Plain product fields, with price as a double and no logic.
 */
package com.galnolor.mall.model;

public final class ProductInfo extends BaseResponse
{

    public int count;
    public int id;
    public String name;
    public String pic;
    public double price;
    public int stock;
    public int type;

    public ProductInfo()
    {
    }
}
