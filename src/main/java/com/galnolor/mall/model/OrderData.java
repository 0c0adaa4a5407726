/*
 * Holds a raw order array, the full order list and one list per order state: unpaid, paid,
 * delivered, received and refund. The constructor makes every list empty, so callers can add to
 * them without null checks.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class OrderData extends BaseResponse {

    public JSONArray rawArray;
    public List orders;
    public List unpaidOrders;
    public List paidOrders;
    public List deliveredOrders;
    public List receivedOrders;
    public List refundOrders;

    public OrderData() {
        this.orders = new ArrayList();
        this.unpaidOrders = new ArrayList();
        this.paidOrders = new ArrayList();
        this.deliveredOrders = new ArrayList();
        this.receivedOrders = new ArrayList();
        this.refundOrders = new ArrayList();
    }
}
