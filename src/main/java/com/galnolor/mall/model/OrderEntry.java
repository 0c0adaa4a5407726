/*
 * Serializable holder for an entry's id, name, count, note and item list, read and written through
 * getters and setters.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderEntry
    implements Serializable
{

    int     count;
    int     id;
    String  name;
    /**
     * Created once and never replaced, so getItems always returns the same list object.
     */
    private ArrayList items;
    String  note;

    public OrderEntry()
    {
        items = new ArrayList();
    }

    /**
     * Returns the live list; changes the caller makes are seen by later getItems calls.
     */
    public final ArrayList getItems()
    {
        return items;
    }

    public final void setId(int i)
    {
        id = i;
    }

    public final void setName(String s)
    {
        name = s;
    }

    /**
     * Copies the elements into the existing list rather than keeping the argument; null empties
     * the list.
     */
    public final void setItems(ArrayList arraylist)
    {
        items.clear();
        if(arraylist != null)
            items.addAll(arraylist);
    }

    public final String getName()
    {
        return name;
    }

    public final void setNote(String s)
    {
        note = s;
    }

    public final String getNote()
    {
        return note;
    }

    public final int getId()
    {
        return id;
    }

    public final void setCount(int i)
    {
        count = i;
    }

    public final int getCount()
    {
        return count;
    }
}
