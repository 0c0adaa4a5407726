/*
 * Plain holder for product text, image fields and a sales count, with no logic.
 */
package com.galnolor.mall.model;

public final class ProductDetail2 extends BaseResponse
{

    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public String images[];
    public int sales;

    public ProductDetail2()
    {
    }
}
