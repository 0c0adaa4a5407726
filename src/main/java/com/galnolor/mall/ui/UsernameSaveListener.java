/*
 * Checks the typed nickname and, if it passes, sends it to changeUsername, with
 * UsernameSaveCallback handling the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UsernameSaveListener implements View.OnClickListener {
	final UsernameFragment usernameFragment;
	UsernameSaveListener(UsernameFragment fragment) {
		usernameFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 验证字数和规则
		usernameFragment.username = usernameFragment.usernameEdit.getText().toString();
		// Length counts UTF-16 chars, so a name must be 2 to 12 of them. An empty field gets the
		// empty message rather than the too-short one, while "a" gets too short.
		if (usernameFragment.username.length() == 0) {
			Toast.makeText(usernameFragment.getActivity(), R.string.cannot_be_empty, Toast.LENGTH_SHORT).show();
		} else if (usernameFragment.username.length() > 12) {
			Toast.makeText(usernameFragment.getActivity(), R.string.nickname_too_long, Toast.LENGTH_SHORT).show();
		} else if (usernameFragment.username.length() < 2) {
			Toast.makeText(usernameFragment.getActivity(), R.string.nickname_too_short, Toast.LENGTH_SHORT).show();
		} else {
			// matches() needs the character class to cover the whole input. The name may mix
			// letters, digits, underscore and CJK, so "ab中" is accepted.
			Pattern p = Pattern.compile("[\\w\\u4e00-\\u9fa5]+");
			Matcher m = p.matcher(usernameFragment.username);
			if (!m.matches()) {
				Toast.makeText(usernameFragment.getActivity(), "用户名只能包含汉字、字母或数字", Toast.LENGTH_SHORT).show();
			} else {
				// A name is sent only after it passes every check. Any failure shows one toast and
				// sends nothing.
				usernameFragment.userService.changeUsername(usernameFragment.username, new UsernameSaveCallback(this));
			}
		}
	}
}
