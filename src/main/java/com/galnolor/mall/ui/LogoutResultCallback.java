package com.galnolor.mall.ui;

import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.request.RequestManager;

final class LogoutResultCallback implements ResultCallback {
    final LogoutClickListener owner;

    LogoutResultCallback(final LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final int code, final Object object) {
        // Any answer clears the in-flight flag, so a failed logout can be tried again. On success,
        // the login state and the stored user info are cleared, then the host activity closes.
        this.owner.owner.loggingOut = Boolean.valueOf(false);
        if(code == 1) {
            RequestManager.getInstance().running = false;
            UserPrefs.getInstance(this.owner.owner.getActivity()).clearUserInfo();
            if(this.owner.owner.getActivity() != null) {
                this.owner.owner.getActivity().finish();
            }
        }

    }

    @Override
    public final void onStart2() {
    }
}
