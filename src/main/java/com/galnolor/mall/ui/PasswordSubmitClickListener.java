/*
 * Validates the change-password form and, if every check passes, sends the change through the
 * fragment's ChangeAccountRequest. A PasswordResultListener carrying the new password handles the
 * reply. The checks run in order and stop at the first failure with a toast: old password empty,
 * new password empty, new password length, confirmation empty, confirmation different from the new
 * password.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

final class PasswordSubmitClickListener implements View.OnClickListener{
    final PasswordFragment owner;
    PasswordSubmitClickListener(final PasswordFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        String oldPassword = owner.oldPasswordInput.getText().toString();
        String newPassword = owner.newPasswordInput.getText().toString();
        String confirmPassword = owner.confirmPasswordInput.getText().toString();

        if(oldPassword == null) {
            if(owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), R.string.changing_password_label, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if(oldPassword != null) {
            if(oldPassword.equals("")) {
                Toast.makeText(owner.getActivity(), R.string.changing_password_label, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if(newPassword == null) {
            Toast.makeText(owner.getActivity(), R.string.new_password_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        if(newPassword != null) {
            if(newPassword.equals("")) {
                Toast.makeText(owner.getActivity(), R.string.new_password_hint, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Accepts 6 to 20 characters inclusive. A 5-character "abc12" or a 21-character
                // entry shows the length tip and sends nothing.
                if(newPassword.length() < 6 || newPassword.length() > 20) {
                    Toast.makeText(owner.getActivity(), R.string.password_length_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if(confirmPassword == null) {
            Toast.makeText(owner.getActivity(), R.string.confirm_new_password_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        if(confirmPassword != null) {
            if(confirmPassword.equals("")) {
                Toast.makeText(owner.getActivity(), R.string.confirm_new_password_hint, Toast.LENGTH_SHORT).show();
                return;
            }

            // The comparison is exact and case-sensitive, so "Secret1" against "secret1" stops
            // here.
            if(!confirmPassword.equals(newPassword)) {
                Toast.makeText(owner.getActivity(), R.string.account_exist, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if(!oldPassword.equals("") && newPassword.equals(confirmPassword)) {
            // The new password goes to the result listener so it can be saved locally once the
            // server confirms.
            owner.accountService.changePassword(oldPassword, newPassword,new PasswordResultListener(this,newPassword));
        }
    }
}
