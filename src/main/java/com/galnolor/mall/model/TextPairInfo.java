/*
 * Response type with an entry list, created empty, and two text fields.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class TextPairInfo extends BaseResponse
{
  public List entries = new ArrayList();
  public String firstText;
  public String secondText;
}
