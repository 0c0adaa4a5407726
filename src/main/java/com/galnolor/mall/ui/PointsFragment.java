/*
 * Shows the user's points total and a points history list with three tabs for all, income and
 * expense records. Each onResume clears the three record lists and starts a PointsLogRequest,
 * whose PointsLoadCallback fills the lists, sets the total and shows the all list. A tab tap
 * recolors the indicators and swaps the adapter's rows to that tab's list, or shows the empty view
 * when the list is empty. Taps elsewhere go back, open the menu of the hosting
 * MemberPointsActivity, or start PointsInMallActivity.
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
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.MemberPointsActivity;
import com.galnolor.mall.activity.PointsInMallActivity;
import com.galnolor.mall.adapter.PointsRecordAdapter;
import com.galnolor.mall.request.PointsLogRequest;
import com.galnolor.mall.widgets.CustomListView;

import java.util.ArrayList;
import java.util.List;

public final class PointsFragment extends Fragment implements View.OnClickListener {
    private View allIndicator;
    private View allTab;
    /**
     * One adapter serves all tabs: on each switch its rows are cleared and refilled from the
     * chosen list.
     */
    PointsRecordAdapter adapter;
    private View backButton;
    /**
     * The three record lists are filled by PointsLoadCallback and read on tab taps, which is why
     * they are package-private.
     */
    List<Object> allRecords = new ArrayList();
    View emptyView;
    private View expenseIndicator;
    private View expenseTab;
    List<Object> expenseRecords = new ArrayList();
    private View incomeIndicator;
    private View incomeTab;
    List<Object> incomeRecords = new ArrayList();
    CustomListView listView;
    private TextView mallLinkText;
    private TextView memberPointsText;
    private PointsLogRequest requester = new PointsLogRequest();
    private View rootView;
    TextView pointsTotalText;
    

    /**
     * Shows the empty view in place of the list. Callers return right
     * after this, so the adapter keeps its old rows, hidden.
     */
    protected final void showEmptyState() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // This check stands apart from the chain below, because the back button id matches none of
        // the later branches.
        if (v.getId() == R.id.member_points_back && getActivity() != null) {
            getActivity().onBackPressed();
        }
        if (v.getId() == R.id.all_tab) {
            // The selected tab's indicator turns orange and the other two turn white, and each tab
            // branch repeats this pattern.
            this.allIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
            this.incomeIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            this.expenseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            // The check comes after recoloring, so a tab with no records still shows as selected.
            if (this.allRecords.isEmpty()) {
                showEmptyState();
                return;
            }
            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            // Rows are cleared before the new list is added, so rows from the previous tab don't
            // stay, and notifyDataSetChanged then redraws the list.
            this.adapter.clearRecords();
            this.adapter.addRecords(this.allRecords);
            this.adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.income_tab) {
            this.allIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            this.incomeIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
            this.expenseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            if (this.incomeRecords.isEmpty()) {
                showEmptyState();
                return;
            }
            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.adapter.clearRecords();
            this.adapter.addRecords(this.incomeRecords);
            this.adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.expense_tab) {
            this.allIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            this.incomeIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
            this.expenseIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
            if (this.expenseRecords.isEmpty()) {
                showEmptyState();
                return;
            }
            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.adapter.clearRecords();
            this.adapter.addRecords(this.expenseRecords);
            this.adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.member_points) {
            // The cast requires the host to be MemberPointsActivity; with any other host this tap
            // throws ClassCastException.
            if (getActivity() != null) {
                ((MemberPointsActivity) getActivity()).openMenu();
            }
        } else if (v.getId() == R.id.mall_link_text) {
            startActivity(new Intent(getActivity(), PointsInMallActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_stay);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up and listeners set only on the first call, and later calls reuse the
        // kept root view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_points, null);
            this.pointsTotalText = (TextView) this.rootView.findViewById(R.id.points_message);
            this.mallLinkText = (TextView) this.rootView.findViewById(R.id.mall_link_text);
            this.allTab = this.rootView.findViewById(R.id.all_tab);
            this.allIndicator = this.rootView.findViewById(R.id.all_indicator);
            this.incomeTab = this.rootView.findViewById(R.id.income_tab);
            this.incomeIndicator = this.rootView.findViewById(R.id.income_indicator);
            this.expenseTab = this.rootView.findViewById(R.id.expense_tab);
            this.expenseIndicator = this.rootView.findViewById(R.id.expense_indicator);
            this.backButton = this.rootView.findViewById(R.id.member_points_back);
            this.memberPointsText = (TextView) this.rootView.findViewById(R.id.member_points);
            this.listView = (CustomListView) this.rootView.findViewById(R.id.listview);
            this.emptyView = this.rootView.findViewById(R.id.empty_screen);
            this.adapter = new PointsRecordAdapter(getActivity());
            this.listView.setAdapter(this.adapter);
            this.memberPointsText.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.allTab.setOnClickListener(this);
            this.incomeTab.setOnClickListener(this);
            this.expenseTab.setOnClickListener(this);
            this.mallLinkText.setOnClickListener(this);
        }
        // The kept root is detached from any previous parent so that it can be returned again.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing before the request matters because the callback appends with addAll, so without
        // it each resume would repeat the earlier records.
        this.allRecords.clear();
        this.incomeRecords.clear();
        this.expenseRecords.clear();
        // One request with the query "all" fills all three lists, because the response carries the
        // income and expense records too.
        this.requester.loadPointsLog("all", new PointsLoadCallback(this));
    }
}
