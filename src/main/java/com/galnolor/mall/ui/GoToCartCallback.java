/*
 * Retry action given to the order list's error pages: on completion it opens MainActivity with
 * IntentTOCARTPOSITION set to 0, and it does nothing once the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.content.Intent;

import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.listener.CompleteCallback;

final class GoToCartCallback implements CompleteCallback {

  final OrderListFragment fragment;

  GoToCartCallback(OrderListFragment orderListFragment) {
    super();
    this.fragment = orderListFragment;
  }

  @Override
  public final void onComplete() {
    if (this.fragment.getActivity() != null) {
      Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
      intent.putExtra("IntentTOCARTPOSITION", 0);
      this.fragment.startActivity(intent);
    }
  }
}
