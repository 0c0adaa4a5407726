package com.galnolor.mall.ui;

import android.support.v4.app.DialogFragment;

/**
 * The dialog that DialogDismissClickListener closes. Nothing in the app shows it (a missing
 * address is asked for by AddressRequiredCallback's alert); only its dismiss() is called.
 */
public final class AddressRequiredDialog extends DialogFragment {
}
