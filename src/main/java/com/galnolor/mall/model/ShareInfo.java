/*
 * Plain holder of share code, image, name and remark fields.
 */
package com.galnolor.mall.model;

public final class ShareInfo extends BaseResponse
{

    public String code;
    public String imageUrl;
    public String name;
    public String remark;

    public ShareInfo()
    {
    }
}
