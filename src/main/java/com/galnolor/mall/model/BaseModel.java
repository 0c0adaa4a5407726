/*
 * Empty base type for LinkInfo and SkuInfo, with no fields or methods.
 */
package com.galnolor.mall.model;

public class BaseModel {
}
