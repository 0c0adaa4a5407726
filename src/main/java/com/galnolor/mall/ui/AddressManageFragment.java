/*
 * Shows the user's delivery addresses in one of two modes: managing them, or selecting one. The
 * chosen address is kept in DeliverManager's shared filter. The selectMode flag decides the title,
 * which header views are visible and the adapter view type, 1 for managing and 2 for selecting.
 * The constructor sets the flag and toggleEditMode flips it. Address data is pushed in through
 * handleResult, which either fills the list or, for error code 13, shows the empty view and may
 * open AddAddress. onCreateView must run before handleResult or toggleEditMode, since both use the
 * views it looks up.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.AddAddress;
import com.galnolor.mall.adapter.ItemAdapter;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.model.DeliverManager;
import com.galnolor.mall.model.SearchResult;

import java.util.List;

/**
 * 收货地址管理
 */
public final class AddressManageFragment extends Fragment implements View.OnClickListener {
    /**
     * Created lazily in handleResult or toggleEditMode and reused afterwards; a mode change only
     * switches its view type.
     */
    private ItemAdapter adapter;
    private ListView addressList;
    private View backButton;
    TextView titleText;
    TextView editText;
    View actionView;
    private Button addButton;
    private ProgressBar progressBar;
    private View emptyView;
    private View rootView;
    /**
     * True while picking an address, false while managing the list; flipped by toggleEditMode.
     */
    boolean selectMode;
    boolean fromEdit;
    /**
     * Id of the chosen address. toggleEditMode replaces it with the default address's id when it
     * cannot be found in the loaded list.
     */
    private String selectedId;
    /**
     * Last SearchResult passed to handleResult; a later call with any other kind of result keeps
     * this one.
     */
    SearchResult addressData;
    /**
     * Code of the latest handleResult call, which treats 1 as data to display and 0 as an error
     * reply.
     */
    int state;
    /**
     * Set to 13 after the no-address error reply and reset to 0 whenever a list is shown.
     */
    int lastErrorCode;

    public AddressManageFragment() {
        rootView = null;
        fromEdit = false;
    }

    public AddressManageFragment(String selectedId) {
        rootView = null;
        selectMode = true;
        fromEdit = true;
        this.selectedId = selectedId;
    }

