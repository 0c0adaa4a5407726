/*
 * Common reply status: the succeed flag plus error code and description.
 */
package com.galnolor.mall.model;

public class BaseResponse{

    public int succeed;
    public String errorDesc;
    public int errorCode;
    public String extraInfo;

}
