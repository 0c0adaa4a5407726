/*
 * Shows a list of coupons in the fragment_select_coupon layout and reports the one the user picks.
 * With no order amount it loads all coupons through loadCoupons. With an amount it loads only
 * those usable for it through loadUsableCoupons. bindAddresses hands a loaded list to
 * CouponAdapter, and getSelectedId and getSelectedAmount read the choice back from that adapter.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.CouponAdapter;
import com.galnolor.mall.request.CouponRequest;
import com.galnolor.mall.widgets.RadioButton;

import java.util.List;

public final class AddressPickerFragment extends Fragment {

    private View backButton;
    private View rootView;
    private String selectedId = "";
    ListView addressList;
    RadioButton selectRadio;
    CouponAdapter adapter;
    View footerView;
    private Double selectedAmount;
    Boolean selectable = false;
    private CouponRequest addressLoader = new CouponRequest();

    public AddressPickerFragment() {

    }

    /**
     * A non-null amount switches loading to the usable-coupon request. selectedId is applied only
     * when bindAddresses gets a true flag.
     */
    public AddressPickerFragment(Double selectedAmount, Boolean selectable, String selectedId) {
        this.selectedAmount = selectedAmount;
        this.selectable = selectable;
        this.selectedId = selectedId;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_select_coupon, null);
            backButton = rootView.findViewById(R.id.top_head_layout_back);
            addressList = (ListView) rootView.findViewById(R.id.coupon_listview);
            footerView = rootView.findViewById(R.id.no_coupon);
            ((TextView) rootView.findViewById(R.id.top_head_layout_title)).setText(R.string.select_coupon);
        }
        ViewGroup viewgroup = (ViewGroup) rootView.getParent();
        if (viewgroup != null) {
            viewgroup.removeView(rootView);
        }
        // Each onCreateView builds a new adapter and starts a new load, so an earlier selection is
        // dropped when the view is recreated.
        adapter = new CouponAdapter(getActivity());
        backButton.setOnClickListener(new BackClickListener(this));
        if (selectedAmount == null) {
            addressLoader.loadCoupons(new StateListener(this));
        } else if (selectedAmount != null) {
            addressLoader.loadUsableCoupons(selectedAmount, new ListListener(this));
        }
        return rootView;
    }


    /**
     * Reads from the adapter, so onCreateView must have run first.
     */
    public final String getSelectedId() {
        return adapter.getSelectedCouponId();
    }

    /**
     * flag is unboxed, so it must be non-null. When it is true, the order amount and preselected
     * id reach the adapter before the list is set.
     */
    protected final void bindAddresses(List list, Boolean flag) {
        if (flag) {
            adapter.setOrderAmount(selectedAmount);
            adapter.setSelectedId(selectedId);
        }
        adapter.setSelectedButton(selectRadio);  //单选框
        adapter.setCoupons(list);    //优惠券 list
        adapter.setSelectable(flag);
        addressList.setAdapter(adapter);
    }

    /**
     * Like getSelectedId, this needs the adapter that onCreateView creates.
     */
    public final Double getSelectedAmount() {
        return adapter.getSelectedMoney();
    }

}
