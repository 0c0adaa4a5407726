/*
 * Switches the saved-product list between browsing and editing. The mode lives only in the header
 * label: "编辑" becomes "完成" and shows the check boxes through setHideCheck(false), while "完成"
 * reverses both. Any other label text does nothing, and the label still flips when no adapter
 * exists.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class EditToggleListener implements View.OnClickListener {

    final CollectFragment fragment;

    EditToggleListener(CollectFragment collectFragment) {
        fragment = collectFragment;
    }

    @Override
    public final void onClick(View view) {
        String s = fragment.editText.getText().toString();
        if (s.equals("编辑")) {
            fragment.editText.setText("完成");
            if (fragment.adapter != null) {
                fragment.adapter.setHideCheck(Boolean.valueOf(false));
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        } else if (s.equals("完成")) {
            fragment.editText.setText("编辑");
            if (fragment.adapter != null) {
                fragment.adapter.setHideCheck(Boolean.valueOf(true));
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
