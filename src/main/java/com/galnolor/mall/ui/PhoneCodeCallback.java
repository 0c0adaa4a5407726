/*
 * Handles the first registration request sent by PhoneInputFragment. onStart2 shows a transparent
 * progress dialog; onResult dismisses it, then acts on the result code if the fragment is still
 * attached. Code 1 passes the phone number to the fragment's StateListener, code 0 with error code
 * 5 offers a dialog to go to login, and code -1 shows a network-failure toast. Any other code or
 * error code does nothing visible.
 */
package com.galnolor.mall.ui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class PhoneCodeCallback
  implements ResultCallback
{
  final PhoneInputFragment fragment;
  private final TransparentDialogFragment dialog;
  private final String phone;

  PhoneCodeCallback(PhoneInputFragment fragment, TransparentDialogFragment dialog, String phone)
  {
    this.fragment = fragment;
    this.dialog = dialog;
    this.phone = phone;
  }

  @Override
  public final void onStart2()
  {
    this.dialog.show(this.fragment.getChildFragmentManager(), "");
  }

  @Override
  public final void onResult(int code, Object result)
  {
    this.dialog.dismiss();
    if (this.fragment.getActivity() == null) {
      return;
    }

    if (code == 1)
    {
      if (this.fragment.listener != null) {
        this.fragment.listener.onStartWith(this.phone);
      }
    }
    else if (code == 0)
    {
      // On code 0 the result must be a BaseResponse; the cast throws on anything else.
      BaseResponse response = (BaseResponse)result;

      if (response.errorCode == 5) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        builder.setTitle(R.string.dialog_title_tip).setMessage(R.string.phone_already_registered)
          .setPositiveButton(R.string.go_login, new DialogConfirmListener(this)).setNegativeButton(R.string.dialog_cancel, new DialogCancelListener(this));

        builder.create().show();
      }
    }
    else if (code == -1)
    {
      Resources resources = this.fragment.getResources();
      Toast.makeText(this.fragment.getActivity(), resources.getString(R.string.network_request_failed), Toast.LENGTH_SHORT).show();
    }
  }
}
