/*
 * Shows one order's detail and the actions allowed on it. onCreateView builds the views once and
 * calls loadOrder, which sends a logistics request and a detail request that both report back to
 * this fragment's onResult. onResult tells the two replies apart by the type of data, fills the
 * adapter, and uses the status text to choose which buttons show and what they say. onClick then
 * dispatches on the buttons' current text, opening tracking or evaluation screens or a confirm
 * dialog whose listener sends an order action. Those actions' callbacks set pendingAction and call
 * refreshOrder, and OrderDetailRefreshCallback acts on it after the list reloads.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.EvaluateOrderActivity;
import com.galnolor.mall.activity.SubmitApplyAfterSaleActivity;
import com.galnolor.mall.activity.TrackOrderActivity;
import com.galnolor.mall.adapter.OrderDetailAdapter;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.LogisticsInfo;
import com.galnolor.mall.model.OrderDetail;
import com.galnolor.mall.request.LogisticsRequest;
import com.galnolor.mall.request.OrderDetailRequest;
import com.galnolor.mall.request.OrderRequest;

import java.util.Map;

public final class OrderDetailFragment extends Fragment implements View.OnClickListener, ResultCallback {

  /**
   * Static, so every instance shares it: OrderDetailRefreshCallback sets it true after any
   * successful list reload, and onCreateView resets it to false when it builds a new view.
   */
  public static boolean sRefreshOnResume;
  private View rootView;
  private ListView listView;
  private OrderDetailAdapter adapter;
  private Button primaryButton;
  private Button secondaryButton;
  private LinearLayout actionLayout;
  private LinearLayout bottomLayout;
  /**
   * Package-private so the dialog listeners can pass it to processOrder; while it is null,
   * loadOrder sends nothing.
   */
  String orderId;
  private OrderDetail orderDetail;
  private LogisticsInfo goodsData;
  private LogisticsRequest orderPresenter = new LogisticsRequest();
  private OrderDetailRequest refreshPresenter = new OrderDetailRequest();
  /**
   * Shared instance; the dialog listeners send order actions through it, and refreshOrder reloads
   * the list through it.
   */
  OrderRequest orderManager = OrderRequest.getInstance();

  // Order action that was last confirmed, checked once the order list has been reloaded
  String pendingAction = "";

  static {
    sRefreshOnResume = false;
  }

  /**
   * Both requests use this fragment as callback, and onResult branches on the result's type, so
   * each reply is handled on its own whichever arrives first.
   */
  final void loadOrder() {
    if (this.orderId != null) {
      this.orderPresenter.loadLogistics(this.orderId, this);
      this.refreshPresenter.loadOrderDetail(this, this.orderId);
    }
  }

  /**
   * Reloads the whole order list rather than this detail; the next step depends on pendingAction
   * as read by OrderDetailRefreshCallback.
   */
  final void refreshOrder() {
    this.orderManager.loadOrderList(new OrderDetailRefreshCallback(this));
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    // Only state 1 is handled; any other state, and data of neither expected type, leaves the
    // screen as it is.
    if (state == 1) {
      if (!(data instanceof OrderDetail)) {
        if (data instanceof LogisticsInfo) {
          this.goodsData = (LogisticsInfo) data;
          this.adapter.setOrder(this.goodsData);
          this.adapter.notifyDataSetChanged();
        }
        return;
      }
      this.orderDetail = (OrderDetail) data;
      if (this.orderDetail != null) {
        // Hands the order's reason list to the after-sale screen through a static setter, so the
        // list is already there when that screen is opened.
        SubmitApplyAfterSaleActivity.setReasons(this.orderDetail.getReasonList());
        Map order = this.orderDetail.getDetail();
        Object tempStatus = order.get("statu_text");
        // The detail map must hold a statu_text entry, since toString is called on it directly.
        String orderStatus = tempStatus.toString();
        this.adapter.clear();
        this.adapter.addDetails(order);
        // The adapter is attached to the list only here, so the list shows nothing until a detail
        // reply arrives.
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        // The status text decides the buttons.
        if (OrderKeys.statusWaitingShip.equals(orderStatus)) {
          // This secondary text matches the third check in onClick, so pressing it opens the
          // ReceiveDialogListener dialog.
          this.bottomLayout.setVisibility(View.VISIBLE);
          this.secondaryButton.setText(R.string.order_detail_recevie);
          this.actionLayout.setVisibility(View.GONE);
        } else if (OrderKeys.statusShipping.equals(orderStatus)) {
          // Both texts match checks in onClick: the primary button opens TrackOrderActivity and
          // the secondary button opens the ReturnDialogListener dialog. The primary button gets a
          // click listener only in this branch and in the buyer-comment "0" case.
          this.actionLayout.setVisibility(View.VISIBLE);
          this.bottomLayout.setVisibility(View.VISIBLE);
          this.primaryButton.setText(OrderKeys.statusTracking);
          this.secondaryButton.setText(OrderKeys.actionConfirmReceipt);
          this.primaryButton.setOnClickListener(this);
        } else if (OrderKeys.statusOrderCancelled.equals(orderStatus)) {
          this.bottomLayout.setVisibility(View.VISIBLE);
          this.secondaryButton.setText(R.string.quit_apply_cancel);
        } else {
          // Reached for completed and for any status not matched above; only completed changes the
          // layouts and texts.
          if (OrderKeys.statusCompleted.equals(orderStatus)) {
            this.actionLayout.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.primaryButton.setText(R.string.order_detail_receive);
            this.secondaryButton.setText(R.string.quit_apply_cancel);
          }
          // Read for every status that falls into this branch, so the map must hold this key
          // there. "0" makes the primary button active and highlighted, "1" shows it as already
          // evaluated and unclickable, and any other value leaves it as set above.
          String tempAction = order.get(OrderKeys.buyerCommentKey).toString();
          if (tempAction.equals("0")) {
            this.primaryButton.setOnClickListener(this);
            this.primaryButton.setBackgroundResource(R.drawable.btn_ff9900);
            this.primaryButton.setTextColor(this.primaryButton.getResources().getColor(R.color.white));
          } else if (tempAction.equals("1")) {
            this.primaryButton.setClickable(Boolean.FALSE);
            this.primaryButton.setText(R.string.evaluation_done);
            this.primaryButton.setBackgroundResource(R.drawable.shape_light_gray_color);
            this.primaryButton.setTextColor(Color.parseColor("#bbbbbb"));
          }
        }
      }
    }
  }

  /**
   * Must be called before the view is first created, because onCreateView calls loadOrder only
   * once and loadOrder skips a null id.
   */
  public final void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  /**
   * On result code 1 the list is reloaded, and request code 1 also reloads logistics and switches
   * the display to completed. For every request code, the primary button is shown as evaluated and
   * the host activity's result is set to 1. For example, EvaluateOrderActivity is started with
   * request code 0, so a result of 1 from it reloads the list and greys the button but skips the
   * logistics block.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (getActivity() != null) {
      if (resultCode == 1) {
        refreshOrder();
        if (requestCode == 1) {
          this.orderPresenter.loadLogistics(this.orderId, this);
          this.adapter.setStatusText(OrderKeys.statusCompleted);
          this.adapter.notifyDataSetChanged();
          this.actionLayout.setVisibility(View.VISIBLE);
          this.bottomLayout.setVisibility(View.VISIBLE);
          this.secondaryButton.setText(R.string.quit_apply_cancel);
        }
        this.primaryButton.setText(getResources().getString(R.string.evaluation_done));
        this.primaryButton.setClickable(Boolean.FALSE);
        this.primaryButton.setBackgroundResource(R.drawable.shape_light_gray_color);
        this.primaryButton.setTextColor(Color.parseColor("#bbbbbb"));
        getActivity().setResult(1);
      }
      if (requestCode == 0 && resultCode == SubmitApplyAfterSaleActivity.photoLimit) {
        loadOrder();
      }
    }
  }

  /**
   * Dispatches on the button's id and then on its current text, so the text chosen in onResult
   * also serves as the action state; a text that matches no check does nothing.
   */
  @Override
  public final void onClick(View v) {
    if (getActivity() != null) {
      if (v.getId() == R.id.order_detail_btn_primary) {
        if (OrderKeys.statusTracking.equals(this.primaryButton.getText())) {
          Intent intent = new Intent(getActivity(), TrackOrderActivity.class);
          Bundle bundle = new Bundle();
          // This text is set only in onResult after orderDetail is assigned, so the detail map is
          // present when this runs.
          bundle.putString("order_id", this.orderDetail.getDetail().get("id").toString());
          intent.putExtras(bundle);
          startActivity(intent);
        } else if (OrderKeys.actionReview.equals(this.primaryButton.getText())) {
          Intent intent2 = new Intent(getActivity(), EvaluateOrderActivity.class);
          intent2.putExtra("BundleKeyOrderId", this.orderId);
          // Request code 0 routes the reply to onActivityResult.
          startActivityForResult(intent2, 0);
        }
      }
      if (v.getId() == R.id.order_detail_btn_second) {
        // Each dialog gets a different listener, and each listener sends a different orderActions
        // entry on its positive button: [1] here, [0] for confirm receipt and [2] for the receive
        // text.
        if (OrderKeys.actionDeleteOrder.equals(this.secondaryButton.getText())) {
          new ConfirmDialogFragment(getActivity().getString(R.string.confirm_delete_order_title),
                  getActivity().getString(R.string.confirm_delete_order_message),
                  "\u662f",
                  "\u5426", new CancelDialogListener(this))
                  .show(
                          getActivity().getSupportFragmentManager(), "");
        } else if (OrderKeys.actionConfirmReceipt.equals(this.secondaryButton.getText())) {
          new ConfirmDialogFragment(getActivity().getString(R.string.delete_request_order_title),
                  getActivity().getString(R.string.delete_request_title),
                  "\u662f", "\u5426",
                  new ReturnDialogListener(this)).show(getActivity().getSupportFragmentManager(), "");
        } else if (getActivity().getString(R.string.order_detail_recevie).equals(
                this.secondaryButton.getText())) {
          new ConfirmDialogFragment(getActivity().getString(R.string.order_detail_recevie),
                  getActivity().getString(R.string.order_detail_recevie_hint),
                  "\u662f",
                  "\u5426",
                  new ReceiveDialogListener(this)).show(
                          getActivity().getSupportFragmentManager(), "");
        }
      }
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    // The root view is cached, so view lookups and loadOrder run only on the first call; later
    // calls return the same view.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
      this.rootView.findViewById(R.id.order_detail_btn_back)
              .setOnClickListener(new OrderDetailBackListener(this));
      this.primaryButton = (Button) this.rootView.findViewById(R.id.order_detail_btn_primary);
      this.actionLayout = (LinearLayout) this.rootView.findViewById(R.id.order_detail_btn_layout);
      // Both button areas start hidden until onResult decides which to show.
      this.actionLayout.setVisibility(View.GONE);
      this.bottomLayout = (LinearLayout) this.rootView
              .findViewById(R.id.order_detail_bottom_layout);
      this.bottomLayout.setVisibility(View.GONE);
      this.secondaryButton = (Button) this.rootView.findViewById(R.id.order_detail_btn_second);
      // The secondary button always has this listener; the primary button gets one only from
      // onResult.
      this.secondaryButton.setOnClickListener(this);
      this.listView = (ListView) this.rootView.findViewById(R.id.order_detail_list);
      // Created before loadOrder because onResult writes into it.
      this.adapter = new OrderDetailAdapter(getActivity());
      loadOrder();
      sRefreshOnResume = false;
    }
    return this.rootView;
  }
}
