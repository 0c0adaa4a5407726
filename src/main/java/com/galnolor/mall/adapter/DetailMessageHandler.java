/*
 * Sets the favorite icon, the label and the collected state of ProductDetailPagerAdapter in answer
 * to messages from the collect and evaluation callbacks. Message 0 binary searches the pid-sorted
 * evaluations for the current productId. A hit stores that entry's id as collectId and shows the
 * orange collected look; a miss shows the plain look. Message 1 always resets to not collected.
 * The list must already be sorted ascending by pid, as sortByPid does, when message 0 arrives.
 */
package com.galnolor.mall.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galnolor.mall.R;

import java.util.Map;

final class DetailMessageHandler extends Handler {

    final ProductDetailPagerAdapter owner;

    DetailMessageHandler(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(final Message msg) {

        // For message 0, if either favorite view is unset, which is the case before page 0 has
        // been instantiated, the message is only logged.
        if (msg.what == 0) {

            if (owner.favoriteIcon != null && owner.favoriteText != null) {

                // A null evaluations list leaves the state and the views unchanged.
                if (owner.evaluations != null) {

                    // 二分法查找
                    int size = owner.evaluations.size();
                    int pid = owner.productId;
                    int mid = 0;
                    int result = -1;

                    int start = 0;
                    int end = size -1;

                    while (true) {
                        if (start > end) {
                            break;
                        }

                        // Example: with pids [3, 7, 9, 12] and productId 9, mid 1 reads 7, which
                        // is less than 9, so start becomes 2; then mid (2 + 3) / 2 = 2 reads 9, a
                        // hit.
                        mid = (start + end) / 2;
                        // Each pid is a decimal string; a missing or non-numeric pid throws
                        // NumberFormatException.
                        int apid = Integer.parseInt((String) ((Map) owner.evaluations.get(mid)).get("pid"));

                        if (apid == pid) {
                            result = mid;
                            break;
                        }

                        if (apid < pid) {
                            start = mid + 1;
                        } else {
                            end = mid - 1;
                        }
                    }

                    if (result != -1) {
                        // mid still points at the hit here, because the loop breaks right after
                        // setting result.
                        owner.collectId = (String) ((Map) owner.evaluations.get(mid)).get("id");
                        owner.collected = true;
                        owner.favoriteText.setText("已收藏");
                        owner.favoriteText.setTextColor(Color.parseColor("#ff9900"));

                        owner.favoriteIcon.setBackgroundResource(R.drawable.ic_favorite_selected);

                    } else {

                        // A miss does not clear collectId, so it may keep an earlier value.
                        owner.collected = false;
                        owner.favoriteText.setText("收藏");
                        owner.favoriteText.setTextColor(Color.parseColor("#000000"));

                        owner.favoriteIcon.setBackgroundResource(R.drawable.ic_favorite);
                    }

                } 

            } else {

                Log.v("button", "button is null");

            }
        } else if (msg.what == 1) {

            // Unlike message 0, this path accepts either view being null and updates whichever one
            // exists.
            owner.collected = false;

            if (owner.favoriteText != null) {
                owner.favoriteText.setText("收藏");
                owner.favoriteText.setTextColor(Color.parseColor("#000000"));
            }

            if (owner.favoriteIcon != null) {
                owner.favoriteIcon.setBackgroundResource(R.drawable.ic_favorite);
            }
        }
    }

}
