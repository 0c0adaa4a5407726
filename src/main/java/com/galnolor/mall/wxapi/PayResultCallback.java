/*
 * Drives the UI around the notify-order request: onStart2 shows a transparent dialog, and onResult
 * hides it and picks the next step. When countDown is 1 and the result is a ResultInfo, code 0
 * shows an alert with the server message, whose confirm button (ConfirmClickListener) opens the
 * result screen. Code 4 closes the pay screen and opens the result screen at once. Every other
 * case just closes the entry activity.
 */
package com.galnolor.mall.wxapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.activity.PayResultActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ResultInfo;
import com.galnolor.mall.ui.TransparentDialogFragment;

final class PayResultCallback implements ResultCallback {
    final WXPayEntryActivity activity;
    private final TransparentDialogFragment dialog;


    PayResultCallback(WXPayEntryActivity activity, TransparentDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onStart2() {
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public final void onResult(int countDown, Object result) {
        // Dismissing with state loss allowed works even after the activity has saved its state,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        if (countDown == 1) {
            if (result instanceof ResultInfo) {
                ResultInfo resultInfo = (ResultInfo) result;
                if (resultInfo.resultCode == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    // 设置内容
                    builder.setMessage(resultInfo.resultMessage);
                    // 设置确定按钮
                    builder.setPositiveButton("确定", new ConfirmClickListener(this));
                    // 创建对话框
                    AlertDialog dialog = builder.create();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            activity.finish();
                        }
                    });
                    // 显示对话框
                    dialog.show();
                    // Returning skips the finish below; the activity closes in the dismiss
                    // listener instead, which also runs when the confirm button dismisses the
                    // alert.
                    return;
                }

                if (4 == resultInfo.resultCode) {
                    PayActivity.instance.finish();
                    Intent intent = new Intent(this.activity, PayResultActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
        activity.finish();
    }
}
