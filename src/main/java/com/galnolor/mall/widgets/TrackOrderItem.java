/*
 * One entry of an order tracking timeline, with an icon, a title, a description, a dot and lines
 * above and below it. onFinishInflate looks up the child views. setData fills texts and colours
 * and can make the title's digits a clickable span, and setLineVisibility shows or hides the
 * lines. Both setters need onFinishInflate to have run first, because the view fields are only
 * assigned there.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;

/**
 * 定单追踪条目
 */
public class TrackOrderItem extends LinearLayout {

    private ImageView iconView;

    private TextView titleText;

    private TextView descText;

    private View topLine;

    private View dot;

    private View bottomLine;

    Context context;
    public TrackOrderItem(Context context) {
        super(context);
        this.context = context;
    }

    public TrackOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TrackOrderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * @param isNumber 标题中的数字是否可点击
     */
    public final void setData(int icon, String title, String desc,
                              int titleColor, int descColor,boolean isNumber) {
        iconView.setImageResource(icon);
        titleText.setText(title);
        Resources res = getResources();
        // titleColor and descColor are colour resource ids, resolved through the view's Resources.
        titleText.setTextColor(res.getColor(titleColor));

		/* 提取标题中的数字并设为可点击 */
        if (isNumber && isNumber) {
            if (titleText != null) {
                String str = titleText.getText().toString();
                int n = str.length();
                int i;
                String num = "";
                if (!TextUtils.isEmpty(str)) {
                    // Collects every digit in order and skips other characters. For "Tel 400-123",
                    // num becomes "400123".
                    for (i = 0; i < n; i++) {
                        if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                            num +=str.charAt(i);
                        }
                    }
                }
                // The span is found only if the digits are contiguous in the title. For "Tel
                // 400-123", indexOf returns -1 and no span is added, while for "Tel 4001234" the
                // span covers indices 4 to 11. With no digits, num is empty, indexOf returns 0,
                // and a zero-length span is added at 0.
                i = str.indexOf(num);

                SpannableString sp = new SpannableString(str);

                if (i >= 0) {
                    sp.setSpan(new PhoneClickableSpan(this, num), i, i + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleText.setText(sp);
                // LinkMovementMethod lets the clickable span receive taps; without it the number
                // only looks like plain text.
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        descText.setText(desc);
        descText.setTextColor(res.getColor(descColor));
    }

    public final void setLineVisibility(boolean top, boolean bottom) {
        topLine.setVisibility(top ? VISIBLE : INVISIBLE);
        // The dot is always visible, and only the lines follow the arguments. INVISIBLE rather
        // than GONE keeps the space the lines take in the layout.
        dot.setVisibility(VISIBLE);
        bottomLine.setVisibility(bottom ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        dot = findViewById(R.id.dot);
        topLine = findViewById(R.id.topLine);
        iconView = (ImageView) findViewById(R.id.icon);
        titleText = (TextView) findViewById(R.id.title);
        descText = (TextView) findViewById(R.id.description);
        bottomLine = findViewById(R.id.bottomLine);


    }

}
