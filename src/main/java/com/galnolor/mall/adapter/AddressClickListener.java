/*
 * Forwards a click on an ItemAdapter row to the owner's selectionListener2, passing the position
 * fixed when this listener was made.
 */
package com.galnolor.mall.adapter;

import android.view.View;

final class AddressClickListener implements View.OnClickListener {

    final ItemAdapter owner;

    private final int position;

    AddressClickListener(final ItemAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.selectionListener2.onPositionSelected(this.position);
    }

}
