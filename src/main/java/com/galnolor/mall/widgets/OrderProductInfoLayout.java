/*
 * Renders one product line of an order: image, wrapped title, unit price and quantity, plus an
 * optional market price, subtotal, gift icon and after-sale action button. onFinishInflate caches
 * the child views and sets their starting visibility, so every bind method must run after
 * inflation. Callers pick one path per item: bindOrderStatus sets the action button from numeric
 * status codes and then fills the row through setWithMarketValue; bindProduct sets it from a
 * status string and then calls bindDetails, or the gift layout setWithEveryGiftPrice;
 * bindMarketPrice shows the market price with a subtotal. Items are untyped maps read by string
 * keys, and a "productorgift" value of "productISgift" marks a gift.
 */
package com.galnolor.mall.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.constants.OrderKeys;

import java.util.HashMap;
import java.util.Map;

public class OrderProductInfoLayout
  extends LinearLayout
{
  public static String buttonKey = "button";
  public static Map infoCache = new HashMap();
  public static String layoutKey = "layout";
  private LinearLayout actionLayout;
  private Button actionButton;
  public static String dataKey = "data";
  private ImageView productImage;
  private TextView titleView;
  private TextView priceView;
  private TextView marketPriceView;
  private TextView quantityView;
  private TextView subtotalView;
  private ImageView giftImage;
  private View marketRow;

  public OrderProductInfoLayout(Context context)
  {
    super(context);
  }

  public OrderProductInfoLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @SuppressLint("NewApi")
public OrderProductInfoLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  /**
   * Fits the name into at most two lines of ten characters; names over twenty characters are cut
   * to eighteen and end in "...". A 25-character name becomes characters 0–9, a newline, then
   * characters 10–17 plus "...". An empty name matches no branch, so the view keeps its earlier
   * text. A null name throws NullPointerException.
   */
  private void setTitle(String title)
  {
    if ((title.length() > 0) && (title.length() <= 10)) {
      titleView.setText(title);
    } else if ((title.length() > 10) && (title.length() <= 20)) {
      String titleLine_1 = title.substring(0, 10);
      String titleLine_2 = title.substring(10, title.length());
      titleView.setText(titleLine_1 + "\n" + titleLine_2);
    } else if (title.length() > 20) {
      String titleLine_1 = title.substring(0, 10);
      String titleLine_2 = title.substring(10, 18) + "...";
      titleView.setText(titleLine_1 + "\n" + titleLine_2);
    }
  }

  /**
   * The action area is shown only when visible is true, the item is not a gift and the Integer
   * under OrderKeys.statusKey is nonzero; otherwise it keeps whatever visibility it already had.
   * Status 3 gets a clickable request button. Any other nonzero status shows the after-sale state,
   * greyed out and with no new listener. "productorgift" must be non-null because toString is
   * called on it.
   */
  public final void bindOrderStatus(Map info, Activity parent, Boolean visible) {
    if ((visible.booleanValue()) && (!"productISgift".equals(info.get("productorgift").toString()))) {
      int orderStatus = ((Integer)info.get(OrderKeys.statusKey)).intValue();
      if (orderStatus != 0) {
        actionLayout.setVisibility(View.VISIBLE);
        if (orderStatus == 3) {
          actionButton.setText("申请售后");
          actionLayout.setBackgroundResource(R.drawable.after_sale_bg_downlevel);
          actionButton.setTextColor(getResources().getColor(R.color.action_button_text));
          actionButton.setBackgroundResource(R.drawable.after_sale_button_bg_downlevel);
          actionButton.setOnClickListener(new AfterSaleRefundClickListener(this, parent, info));
        } else {
          // Only -1, 0, 1 and 2 set a label; any other value leaves the button's earlier text.
          int afterSaleStatus = ((Integer)info.get("statu")).intValue();
          if (afterSaleStatus == -1) {
            actionButton.setText("审核未通过");
          } else if (afterSaleStatus == 0) {
            actionButton.setText("受理中");
          } else if (afterSaleStatus == 1) {
            actionButton.setText("已退款 ");
          }
          else if (afterSaleStatus == 2) {
            actionButton.setText("已换");
          }
          actionLayout.setBackgroundResource(R.drawable.after_sale_bg);
          actionButton.setBackgroundResource(R.drawable.after_sale_button_bg);
          actionButton.setTextColor(Color.parseColor("#bbbbbb"));
        }
      }
    }
    setWithMarketValue(info);
  }

  /**
   * Here the after-sale state is a string under OrderKeys.afterSaleStatusKey, and it also becomes
   * the button label. Entry 0 of OrderKeys.afterSaleReasons keeps the button hidden, entry 5 makes
   * it clickable through AfterSaleClickListener, and any other value shows it greyed out. The
   * button is considered only when canCancel is true, and the status must then be non-null. A null
   * "productorgift" fails the gift test and is treated as a product.
   */
  public final void bindProduct(Map item, Activity parent, String total, Boolean canCancel) {
    if (!"productISgift".equals(item.get("productorgift")))
    {
      if (canCancel.booleanValue()) {
        String status = (String)item.get(OrderKeys.afterSaleStatusKey);
        if (!status.equals(OrderKeys.afterSaleReasons[0])) {
          actionLayout.setVisibility(View.VISIBLE);
          actionButton.setText((String)item.get(OrderKeys.afterSaleStatusKey));
          if (status.equals(OrderKeys.afterSaleReasons[5])) {
            actionLayout.setBackgroundResource(R.drawable.after_sale_bg_downlevel);
            actionButton.setTextColor(getResources().getColor(R.color.action_button_text));
            actionButton.setBackgroundResource(R.drawable.after_sale_button_bg_downlevel);
            actionButton.setOnClickListener(new AfterSaleClickListener(this, parent, item));
          } else {
            actionLayout.setBackgroundResource(R.drawable.after_sale_bg);
            actionButton.setBackgroundResource(R.drawable.after_sale_button_bg);
            actionButton.setTextColor(Color.parseColor("#bbbbbb"));
          }
        }
      }
      bindDetails(item, total);
    } else if ("productISgift".equals(item.get("productorgift"))) {
      setWithEveryGiftPrice(item);
    }
  }

  /**
   * The market price becomes INVISIBLE rather than GONE, so its space in the layout is kept while
   * the subtotal shows. The null check covers only this swap; subtotalView is used without a check
   * below.
   */
  public final void bindDetails(Map item, String total)
  {
    if ((subtotalView != null) && (marketPriceView != null)) {
      marketPriceView.setVisibility(View.INVISIBLE);
      subtotalView.setVisibility(View.VISIBLE);
    }
    // An empty total leaves the previous subtotal text in place.
    if (!"".equals(total)) {
      subtotalView.setText("小计: ￥" + total);
    }
    ImageLoader.getInstance().displayImage((String)item.get("pic"), productImage, MainApplication.createDisplayOptions());
    String itemName = (String)item.get("name");
    setTitle(itemName);
    priceView.setText("￥" + (String)item.get("price"));
    quantityView.setText("数量:" + (String)item.get("num"));
  }

  /**
   * Unlike bindDetails, the subtotal is written even when total is empty.
   */
  public final void bindMarketPrice(Map item, String total)
  {
    marketRow.setVisibility(View.GONE);
    marketPriceView.setVisibility(View.VISIBLE);
    subtotalView.setVisibility(View.VISIBLE);
    subtotalView.setText("小计: ￥" + total);
    marketPriceView.setText("￥" + (String)item.get("market_price"));
    ImageLoader.getInstance().displayImage((String)item.get("pic"), productImage, MainApplication.createDisplayOptions());
    String itemName = (String)item.get("name");
    setTitle(itemName);
    priceView.setText("￥" + (String)item.get("price"));
    quantityView.setText("数量:" + (String)item.get("num"));
  }
  /**
   * Sets the defaults the bind methods rely on: market price visible, subtotal, action area and
   * gift icon hidden. Several bind branches only turn views on, so these defaults decide what a
   * row shows when no branch applies.
   */
  @Override
protected void onFinishInflate() {
    super.onFinishInflate();
    productImage = ((ImageView)findViewById(R.id.product_item_image));
    titleView = ((TextView)findViewById(R.id.product_item_title));
    priceView = ((TextView)findViewById(R.id.product_item_price));
    marketPriceView = ((TextView)findViewById(R.id.product_item_market_price));
    // strike-through for the market price
    marketPriceView.getPaint().setFlags(16);
    marketPriceView.setVisibility(View.VISIBLE);
    quantityView = ((TextView)findViewById(R.id.product_item_quantity));
    subtotalView = ((TextView)findViewById(R.id.product_item_subtotal));
    subtotalView.setVisibility(View.GONE);
    actionLayout = ((LinearLayout)findViewById(R.id.product_item_action_layout));
    actionLayout.setVisibility(View.GONE);
    actionButton = ((Button)findViewById(R.id.product_item_action_button));

    giftImage = ((ImageView)findViewById(R.id.product_item_giftIcon));
    giftImage.setVisibility(View.GONE);
    marketRow = findViewById(R.id.product_item_market_row);
  }

  /**
   * The market price is not touched, so it keeps its current visibility.
   */
  public void setWithEveryGiftPrice(Map item) {
    giftImage.setVisibility(View.VISIBLE);
    subtotalView.setVisibility(View.INVISIBLE);
    setTitle((String)item.get("name"));

    ImageLoader.getInstance().displayImage((String)item.get("pic"), productImage, MainApplication.createDisplayOptions());
    priceView.setText("￥" + (String)item.get("price"));
    quantityView.setText("数量:" + (String)item.get("num"));
  }

  /**
   * Both branches hide the market price. Non-gift rows also blank the subtotal and hide the gift
   * icon, and gift rows show the icon. "productorgift" must be non-null, since each test calls
   * toString.
   */
  public void setWithMarketValue(Map item)
  {
    if (!"productISgift".equals(item.get("productorgift").toString())) {
      ImageLoader.getInstance().displayImage((String)item.get("pic"), productImage, MainApplication.createDisplayOptions());
      setTitle((String)item.get("name"));
      priceView.setText("￥" + (String)item.get("price"));
      quantityView.setText("数量:" + (String)item.get("num"));
      marketPriceView.setVisibility(View.GONE);
      subtotalView.setVisibility(View.INVISIBLE);
      giftImage.setVisibility(View.GONE);
    } else if ("productISgift".equals(item.get("productorgift").toString()))
    {
      setTitle((String)item.get("name"));
      ImageLoader.getInstance().displayImage((String)item.get("pic"), productImage, MainApplication.createDisplayOptions());
      priceView.setText("￥" + (String)item.get("price"));
      quantityView.setText("数量:" + (String)item.get("num"));
      giftImage.setVisibility(View.VISIBLE);
      marketPriceView.setVisibility(View.GONE);
    }
  }
}
