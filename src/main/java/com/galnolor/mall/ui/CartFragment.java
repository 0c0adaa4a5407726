/*
 * Shows the cart rows and lets the user check them, edit the list and start checkout. onCreateView
 * inflates the layout once and reuses it, wires the buttons and hides every section. onResume then
 * either shows the empty section, when RequestManager reports it is not running, or asks
 * CartRequest to load through LoadCallback. loadCart fills the adapter from cartInfo.cartItems,
 * checks every row and totals the checked ones; selection lives in the static
 * CartAdapter.checkedStates, keyed by row index in step with cartItems. Checkout joins the checked
 * ids, picks the price tiers the total reaches and asks ConfirmOrderRequest to confirm, and
 * goToPay then opens PayActivity with the order and those tiers.
 */
package com.galnolor.mall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.tendcloud.tenddata.TCAgent;
import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.adapter.CartAdapter;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.model.ContactInfo;
import com.galnolor.mall.model.OrderConfirm;
import com.galnolor.mall.model.PresentList;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.ConfirmOrderRequest;
import com.galnolor.mall.request.PresentRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.CustomListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CartFragment
  extends Fragment
  implements View.OnClickListener
{
  static int maxItems = 11;
  CartAdapter adapter;
  int cachedCount;
  CartRequest cartLoader;
  Button checkoutButton;
  /**
   * Checked row ids, each followed by a comma, such as "4,9,"; it is empty when nothing is
   * checked, and checkout then stops at a toast.
   */
  private String checkedIds;
  private LayoutInflater inflater;
  public Handler handler;
  private View rootView;
  /**
   * Holds the tier maps returned by getPriceTiers, or null when no tier is reached, rather than
   * cart rows; buildProductIds and goToPay read id, name, num and pic from them.
   */
  public List selectedProducts;
  private String selectedProductIds;
  CheckBox selectAllBox;
  SelectionListener host;
  private ProgressBar progressBar;
  private CustomListView listView;
  private View loggedInView;
  private View bottomBarView;  
  private View itemsView;
  private View emptyView;

  TextView editView;
  private ConfirmOrderRequest orderService;
  TextView totalPriceView;
  public Double totalPrice;
  CartData cartInfo;
  Boolean allChecked;
  /**
   * Counts goToPay calls since the last onResume, which resets it to zero.
   */
  int payClickCount;
  /**
   * Tier maps, each with a limit_price; getPriceTiers reads them, and loadCart clears them on
   * every non-empty load.
   */
  public List priceTiers;

  public CartFragment()
  {
    this.totalPrice = Double.valueOf(0.0D);
    this.cartInfo = new CartData();
    this.allChecked = Boolean.valueOf(false);
    this.payClickCount = 0;
    this.priceTiers = new ArrayList();
  }

  void showProgress(boolean visible)
  {
    if (visible)
      this.progressBar.setVisibility(View.VISIBLE);
    else
      this.progressBar.setVisibility(View.GONE);
  }

  /**
   * Walks indexes 0 to checkedStates.size() - 1, so checkedStates needs a Boolean for each of
   * those indexes and cartItems needs at least that many rows, or a lookup fails. Each checked row
   * adds price times num to the total and num to the count, and the checkout label is rewritten
   * with the count as a side effect. Checked rows (price "12.5", num "2") and (price "3", num "1")
   * give 28.0 and a count of 3.
   */
  final Double calculateTotal()
  {
    Double total = Double.valueOf(0.0D);
    int count = 0;
    for (int i = 0; i < CartAdapter.checkedStates.size(); i++)
    {
      // items of type "1" are not counted
      if (!"1".equals(((Map)this.cartInfo.cartItems.get(i)).get("type")))
      {
        Double rowTotal;
        if (((Boolean)CartAdapter.checkedStates.get(i)).booleanValue())
        {
          String priceText = (String)((Map)this.cartInfo.cartItems.get(i)).get("price");
          String numText = (String)((Map)this.cartInfo.cartItems.get(i)).get("num");
          rowTotal = Double.valueOf(Double.valueOf(priceText) * Double.valueOf(numText));
          count = Integer.valueOf(numText).intValue() + count;
        }
        else
        {
          rowTotal = Double.valueOf(0.0D);
        }
        total = Double.valueOf(total + rowTotal);
      }
    }
    this.checkoutButton.setText("结算(" + count + ")");
    return total;
  }

  /**
   * Appends each tier id and a comma, so ids 7 and 9 give "7,9,"; a null or empty list gives an
   * empty string.
   */
  private String buildProductIds()
  {
    String str = "";
    int i;
    Map map;
    if (this.selectedProducts != null)
    {
      i = this.selectedProducts.size();
      str = "";
      for (int k = 0; k < i; k++)
      {
        map = (Map)this.selectedProducts.get(k);
        str = str + map.get("id").toString() + ",";
      }
    }
    return str;
  }

  /**
   * Hides the items, the bottom bar and the edit label, then shows one of the two message sections
   * according to RequestManager's running flag.
   */
  final void refreshView()
  {
    this.itemsView.setVisibility(View.GONE);
    this.bottomBarView.setVisibility(View.GONE);
    this.editView.setVisibility(View.GONE);
    if (!RequestManager.getInstance().running)
    {
      this.loggedInView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.loggedInView.setVisibility(View.VISIBLE);
      this.emptyView.setVisibility(View.GONE);
      // In the running case every adapter row is selected and the total text is cleared.
      if (this.adapter != null)
      {
        this.adapter.selectAll();
        this.adapter.notifyDataSetChanged();
      }
      if (this.totalPriceView != null)
        this.totalPriceView.setText("");
    }
  }

  // Returns the tiers whose limit price the current total reaches, or null when none is reached.
  protected final List getPriceTiers()
  {
    if (!this.priceTiers.isEmpty())
    {
      int i = this.priceTiers.size();
      List reachedTiers = new ArrayList();
      reachedTiers.clear();
      double[] limitPrices = new double[i];
      // limit_price is parsed from its string form, so a non-numeric value throws
      // NumberFormatException.
      for (int j = 0; j < i; j++)
        limitPrices[j] = Double.valueOf(((Map)this.priceTiers.get(j)).get("limit_price").toString()).doubleValue();
      // These checks treat the first limit as the lowest and the last as the highest. With limits
      // 100, 200 and 300, a total of 50 gives null, 300 or more returns priceTiers itself rather
      // than a copy, and 250 returns a new list holding the first two tiers.
      if (this.totalPrice.doubleValue() < limitPrices[0])
        return null;
      if (this.totalPrice.doubleValue() >= limitPrices[(i - 1)])
        return this.priceTiers;
      if ((this.totalPrice.doubleValue() >= limitPrices[0]) && (this.totalPrice.doubleValue() < limitPrices[(i - 1)]))
      {
        for (int k = 0; k < i; k++)
          if (this.totalPrice.doubleValue() >= limitPrices[k])
            reachedTiers.add((Map)this.priceTiers.get(k));
        return reachedTiers;
      }
      return null;
    }
    return null;
  }

  protected final void goToPay(OrderConfirm orderConfirm)
  {
    if (getActivity() != null)
    {
      this.payClickCount = (1 + this.payClickCount);
      Intent intent = new Intent(getActivity(), PayActivity.class);
      intent.putExtra("BundleKeyCartProductInfo", orderConfirm);
      if (this.selectedProducts != null)
      {
        // Each selected tier becomes a ContactInfo carrying name in zip, num as an int in type,
        // pic in remark and a fixed "0.00" in address; a non-integer num throws
        // NumberFormatException. When no tier was reached, only the order extra is sent.
        PresentList presentList = new PresentList();
        int i = this.selectedProducts.size();
        for (int j = 0; j < i; j++)
        {
          Map tier = (Map)this.selectedProducts.get(j);
          ContactInfo contactInfo = new ContactInfo();
          contactInfo.zip = tier.get("name").toString();
          contactInfo.type = Integer.parseInt(tier.get("num").toString());
          contactInfo.remark = tier.get("pic").toString();
          contactInfo.address = "0.00";
          presentList.addItem(contactInfo);
        }
        intent.putExtra("BundleKeyCartPresentInfo", presentList);
      }
      startActivity(intent);
    }
  }

  protected final void showToast(String message)
  {
    if (getActivity() != null)
      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Unchecks the select-all box at the first unchecked entry and checks it when no entry is
   * unchecked, including when checkedStates is empty; states true and false leave it unchecked.
   */
  protected final void updateSelectAll()
  {
    Boolean checked = Boolean.valueOf(true);
    for (int i = 0; ; i++)
      if (i < CartAdapter.checkedStates.size())
      {
        if (!((Boolean)CartAdapter.checkedStates.get(i)).booleanValue())
        {
          checked = Boolean.valueOf(false);
          this.selectAllBox.setChecked(checked.booleanValue());
          return;
        }
      }
      else
      {
        this.selectAllBox.setChecked(checked.booleanValue());
        return;
      }
  }

  protected final void goToLogin()
  {
    if (getActivity() != null)
      startActivity(new Intent(getActivity(), LoginActivity.class));
  }

  protected final void loadCart()
  {
    // An empty cart falls back to refreshView. Otherwise clearing priceTiers also empties
    // selectedProducts whenever that field is the very list getPriceTiers returned.
    if (this.cartInfo.cartItems.size() == 0)
    {
      refreshView();
    }
    else
    {
      this.priceTiers.clear();
      PresentRequest.getInstance().requestPresents(new ItemDataCallback(this));
      this.itemsView.setVisibility(View.VISIBLE);
      this.loggedInView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.GONE);
      this.bottomBarView.setVisibility(View.VISIBLE);
      this.editView.setVisibility(View.VISIBLE);
      // The adapter is null after onDestroy, so it is rebuilt here before use.
      if (this.adapter == null)
        this.adapter = new CartAdapter(this.inflater, false);
      this.adapter.clear();
      this.adapter.replaceItems(this.cartInfo.cartItems);
      // checkAll must run before calculateTotal, which reads checkedStates to build both the total
      // and the checkout count.
      this.adapter.checkAll();
      this.totalPrice = calculateTotal();
      // setScale(2, 4) rounds to two decimals with BigDecimal.ROUND_HALF_UP on the exact value of
      // the double, so a total of 19.9 times 3, stored as 59.699999999999996, shows as 59.70.
      BigDecimal bigDecimal = new BigDecimal(this.totalPrice.doubleValue());
      this.totalPriceView.setText(bigDecimal.setScale(2, 4) + "");
      this.adapter.notifyDataSetChanged();
      this.selectAllBox.setChecked(true);
      this.adapter.handler = this.handler;
    }
  }

  @Override
  public final void onAttach(Activity activity)
  {
    // host is cast from the activity, so that activity must implement SelectionListener or a
    // ClassCastException is thrown.
    if (getActivity() != null)
      this.host = (SelectionListener)getActivity();
    super.onAttach(activity);
  }

  @Override
  public final void onClick(View v)
  {
    switch (v.getId())
    {
    // Tier rows are removed before the mode switch and are added back only when leaving edit mode,
    // so they are not re-added while editing.
    case R.id.tv_cart_edit:
      if (this.adapter != null)
      {
        if (this.selectedProducts != null)
          this.adapter.removeItems(this.selectedProducts);
        if (this.editView.getText().toString().equals("编辑"))
        {
          this.editView.setText("完成");
          this.adapter.setEditMode(Boolean.valueOf(true));
        }
        else
        {
          if (getActivity() != null)
          {
            View decorView = getActivity().getWindow().peekDecorView();
            if (decorView != null)
            {
              // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is
              // hidden only when the window already has a decor view.
              InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
              inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
          }
          this.editView.setText("编辑");
          this.adapter.setEditMode(Boolean.valueOf(false));
          // Tiers are recomputed from the stored totalPrice, which this branch does not
          // recalculate.
          this.selectedProducts = getPriceTiers();
          if (this.selectedProducts != null)
            this.adapter.addItems(this.selectedProducts);
        }
        this.adapter.notifyDataSetChanged();
      }
      break;
    case R.id.tv_cart_checkout:
      List items = this.cartInfo.cartItems;
      HashMap states = CartAdapter.checkedStates;
      String str = "";
      // Unlike in calculateTotal, checked rows of type "1" are included here; each row's state is
      // looked up with an Integer key equal to its index.
      for (int i = 0; i < items.size(); i++)
        if (((Boolean)states.get(Integer.valueOf(i))).booleanValue())
          str = str + ((Map)items.get(i)).get("id").toString() + ",";
      this.checkedIds = str;
      this.selectedProducts = getPriceTiers();
      this.selectedProductIds = buildProductIds();
      if (this.checkedIds.equals(""))
      {
        if (getActivity() != null)
        {
          // Construction must come first: it cancels any earlier toast and replaces
          // MessageToast.toast, which is then centered and shown.
          new MessageToast(getActivity(), "您还没有选择商品");
          MessageToast.centerToast();
          MessageToast.toast.show();
        }
      }
      else
      {
        // Both id strings are sent with their trailing commas, and AddressRequiredCallback
        // receives the result.
        this.orderService.requestConfirmOrder(this.checkedIds, this.selectedProductIds, new AddressRequiredCallback(this));
      }
      break;
    default:
    }
  }

  @Override
  @SuppressLint({"HandlerLeak"})
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The root view is inflated once and reused when the view is recreated; it is first detached
    // from any old parent, since a view that already has a parent cannot be added to another.
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.fragment_cart, container, false);
    ViewGroup viewGroup = (ViewGroup)this.rootView.getParent();
    if (viewGroup != null)
      viewGroup.removeView(this.rootView);
    this.inflater = inflater;
    // New request objects are made on every view creation, while the adapter is kept if it
    // survived.
    this.orderService = new ConfirmOrderRequest();
    this.cartLoader = new CartRequest();
    this.progressBar = ((ProgressBar)this.rootView.findViewById(R.id.cart_progressbar));
    this.emptyView = this.rootView.findViewById(R.id.ll_cart_not_login);
    this.listView = ((CustomListView)this.rootView.findViewById(R.id.lv_cart));
    this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
    if (this.adapter == null)
      this.adapter = new CartAdapter(this.inflater, false);
    this.listView.setAdapter(this.adapter);
    this.totalPriceView = ((TextView)this.rootView.findViewById(R.id.tv_cart_total_money));
    this.itemsView = this.rootView.findViewById(R.id.ll_cart_has_item);
    this.loggedInView = this.rootView.findViewById(R.id.ll_cart_not_login_and);
    this.bottomBarView = this.rootView.findViewById(R.id.rl_cart_bottom);
    this.editView = ((TextView)this.rootView.findViewById(R.id.tv_cart_edit));
    this.editView.setText("编辑");
    this.selectAllBox = ((CheckBox)this.rootView.findViewById(R.id.ckbox_cart_selectall));
    this.selectAllBox.setChecked(true);
    this.editView.setOnClickListener(this);
    this.checkoutButton = ((Button)this.rootView.findViewById(R.id.tv_cart_checkout));
    this.checkoutButton.setOnClickListener(this);
    ((Button)this.rootView.findViewById(R.id.bt_cart_login_top)).setOnClickListener(new FirstTabClickListener(this));
    ((Button)this.rootView.findViewById(R.id.bt_cart_login_bottom)).setOnClickListener(new SecondTabClickListener(this));
    ((Button)this.rootView.findViewById(R.id.bt_cart_refresh)).setOnClickListener(new RefreshClickListener(this));
    // loadCart later hands this handler to the adapter.
    this.handler = new OrderListHandler(this);
    this.selectAllBox.setOnClickListener(new SelectAllClickListener(this));
    // Every section starts hidden; onResume and the load path decide which one to show.
    this.itemsView.setVisibility(View.GONE);
    this.loggedInView.setVisibility(View.GONE);
    this.bottomBarView.setVisibility(View.GONE);
    this.editView.setVisibility(View.GONE);
    this.emptyView.setVisibility(View.GONE);
    return this.rootView;
  }

  @Override
  public final void onDestroy()
  {
    // Clearing and dropping the adapter makes onCreateView and loadCart build a fresh one next
    // time.
    if (this.adapter != null)
    {
      this.adapter.clear();
      this.adapter = null;
    }
    super.onDestroy();
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    this.payClickCount = 0;
    // Each resume resets payClickCount and, in the running case, reloads the cart through
    // LoadCallback; in the other case the progress bar is hidden before the message section is
    // shown.
    if (!RequestManager.getInstance().running)
    {
      showProgress(false);
      refreshView();
    }
    else
    {
      this.cartLoader.receive(new LoadCallback(this));
    }
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
    // isVisibleToUser decides between reporting page start and page end to the analytics agent.
    if (getActivity() != null)
      if (isVisibleToUser)
        TCAgent.onPageStart(getActivity(), "cartFragment");
      else
        TCAgent.onPageEnd(getActivity(), "cartFragment");
  }
}
