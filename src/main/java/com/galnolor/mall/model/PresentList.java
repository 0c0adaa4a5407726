/*
 * Serializable holder of ContactInfo items added one at a time; getItems returns the live list,
 * not a copy.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class PresentList
  implements Serializable
{
  private ArrayList items;

  public PresentList()
  {
    this.items = new ArrayList();
  }

  public final ArrayList getItems()
  {
    return this.items;
  }

  public final void addItem(ContactInfo infoObject)
  {
    this.items.add(infoObject);
  }
}
