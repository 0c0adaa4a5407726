/*
 * Response type carrying a numeric result code and a message.
 */
package com.galnolor.mall.model;

public final class ResultInfo extends BaseResponse
{
  public int resultCode;
  public String resultMessage;
}
