/*
 * Starts a logout request when the logout button is tapped, and blocks a second request while one
 * is in flight.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
    final ProfileFragment2 owner;

    LogoutClickListener(final ProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // LogoutResultCallback resets this flag on every answer.
        if(!this.owner.loggingOut.booleanValue()) {
            this.owner.loggingOut = Boolean.valueOf(true);
        }
        else {
            return;
        }

        this.owner.userService.logout(new LogoutResultCallback(this));
    }
}
