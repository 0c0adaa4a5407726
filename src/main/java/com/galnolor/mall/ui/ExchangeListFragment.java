/*
 * Lists products that can be bought with points and shows the user's point count. loadData asks
 * PointsRequest for the goods, and ListDataCallback stores the returned total as the point count,
 * saves it in UserPrefs and refills the adapter through updateList. The adapter can send a message
 * to ListRefreshHandler, which updates the count and calls loadData again. loadData runs from
 * onResume and from every setUserVisibleHint call, whether the hint is true or false.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.adapter.ExchangeProductAdapter;
import com.galnolor.mall.request.PointsRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.CustomListView;

import java.util.List;

public final class ExchangeListFragment extends Fragment {
    private CustomListView listView;
    private TextView emptyText;
    TextView countText;
    private View refreshButton;
    private PointsRequest exchangeRequest;
    /**
     * count is the point total shown in countText. It is seeded from the saved user info and
     * replaced by server replies.
     */
    int count;
    ExchangeProductAdapter adapter;
    /**
     * loggedIn mirrors RequestManager's running flag and decides whether callbacks update
     * countText.
     */
    boolean loggedIn;
    private View loginHint;
    private View rootView;
    UserAccount user;
    private Handler refreshHandler;

    public ExchangeListFragment() {
        this.exchangeRequest = new PointsRequest();
        this.refreshHandler = new ListRefreshHandler(this);
    }

    final void loadData() {
        this.exchangeRequest.requestPointsGoods(new ListDataCallback(this));
    }

    /**
     * Replaces rather than appends: the old items are cleared first, so a reload does not stack on
     * top of the previous list.
     */
    protected final void updateList(final List items) {
        this.adapter.clearItems();
        this.adapter.addItems(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_exchanges, null);
            this.countText = (TextView) this.rootView.findViewById(R.id.drawings);
            this.emptyText = (TextView) this.rootView.findViewById(R.id.empty);
            this.emptyText.setVisibility(View.INVISIBLE);
            this.listView = (CustomListView) this.rootView.findViewById(R.id.list);
            this.loginHint = this.rootView.findViewById(R.id.login_hint);
            this.refreshButton = this.rootView.findViewById(R.id.exchanges_backs);
        }

        final ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        this.user = UserPrefs.getInstance(this.getActivity()).getUserInfo();
        this.count = this.user.points;
        this.loggedIn = RequestManager.getInstance().running;
        // A new adapter is made on every onCreateView and given the same handler, so its refresh
        // messages reach this fragment.
        this.adapter = new ExchangeProductAdapter(this.getActivity());
        this.adapter.handler = this.refreshHandler;
        this.refreshButton.setOnClickListener(new ListBackClickListener(this));
        this.listView.setAdapter(this.adapter);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        this.loadData();
        final UserAccount info = UserPrefs.getInstance(this.getActivity()).getUserInfo();
        this.loggedIn = RequestManager.getInstance().running;
        // countText gets the current count here, which may still be the saved value until
        // ListDataCallback replaces it.
        if (!this.loggedIn) {
            this.loginHint.setVisibility(View.GONE);
        } else {
            this.loginHint.setVisibility(View.VISIBLE);
            this.countText.setText(this.count + "");
        }

        // Passes to the adapter the saved address flag read at the start of this method.
        this.adapter.setAddressStatus(info.address);
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        // Reloads on every visibility change before passing the hint on.
        this.loadData();
        super.setUserVisibleHint(isVisibleToUser);
    }
}
