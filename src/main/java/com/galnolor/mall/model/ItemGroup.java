/*
 * Pairs a label with an items list that the constructor creates empty.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup extends BaseResponse
{

    public String label;
    public List items;

    public ItemGroup()
    {
        items = new ArrayList();
    }
}
