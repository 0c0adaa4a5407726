/*
 * Click handler that closes the apply-after-sale screen by finishing its activity, whichever view
 * was clicked.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ApplyFinishClickListener implements View.OnClickListener {
    final ApplyAfterSaleActivity activity;

    ApplyFinishClickListener(ApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
