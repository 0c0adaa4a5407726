/*
 * Shows the orders in a three-tab ViewPager, where tab index 0, 1 and 2 map to the orders,
 * pendingOrders and finishedOrders of an OrderList. onCreateView reads the starting tab from the
 * OrderStatus intent extra, fills the pager with three loading pages, highlights that tab and
 * wires tab clicks and page changes. It then calls fetchOrders on the shared OrderRequest.
 * OrderListLoadCallback stores the result in orderData and calls setupPager, or calls
 * showErrorPages on state 0, and PageChangeListener keeps tabIndex and the tab highlight in step
 * as pages change.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.ProductListPagerAdapter;
import com.galnolor.mall.model.OrderList;
import com.galnolor.mall.request.OrderRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OrderListFragment extends Fragment {

  /**
   * Null until a list has loaded; PageChangeListener ignores page changes while it is null.
   */
  OrderList orderData;
  private View rootView;
  ViewPager viewPager;
  TextView firstTab;
  TextView thirdTab;
  TextView secondTab;
  private View firstTabButton;
  private View thirdTabButton;
  private View secondTabButton;
  View firstIndicator;
  View thirdIndicator;
  View secondIndicator;
  View pageView;
  ProductListPagerAdapter pagerAdapter;
  private OrderRequest orderManager;
  /**
   * Current tab, 0 to 2; it starts from the OrderStatus extra, and PageChangeListener updates it.
   */
  int tabIndex;
  /**
   * Reused for both loading pages and error pages, and cleared before each refill so it holds
   * three views.
   */
  List pageViews = new ArrayList();

  // Replaces the three pages with error pages that offer a retry action
  final void showErrorPages() {
    if (getActivity() != null) {
      LayoutInflater pageInflater = LayoutInflater.from(getActivity());
      this.pageViews.clear();
      for (int i = 0; i < 3; i++) {
        this.pageView = pageInflater.inflate(R.layout.list_error_page, null);
        this.pageView.setTag(Integer.valueOf(i));
        this.pageViews.add(this.pageView);
      }
      this.pagerAdapter.clearPages();
      this.pagerAdapter.setShowRetry(Boolean.valueOf(true));
      this.pagerAdapter.addPages(this.pageViews);
      // The retry action set here is GoToCartCallback, which opens MainActivity.
      this.pagerAdapter.setRetryListener(new GoToCartCallback(this));
      this.viewPager.setAdapter(this.pagerAdapter);
      // Error pages open on the first page whatever tabIndex is.
      this.viewPager.setCurrentItem(0);
    }
  }

  /**
   * Needs orderData and pagerAdapter to be set. Only the current tab's list is given to the
   * adapter: for example, tabIndex 2 passes finishedOrders, and a value outside 0 to 2 passes
   * none.
   */
  protected final void setupPager() {
    this.pagerAdapter.clearPages();
    this.pagerAdapter.addPages(this.pageViews);

    if (this.tabIndex == 1) {
      this.pagerAdapter.setItems(this.orderData.pendingOrders);
    }
    // With tabIndex 1 the check above sets pendingOrders and neither branch here matches, so
    // exactly one list is set for each of 0, 1 and 2.
    if (this.tabIndex == 2) {
      this.pagerAdapter.setItems(this.orderData.finishedOrders);
    } else if (this.tabIndex == 0) {
      this.pagerAdapter.setItems(this.orderData.orders);
    }
    this.viewPager.setAdapter(this.pagerAdapter);
    // Set after the adapter so the pager opens on the chosen tab.
    this.viewPager.setCurrentItem(this.tabIndex);
  }

  /**
   * Removes the first order whose id matches from orders and from finishedOrders in the shared
   * OrderRequest list, leaving pendingOrders as is, then refreshes the adapter only when the
   * current tab is 0 or 2. Does nothing for a null id, or before fetchOrders or loadOrderData has
   * set orderManager.
   */
  public final void removeOrder(String id) {
    if (id != null && this.orderManager != null) {
      for (Map temp : (List<Map>) this.orderManager.order.orders) {
        if (id.equals(temp.get("id"))) {
          this.orderManager.order.orders.remove(temp);
          // Stopping right after remove matters: continuing a for-each loop over a list that has
          // just changed can throw ConcurrentModificationException.
          break;
        }
      }
      for (Map temp2 : (List<Map>) this.orderManager.order.finishedOrders) {
        if (id.equals(temp2.get("id"))) {
          this.orderManager.order.finishedOrders.remove(temp2);
          break;
        }
      }
      int tab = this.viewPager.getCurrentItem();
      if (tab == 0) {
        this.pagerAdapter.setItems(this.orderData.orders);
      }
      if (tab == 2) {
        this.pagerAdapter.setItems(this.orderData.finishedOrders);
      }
    }
  }

  /**
   * Uses the list the shared OrderRequest already holds, without sending a request; if it holds
   * none, nothing changes.
   */
  public final void loadOrderData() {
    if (this.orderManager == null) {
      this.orderManager = OrderRequest.getInstance();
    }
    if (this.orderManager.order != null) {
      this.orderData = this.orderManager.order;
      if (this.orderData != null) {
        setupPager();
      }
    }
  }

  public final void fetchOrders() {
    if (this.orderManager == null) {
      this.orderManager = OrderRequest.getInstance();
    }
    this.orderManager.loadOrderList(new OrderListLoadCallback(this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    // Inflated once and reused; below, the cached view is detached from its old parent, because a
    // view that still has a parent cannot be added to a new one.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_order_list, null);
    }
    ViewGroup parent = (ViewGroup) this.rootView.getParent();
    if (parent != null) {
      parent.removeView(this.rootView);
    }
    if (getActivity() != null) {
      // A missing extra means tab 0.
      this.tabIndex = getActivity().getIntent().getIntExtra("OrderStatus", 0);
    }
    if (getActivity() != null) {
      // A new adapter is made on every call, while the cached views are kept.
      this.pagerAdapter = new ProductListPagerAdapter(getActivity());
    }
    this.rootView.findViewById(R.id.order_list_btn_back)
            .setOnClickListener(new OrderListBackListener(this));
    this.firstTab = (TextView) this.rootView.findViewById(R.id.order_list_first_tab);
    this.thirdTab = (TextView) this.rootView.findViewById(R.id.order_list_third_tab);
    this.secondTab = (TextView) this.rootView.findViewById(R.id.order_list_second_tab);
    this.firstTabButton = this.rootView.findViewById(R.id.order_list_btn_first_tab);
    this.thirdTabButton = this.rootView.findViewById(R.id.order_list_btn_third_tab);
    this.secondTabButton = this.rootView.findViewById(R.id.order_list_btn_second_tab);
    this.firstIndicator = this.rootView.findViewById(R.id.order_list_first_dot);
    this.thirdIndicator = this.rootView.findViewById(R.id.order_list_third_dot);
    this.secondIndicator = this.rootView.findViewById(R.id.order_list_second_dot);
    this.viewPager = (ViewPager) this.rootView.findViewById(R.id.order_list_view_pager);
    LayoutInflater pageInflater = LayoutInflater.from(getActivity());
    this.pageViews.clear();
    // These three loading pages stay until OrderListLoadCallback calls setupPager or
    // showErrorPages.
    for (int i = 0; i < 3; i++) {
      this.pageView = pageInflater.inflate(R.layout.list_order_loading_page, null);
      this.pageView.setTag(Integer.valueOf(i));
      this.pageViews.add(this.pageView);
    }
    this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
    // Only the starting tab is highlighted here; the others keep their layout colors until
    // PageChangeListener recolors all three.
    if (this.tabIndex == 1) {
      this.secondTab.setTextColor(Color.parseColor("#ff9900"));
      this.secondIndicator.setVisibility(View.VISIBLE);
    } else if (this.tabIndex == 2) {
      this.thirdTab.setTextColor(Color.parseColor("#ff9900"));
      this.thirdIndicator.setVisibility(View.VISIBLE);
    } else if (this.tabIndex == 0) {
      this.firstTab.setTextColor(Color.parseColor("#ff9900"));
      this.firstIndicator.setVisibility(View.VISIBLE);
    }
    this.firstTabButton.setOnClickListener(new OrderTabClickListener(this, 0));
    this.secondTabButton.setOnClickListener(new OrderTabClickListener(this, 1));
    this.thirdTabButton.setOnClickListener(new OrderTabClickListener(this, 2));
    // Runs on every onCreateView call, so each time the view is shown again the list is reloaded.
    fetchOrders();
    return this.rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
  }
}
