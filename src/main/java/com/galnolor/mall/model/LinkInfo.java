/*
 * Serializable code and name pair with no logic.
 */
package com.galnolor.mall.model;

import java.io.Serializable;

public final class LinkInfo extends BaseModel implements Serializable
{

    public String code;
    public String name;

    public LinkInfo()
    {
    }
}
