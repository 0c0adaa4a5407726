/*
 * Handles a tap on a reason option: the clicked view must be a TextView, and its text becomes the
 * selected reason after the reason popup closes.
 */
package com.galnolor.mall.activity;

import android.view.View;
import android.widget.TextView;

final class OptionClickListener implements View.OnClickListener {
    final SubmitApplyAfterSaleActivity activity;

    OptionClickListener(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TextView text = (TextView) v;
        activity.reasonPopup.dismiss();
        activity.reasonText.setText(text.getText());
    }
}
