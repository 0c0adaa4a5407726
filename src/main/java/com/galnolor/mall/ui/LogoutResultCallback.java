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
        // On success, the login state, the stored user info and the in-flight flag are cleared,
        // then the host activity closes. Other codes change nothing.
        if(code == 1) {
            RequestManager.getInstance().running = false;
            UserPrefs.getInstance(this.owner.owner.getActivity()).clearUserInfo();
            this.owner.owner.loggingOut = Boolean.valueOf(false);
            if(this.owner.owner.getActivity() != null) {
                this.owner.owner.getActivity().finish();
            }
        }

    }

    @Override
    public final void onStart2() {
    }
}
