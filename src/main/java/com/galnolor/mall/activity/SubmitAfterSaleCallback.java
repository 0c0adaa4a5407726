/*
 * Shows a transparent loading dialog while an after-sale request is submitted and dismisses it on
 * any result. Code -1 shows a network failure dialog. Otherwise an AfterSalesData result either
 * confirms success with a dialog whose button finishes the activity, or, for code 0, shows the
 * server's error text in a centred toast.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.AfterSalesData;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.ui.ConfirmDialogFragment;
import com.galnolor.mall.ui.TransparentDialogFragment;

final class SubmitAfterSaleCallback implements ResultCallback {
    final SubmitApplyAfterSaleActivity activity;
    TransparentDialogFragment loadingDialog;

    SubmitAfterSaleCallback(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
        this.loadingDialog = new TransparentDialogFragment();
    }

    @Override
    public final void onStart2() {
        loadingDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public final void onResult(int code, Object data) {
        // dismissAllowingStateLoss avoids an exception if the result arrives after the activity
        // has saved its state.
        loadingDialog.dismissAllowingStateLoss();
        if (code == -1) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(
                    "提交失败", "当前网络环境差，请稍候再试！");
            dialog.show(activity.getSupportFragmentManager(), "");
        } else {
            if (data instanceof AfterSalesData) {
                AfterSalesData dataSet = (AfterSalesData) data;
                if (code == 1) {
                    // 提示信息
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment(
                            "提交成功", "申请售后成功，客服将在24小时内与您本人联系", new SubmitDialogFinishListener(this));
                    dialog.show(activity.getSupportFragmentManager(), "");
                    // Not cancelable, so back or an outside tap cannot close it; the only way out
                    // is the button that finishes the activity.
                    dialog.setCancelable(false);

                    // The result code handed back to the launching activity is the value of
                    // photoLimit.
                    activity.setResult(SubmitApplyAfterSaleActivity.photoLimit);
                } else if (code == 0) {
                    MessageToast toast = new MessageToast(activity,
                            dataSet.errorDesc);
                    toast.centerToast();
                    toast.toast.show();
                }
            }
        }
    }

}
