/*
 * One row of a flash-sale list. It shows the product image, name, promotional and original price,
 * discount and purchase limit. In state 0 it adds a sold-percentage bar and a countdown; in state
 * 1 it shows a reminder button and a countdown. onFinishInflate scales children to the screen
 * width, opens the "promotion" SharedPreferences and builds a notification. bind depends on those
 * fields, so it must run after inflation. A per-product reminder flag is kept in prefs under the
 * product id: bind clears it in state 0 and reads it in state 1 to style the button.
 */
package com.galnolor.mall.widgets;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.StartActivity;
import com.galnolor.mall.content.callback.Placeholder;
import com.galnolor.mall.device.DeviceInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionProductList
  extends LinearLayout
{
  /**
   * 600000 ms is ten minutes, the same lead time quoted in shareText.
   */
  static long COUNTDOWN_MS = 600000L;
  static int STATE_IDLE = 0;
  static int STATE_ONGOING = 0;
  static int STATE_FINISHED = 1;

  NotificationManager notificationManager;
  Notification notification;
  View actionView;
  private ImageView productImage;
  private TextView nameView;
  private TextView discountView;
  private TextView priceView;
  private TextView promotePriceView;
  private TextView limitView;
  private View progressContainer;
  private PromotionProgressBar progressBar;
  private TextView countdownView;
  private String shareTitle;
  private Placeholder store;
  private String shareText;
  private String soldLabel;
  private int state;
  Handler countdownHandler;
  private Context context;
  Map currentProduct;
  private View footerView;
  SharedPreferences prefs;

  /**
   * Each of the three constructors sets the same defaults. state starts at 0 and currentProduct
   * starts as an empty map. The context is kept for prefs, the notification and its intents in
   * onFinishInflate.
   */
  public PromotionProductList(Context context)
  {
    super(context); this.store = new Placeholder();
    this.currentProduct = new HashMap();

    this.soldLabel = "现已抢购";
    this.state = 0;
    this.shareTitle = "享享";
    this.shareText = "享抢购还有10分钟即将开始，快打开享享抢购吧！";
    // Messages sent to countdownHandler are handled by PromotionTimerCallback, which gets this
    // view.
    this.countdownHandler = new Handler(new PromotionTimerCallback(this));
    this.context = context;
  }

  public PromotionProductList(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.store = new Placeholder();
    this.currentProduct = new HashMap();

    this.soldLabel = "现已抢购";
    this.state = 0;
    this.shareTitle = "享享";
    this.shareText = "享抢购还有10分钟即将开始，快打开享享抢购吧！";
    this.countdownHandler = new Handler(new PromotionTimerCallback(this));
    this.context = context;
  }

public PromotionProductList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.store = new Placeholder();
    this.currentProduct = new HashMap();

    this.soldLabel = "现已抢购";
    this.state = 0;
    this.shareTitle = "享享";
    this.shareText = "享抢购还有10分钟即将开始，快打开享享抢购吧！";
    this.countdownHandler = new Handler(new PromotionTimerCallback(this));
    this.context = context;
  }

  // Formats a number of seconds as hh:mm:ss
  private static String formatDuration(long seconds) {
    // For 3725 seconds: h = 1, m = 125 / 60 = 2, s = 5, giving "01:02:05". Padding adds one zero
    // only to single-digit parts, so 100 or more hours print in full.
    long h = seconds / 3600L;
    long m = seconds % 3600L / 60L;
    long s = seconds % 3600L % 60L;

    String hourStr = String.valueOf(h);
    String minuteStr = String.valueOf(m);
    String secondStr = String.valueOf(s);

    if (hourStr.length() == 1) {
      hourStr = "0" + hourStr;
    }
    if (minuteStr.length() == 1) {
      minuteStr = "0" + minuteStr;
    }
    if (secondStr.length() == 1) {
      secondStr = "0" + secondStr;
    }

    return hourStr + ":" + minuteStr + ":" + secondStr;
  }

  /**
   * Returns true when any of up to 100 running tasks has this package as its top or base activity.
   * The check depends on the task being in the list, not on its position. It needs DeviceInfo to
   * hold a non-null activity.
   */
  private static boolean isAppInForeground()
  {
    Activity activity = DeviceInfo.getInstance().getActivity();
    ActivityManager am = (ActivityManager)activity.getSystemService("activity");
    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(100);
    String self = activity.getPackageName();
    for (ActivityManager.RunningTaskInfo task : taskInfo) {
      if ((task.topActivity.getPackageName().equals(self)) || (task.baseActivity.getPackageName().equals(self)))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * "rest_time" is in milliseconds and is cut to whole seconds, so "90500" shows as 00:01:30.
   * Nothing here counts down, so the text changes only if the map's value changes between calls.
   */
  public final void updateCountdown() {
    long timespan = Long.parseLong((String)this.currentProduct.get("rest_time"));

    countdownView.setText("还剩" + formatDuration(timespan / 1000L));
  }

  public final void bind(int productState, Map product) {
    if (this.store == null) {
      return;
    }
    this.state = productState;
    this.currentProduct = product;
    // In state 0 the sale is running. The sold percentage uses integer division: sales 37 and
    // amount 120 give 3700 / 120 = 30. An amount of "0" throws ArithmeticException.
    if (this.state == 0) {
      if (this.prefs.contains((String)this.currentProduct.get("id"))) {
        this.prefs.edit().putBoolean((String)this.currentProduct.get("id"), false).commit();
      }
      this.actionView.setVisibility(View.GONE);
      this.progressContainer.setVisibility(View.VISIBLE);
      int produtTotal = Integer.parseInt((String)this.currentProduct.get("sales"));
      int promotesTotal = Integer.parseInt((String)this.currentProduct.get("amount"));
      int presentValue = (int)Math.floor(produtTotal * 100 / promotesTotal);

      this.progressBar.setMax(100);
      if (presentValue < 100)
      {
        this.countdownView.setVisibility(View.VISIBLE);
        this.countdownView.setBackgroundColor(Color.parseColor("#ff9900"));
        long timespan = Long.parseLong((String)this.currentProduct.get("rest_time"));

        this.countdownView.setText("还剩" + formatDuration(timespan / 1000L));

        this.progressBar.setProgress(presentValue);
      } else if (presentValue >= 100)
      {
        this.countdownView.setVisibility(View.GONE);

        this.progressBar.setSecondaryProgress(100);
      }

      // This has to follow setProgress because the bar builds its label from the last progress
      // value it was given.
      this.progressBar.setText(this.soldLabel);
    } else if (this.state == 1) {
      this.progressContainer.setVisibility(View.GONE);
      String productId = (String)this.currentProduct.get("id");

      if (this.prefs.getBoolean(productId, false)) {
        this.actionView.setBackgroundResource(R.drawable.background_rounded_button);
      }
      this.actionView.setVisibility(View.VISIBLE);
      this.actionView.setOnClickListener(new PromotionClickListener(this, productId));

      this.countdownView.setVisibility(View.VISIBLE);
      this.countdownView.setBackgroundColor(Color.parseColor("#48b30b"));
      long timespan = Long.parseLong((String)this.currentProduct.get("rest_time"));

      this.countdownView.setText("还剩" + formatDuration(timespan / 1000L));
    }

    ImageLoader.getInstance().displayImage((String)this.currentProduct.get("pic"), this.productImage, MainApplication.createDisplayOptions());

    this.nameView.setText((CharSequence)this.currentProduct.get("pname"));
    this.promotePriceView.setText("￥" + (String)this.currentProduct.get("promote_price"));
    this.priceView.setText("￥" + (String)this.currentProduct.get("price"));
    this.limitView.setText((CharSequence)this.currentProduct.get("limit_amount"));
    this.priceView.getPaint().setFlags(16);

    // The discount is promotional price / price × 10 at one decimal place: 45 against 100 gives
    // 4.5. A price of 0 gives Infinity or NaN, and new BigDecimal then throws
    // NumberFormatException.
    double price = Double.parseDouble((String)this.currentProduct.get("price"));
    double promotePrice = Double.parseDouble((String)this.currentProduct.get("promote_price"));

    Double discount = Double.valueOf(promotePrice / price * 10.0D);
    BigDecimal bigDecimal = new BigDecimal(discount.doubleValue());
    this.discountView.setText(bigDecimal.setScale(1, 4) + "");
  }
  /**
   * In edit mode it returns before any field is assigned. Otherwise sizes follow the screen width
   * on a 360 scale: at 1080 px the image is 1080 × 104 / 360 = 312 px square and a 10-unit margin
   * is 30 px.
   */
  @Override
protected void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }

    int width = DeviceInfo.getInstance().getScreenWidth();
    this.prefs = this.context.getSharedPreferences("promotion", 0);

    this.productImage = ((ImageView)findViewById(R.id.promotion_product_image));
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 104 / 360, width * 104 / 360);

    this.productImage.setLayoutParams(params);

    this.countdownView = ((TextView)findViewById(R.id.promotion_product_countdown));
    this.countdownView.setVisibility(View.GONE);

    this.nameView = ((TextView)findViewById(R.id.promotion_product_name));
    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);

    nameParams.setMargins(width * 10 / 360, 0, 0, 0);
    this.nameView.setLayoutParams(nameParams);

    this.promotePriceView = ((TextView)findViewById(R.id.promotion_product_promote_price));
    LinearLayout.LayoutParams promoteParams = new LinearLayout.LayoutParams(-2, -2);
    promoteParams.setMargins(width * 10 / 360, width * 20 / 360, 0, 0);
    this.promotePriceView.setLayoutParams(promoteParams);

    this.priceView = ((TextView)findViewById(R.id.promotion_product_price));
    LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(-2, -2);
    priceParams.setMargins(width * 5 / 360, width * 20 / 360, 0, 0);
    this.priceView.setLayoutParams(priceParams);

    LinearLayout priceLayout = (LinearLayout)findViewById(R.id.promotion_product_price_layout);
    LinearLayout.LayoutParams priceLayoutParams = new LinearLayout.LayoutParams(-2, -2);
    priceLayoutParams.setMargins(width * 10 / 360, width * 10 / 360, 0, 0);
    priceLayout.setLayoutParams(priceLayoutParams);

    TextView promotionPriceLine = (TextView)findViewById(R.id.promotion_product_promote_price_line);

    TextPaint paint = promotionPriceLine.getPaint();

    paint.setFakeBoldText(true);
    TextView priceLine = (TextView)findViewById(R.id.promotion_product_price_line);
    paint = priceLine.getPaint();
    paint.setFakeBoldText(true);
    this.limitView = ((TextView)findViewById(R.id.promotion_product_limit_amount));
    this.limitView.getPaint().setFakeBoldText(true);
    this.discountView = ((TextView)findViewById(R.id.promotion_product_promote_discount));
    this.progressContainer = findViewById(R.id.promotion_progress_container);
    this.progressBar = ((PromotionProgressBar)findViewById(R.id.promotion_product_progress_bar));
    this.progressContainer.setVisibility(View.GONE);
    this.actionView = findViewById(R.id.promotion_reminder);
    this.actionView.setVisibility(View.GONE);
    this.footerView = findViewById(R.id.promotion_product_footer);

    this.notificationManager = ((NotificationManager)this.context.getSystemService("notification"));

    Intent intent = null;
    PendingIntent contentIntent = null;
    // The tap target is fixed once, at inflation: MainActivity if the task check passes,
    // StartActivity otherwise.
    if (isAppInForeground())
      intent = new Intent(this.context, MainActivity.class);
    else {
      intent = new Intent(this.context, StartActivity.class);
    }
    contentIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
    // The notification is only prepared here, with an empty ticker, title shareTitle and text
    // shareText.
    this.notification = new Notification(R.drawable.ic_icon_trasparency, "", System.currentTimeMillis());

    this.notification.flags |= 0x1;

    this.notification.flags |= 0x10;

    this.notification.defaults = -1;

    this.notification.setLatestEventInfo(this.context, this.shareTitle, this.shareText, contentIntent);
  }
}
