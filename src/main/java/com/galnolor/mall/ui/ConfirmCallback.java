/*
 * Handles the server reply to the final pay-password change sent by SendOrConfirmClickListener.
 * Status 1 updates the stored account and returns to the settings fragment recorded in
 * VerifyCodeFragment.fragmentIndex. Status 0 with a BaseResponse shows its errorDesc as a toast.
 * Any other status or result is ignored.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class ConfirmCallback
        implements ResultCallback
{
    final SendOrConfirmClickListener listener;

    ConfirmCallback(SendOrConfirmClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onStart2()
    {
    }

    @Override
    public final void onResult(int status, Object result)
    {
        if (status == 1)
        {
            // If the fragment is detached it has no activity, and then nothing is saved or shown
            // even though the change succeeded.
            if (this.listener.fragment.getActivity() != null)
            {
                // On success the saved user info gets payPsdFlag 1 and the current agreement
                // flag, then the keyboard closes and the stored fragment is shown.
                UserAccount account = UserPrefs.getInstance(this.listener.fragment.getActivity()).getUserInfo();
                account.payPsdFlag = 1;
                account.noNeedPayPsd = this.listener.fragment.agreed;
                UserPrefs.getInstance(this.listener.fragment.getActivity()).saveUserInfo(account);
                // Hiding the keyboard needs codeBox6's window token, so it is skipped when that
                // box was never bound. The cast on the next line requires the host activity to be
                // a SettingActivity.
                if (this.listener.fragment.codeBox6 != null)
                    ((InputMethodManager)this.listener.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.listener.fragment.codeBox6.getWindowToken(), 0);
                ((SettingActivity)this.listener.fragment.getActivity()).showFragment(VerifyCodeFragment.fragmentIndex);
            }
        }
        else if ((status == 0) && (result != null) && ((result instanceof BaseResponse)))
        {
            BaseResponse response = (BaseResponse)result;
            Toast.makeText(this.listener.fragment.getActivity(), response.errorDesc, Toast.LENGTH_SHORT).show();
        }
    }
}
