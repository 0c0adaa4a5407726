/*
 * Starts and finishes a game round against the game endpoints and parses both replies into a
 * ProductDetail2, reusing its product fields for game data. startGame and overGame each build a
 * fresh params map with sid and gameid, and overGame also adds level; parseResponse picks the
 * start or over branch by url suffix. On a network failure a toast is shown before -1 is returned
 * as the fail code.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ProductDetail2;

public final class GameRequest extends BaseRequest {
    @Override
    protected final int getFailCode()
    {
        Toast.makeText(this.context, R.string.network_request_failed, Toast.LENGTH_LONG).show();
        return -1;
    }
    @Override
    protected final BaseResponse parseResponse(JSONObject jsonObject)
    {
        ProductDetail2 pdi = new ProductDetail2();
        if (this.url.endsWith("/mobile/control/game/start.php")) {
            try
            {
                pdi.succeed = jsonObject.getInt("succeed");
                if (pdi.succeed == 1)
                {
                    // Fields are reused: title holds image1, subtitle holds image2, description
                    // holds the game name and sales holds the reward count.
                    pdi.title = jsonObject.getString("image1");
                    pdi.subtitle = jsonObject.getString("image2");
                    pdi.description = jsonObject.getString("name");
                    JSONArray temp = jsonObject.getJSONArray("reward");
                    pdi.sales = temp.length();
                    // images gets one slot more than the reward count so that levels from 0 to
                    // that count fit; for example, three rewards at levels 1, 2 and 3 give a
                    // length-4 array with slot 0 left null.
                    int i = temp.length();
                    // Reward descriptions are indexed by their level
                    pdi.images = new String[i + 1];
                    for (int j = 0; j < i; j++)
                    {
                        JSONObject reward = temp.getJSONObject(j);
                        int level = reward.getInt("level");
                        // Levels outside the array, such as 4 with three rewards or any negative
                        // level, are skipped rather than throwing.
                        if (level >= 0 && level < pdi.images.length)
                            pdi.images[level] = reward.getString("reward_desc");
                    }
                    return pdi;
                }
                // A succeed value other than 0 or 1 returns pdi with only succeed set.
                if (pdi.succeed == 0)
                {
                    pdi.errorCode = jsonObject.getInt("error_code");
                    pdi.errorDesc = jsonObject.getString("error_desc");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                return pdi;
            }
            return pdi;
        }
        if (this.url.endsWith("/mobile/control/game/over.php")) {
            try
            {
                pdi.succeed = jsonObject.getInt("succeed");
                if (pdi.succeed == 1)
                {
                    // On success the desc text of the over reply is stored in imageUrl.
                    pdi.imageUrl = jsonObject.getString("desc");
                    return pdi;
                }
                if (pdi.succeed == 0)
                {
                    pdi.errorCode = jsonObject.getInt("error_code");
                    pdi.errorDesc = jsonObject.getString("error_desc");
                    return pdi;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        // A url matching neither endpoint, or a JSON error in the over branch, returns pdi as
        // filled so far.
        return pdi;
    }
    public final void startGame(String proId, ResultCallback callback)
    {
        this.url = "http://www.shop.example/mobile/control/game/start.php";
        this.method = Method.POST;
        this.params = new HashMap<String, String>();
        this.params.put("sid", this.sessionId);
        this.params.put("gameid", proId);
        send(callback);
    }
    public final void overGame(String proId, String result, ResultCallback callback)
    {
        this.url = "http://www.shop.example/mobile/control/game/over.php";
        this.method = Method.POST;
        this.params = new HashMap<String, String>();
        this.params.put("sid", this.sessionId);
        // result is sent as the level reached.
        this.params.put("level", result);
        this.params.put("gameid", proId);
        send(callback);
    }
}
