/*
 * Holds an order's logistics tracking and the delivery price rules, each filled from a JSON reply
 * by its own parse method. parseLogistics fills the instance fields and the step list, while
 * parsePriceRules replaces the static priceRules list seen by all instances. Both read the payload
 * when succeed is 1 and read error_code and error_desc otherwise.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogisticsInfo extends BaseResponse implements Serializable {

    /**
     * Static, so a parsePriceRules call on any instance replaces the rules for all of them; it
     * stays null until the first successful call.
     */
    public static List priceRules;
    public Map latestLogistics;
    public String deliverTime;
    public String deliverType;
    public List logisticsList;
    public int status;

    public LogisticsInfo() {
        this.logisticsList = new ArrayList();
        this.latestLogistics = new HashMap();
    }

    public final void parseLogistics(JSONObject json) {
        HashMap entry;
        try {
            this.succeed = json.getInt("succeed");
            if (1 == this.succeed) {
                this.status = json.getInt("status");
                this.deliverTime = json.getString("deliver_time");
                this.deliverType = json.getString("deliver_type");

                JSONArray jsonArray = json.getJSONArray("logistics");
                int i = jsonArray.length();
                for (int j = 0; j < i; j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    entry = new HashMap();
                    entry.put("time", jsonObject.getString("time"));
                    entry.put("desc", jsonObject.getString("desc"));
                    // Appends, so a second call on the same object adds to the earlier entries.
                    this.logisticsList.add(entry);
                    // The last array element is kept as latestLogistics; with three steps that is
                    // index 2. An empty array leaves the empty map from the constructor.
                    if (j == i - 1)
                        this.latestLogistics = entry;
                }
            } else {
                this.errorCode = json.getInt("error_code");
                this.errorDesc = json.getString("error_desc");
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public final void parsePriceRules(JSONObject json) {
        HashMap rule;
        try {
            this.succeed = json.getInt("succeed");
            if (1 == this.succeed) {
                JSONArray jsonArray = json.getJSONArray("list");
                int i = jsonArray.length();
                // The list is made before the loop, so a JSON error partway through leaves
                // priceRules with only the rules read so far.
                this.priceRules = new ArrayList();
                for (int j = 0; j < i; j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    rule = new HashMap();
                    rule.put("max", Double.valueOf(jsonObject.getDouble("max")));
                    rule.put("min", Double.valueOf(jsonObject.getDouble("min")));
                    rule.put("logistics_price", Double.valueOf(jsonObject.getDouble("logistics_price")));
                    this.priceRules.add(rule);
                }
            } else {
                this.errorCode = json.getInt("error_code");
                this.errorDesc = json.getString("error_desc");
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }
}