    public final String getTitleText() {
        if (titleText != null) {
            return titleText.getText().toString();
        }
        return null;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The root view is inflated only once and cached, so coming back to this fragment keeps the
     * previous list and listeners.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.activity_address_manage_fragment, null);
            addressList = (ListView) rootView.findViewById(R.id.adress_list);
            backButton = rootView.findViewById(R.id.back_address_layout);
            backButton.setOnClickListener(this);
            titleText = (TextView) rootView.findViewById(R.id.address_total_title);
            editText = (TextView) rootView.findViewById(R.id.header_back_text);
            addButton = (Button) rootView.findViewById(R.id.address_sure);
            actionView = rootView.findViewById(R.id.add_address_btn_splitview);
            if (!selectMode) {
                titleText.setText(R.string.manage_address);
                editText.setVisibility(View.GONE);
                actionView.setVisibility(View.VISIBLE);
            } else {
                titleText.setText(R.string.select_address);
                editText.setVisibility(View.VISIBLE);
                actionView.setVisibility(View.GONE);
            }
            editText.setOnClickListener(new DismissClickListener(this));
            addButton.setOnClickListener(new AddAddressClickListener(this));
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
            emptyView = rootView.findViewById(R.id.empty_view);
        }
        // The cached view may still be attached to an earlier container. It is detached first
        // because adding a view that already has a parent throws IllegalStateException.
        viewgroup = (ViewGroup) rootView.getParent();
        if (viewgroup != null) {
            viewgroup.removeView(rootView);
        }
        return rootView;
    }

    public final void onResume() {
        super.onResume();
    }


    public final void handleResult(int code, Object result) {
        if (result != null && (result instanceof SearchResult)) {
            addressData = (SearchResult) result;
        }
        state = code;
        // Only code 1 with data reaches the list-filling part below. Code 0 is checked for the
        // no-address case, and every other code returns with nothing changed.
        if (state != 1 || addressData == null) {
            if (state != 0) {
                return;
            } else {
                if (addressData != null) {
                    code = addressData.errorCode;
                    int i = 13;
                    // Error code 13 empties the list and shows the empty view. When an address id
                    // was passed in and the fragment is attached, AddAddress is also opened with
                    // the extra addresshasorno set to 13.
                    if (code == 13) {
                        if (adapter != null) {
                            adapter.clearItems();
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        addressList.setVisibility(View.GONE);
                        lastErrorCode = code;
                        if (selectedId != null && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), AddAddress.class);
                            intent.putExtra("addresshasorno", i);
                            startActivity(intent);
                            return;
                        }
                    }
                }
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
        addressList.setVisibility(View.VISIBLE);
        lastErrorCode = 0;
        // With an empty item list the list view is made visible, but the adapter keeps whatever it
        // held before.
        if (addressData.items.size() != 0) {
            if (!selectMode) {
                if (adapter == null && getActivity() != null) {
                    adapter = new ItemAdapter(getActivity(), 1);
                } else {
                    adapter.setViewType(1);
                }
            } else if (selectMode) {
                if (adapter == null && getActivity() != null) {
                    adapter = new ItemAdapter(getActivity(), 2);
                } else {
                    adapter.setViewType(2);
                }
                if (selectedId != null) {
                    adapter.setSelectedId(selectedId);
                }
            }
            // Rows are replaced, not merged, so rows from an earlier result do not stay.
            adapter.clearItems();
            adapter.addItems(addressData.items);
            adapter.setModel(addressData);
            addressList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Copies every field of the item whose id equals selectedId into the shared delivery
            // filter. The loop does not stop at a match, so with duplicate ids the last one wins,
            // and item ids must be non-null since equals is called on them. Example: items a1, a2,
            // a3 with selectedId "a2" fill the filter from a2 only.
            if (selectedId != null) {
                DeliverManager deliverManager = DeliverManager.getInstance();
                for (AddressItem addressItem : (List<AddressItem>) addressData.items) {
                    if (addressItem.getId().equals(selectedId)) {
                        deliverManager.getFilter().fill(addressItem.getId(), addressItem.getName(), addressItem.getMobile(), addressItem.getAreaName(), addressItem.getStreetName(), addressItem.getZoneName(), addressItem.getAddress(), addressItem.getArea(), addressItem.getStreet(), addressItem.getZone());
                        deliverManager.getFilter().setDefault(addressItem.isDefault());
                    }
                }
                return;
            }
        }
    }

    /**
     * Does nothing until onCreateView has looked up the progress bar.
     */
    public final void setLoading(boolean flag) {
        if (progressBar != null) {
            if (flag) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates title, header views and adapter view type to the new mode. The adapter must already
     * exist or an activity must be attached, because notifyDataSetChanged is called on it at the
     * end.
     */
    public final void toggleEditMode() {
        selectMode = !selectMode;
        if (!selectMode) {

            if (adapter == null && getActivity() != null) {
                adapter = new ItemAdapter(getActivity(), 1);
            } else {
                adapter.setViewType(1);
            }

            titleText.setText(R.string.manage_address);
            editText.setVisibility(View.GONE);
            actionView.setVisibility(View.VISIBLE);
        } else if (selectMode) {
            if (adapter == null && getActivity() != null) {
                adapter = new ItemAdapter(getActivity(), 2);
            } else {
                adapter.setViewType(2);
            }
            // A null selectedId leaves the selection untouched, and an empty one goes to the
            // adapter without a search. A non-empty one needs addressData to be loaded.
            if (selectedId != null) {
                if (!"".equals(selectedId)) {
                    int k = addressData.items.size();
                    int i;
                    AddressItem addressItem1 = null;
                    // 找不到已选地址时改用默认地址
                    for (i = 0; i < k; i++) {
                        AddressItem addressItem = (AddressItem) addressData.items.get(i);
                        if (addressItem.isDefault()) {
                            addressItem1 = addressItem;
                        }
                        if (selectedId.equals(addressItem.getId())) {
                            break;
                        }
                    }

                    // i equals k only when the loop ran out without finding selectedId. Example:
                    // with items A, B (default), C and selectedId "X", i ends at 3 = k with B
                    // remembered, so selectedId becomes B's id and B is written to the filter.
                    // With selectedId "A", the loop breaks at i = 0 and nothing changes.
                    if (i == k && addressItem1 != null) {
                        selectedId = addressItem1.getId();
                        DeliverManager deliverManager = DeliverManager.getInstance();
                        deliverManager.getFilter().fill(addressItem1.getId(), addressItem1.getName(), addressItem1.getMobile(), addressItem1.getAreaName(), addressItem1.getStreetName(), addressItem1.getZoneName(), addressItem1.getAddress(), addressItem1.getArea(), addressItem1.getStreet(), addressItem1.getZone());
                        deliverManager.getFilter().setDefault(addressItem1.isDefault());
                    }
                }
                adapter.setSelectedId(selectedId);
            }
            titleText.setText(R.string.select_address);
            editText.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the back area is handled: it forwards to the activity's back handling, and clicks are
     * ignored once the fragment is detached.
     */
    public final void onClick(View view) {
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.back_address_layout:
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
