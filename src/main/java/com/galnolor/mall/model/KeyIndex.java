/*
 * Holds an ordered list of distinct string keys and a map from each key to its list of items. Both
 * are filled by HomeData.parseIndex, which checks containsKey before adding a key.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class KeyIndex
{

    final HomeData owner;
    /**
     * Package-private list that keeps keys in order of first insertion.
     */
    List keys;
    public Map groups;

    public KeyIndex(HomeData Payload)
    {
        owner = Payload;
        keys = new ArrayList();
        groups = new HashMap();
    }

    /**
     * Linear scan over the keys; key must not be null.
     */
    final boolean containsKey(String key)
    {
        Iterator iterator = keys.iterator();
        while(iterator.hasNext())
        {
            String storedKey = (String)iterator.next();
            if(key.equals(storedKey))
                return true;
        }
        return false;
    }
}
