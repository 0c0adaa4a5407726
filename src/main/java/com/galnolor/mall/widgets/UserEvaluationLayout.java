/*
 * Shows one user review. Child views are bound by id in initViews, called after inflation and also
 * by the three-argument constructor. setEvaluationValue fills them from a map of strings keyed
 * stars, content, reply, username and uptime. It adds one lit star image per star, hides the
 * content when it is empty, and shows the reply block, with a merchant-explanation prefix, only
 * when the reply is not empty.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;

import java.util.Map;

/**
 * 评价列表
 *
 * **/
public class UserEvaluationLayout extends LinearLayout {

    /**
     * Left margin in pixels before each star image.
     */
    private static final int systemStarParams = 0x03;

    private TextView usernameText;
    private TextView contentText;
    private TextView uptimeText;
    private LinearLayout starsContainer;
    private View replyContainer;
    private TextView replyText;


    public UserEvaluationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserEvaluationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Binds views at construction; onFinishInflate repeats the lookup once the children exist.
        initViews();
    }

    public UserEvaluationLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        contentText = (TextView) findViewById(R.id.content);
        starsContainer = (LinearLayout) findViewById(R.id.starContainer);
        usernameText = (TextView) findViewById(R.id.username);
        uptimeText = (TextView) findViewById(R.id.uptime);
        replyContainer = findViewById(R.id.replyContainer);
        replyText = (TextView) findViewById(R.id.reply);
    }

    /**
     * 显示用户评价视图
     *
     * 参数 map 评价数据
     * **/
    public void setEvaluationValue(Map map) {
        // stars must be a numeric string. "3" adds three star images, and "0" or a negative value
        // adds none.
        int startCount = Integer.valueOf((String) map.get("stars"));
        String content = (String) map.get("content");

        // A single LayoutParams instance is shared by all star images.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(UserEvaluationLayout.systemStarParams, 0, 0, 0);

        if (startCount > 0) {
            // The container is not cleared first, so each call appends startCount more images.
            for (int i = 0; i < startCount; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(lp);
                iv.setImageResource(R.drawable.review_star_lit);
                starsContainer.addView(iv);
            }
        }

        // An empty content string hides the text view with GONE, so it takes no space in the row.
        if (!content.equals("")) {
            contentText.setText((CharSequence) map.get("content"));
        } else if (content.equals("")) {
            contentText.setVisibility(View.GONE);
        }


        String reply = (String) map.get("reply");

        // reply must be non-null. Both branches set visibility explicitly, so a reused view shows
        // or hides the block correctly.
        if (reply.equals("")) {
            replyContainer.setVisibility(View.GONE);
        } else if (!reply.equals("")) {
            replyContainer.setVisibility(View.VISIBLE);
            // The prefix reads "Merchant explanation:".
            replyText.setText("商家解释：" + (String) map.get("reply"));
        }

        usernameText.setText((CharSequence) map.get("username"));
        uptimeText.setText((CharSequence) map.get("uptime"));
    }
}
