/*
 * Builds the order checkout screen: it shows the receiver, delivery options, products with gifts,
 * the coupon and the 享享币 deduction, computes the amount payable and submits the order to
 * PayManager. bindOrderData fills the views once the logistics price rules are available, either
 * from the static cache in LogisticsInfo or after CheckoutLoadCallback has loaded them. Price
 * changes in this class go through refreshPriceSummary, which derives payableBase, the logistics
 * fee, the coin deduction and finally payableAmount, in that order. The coin checkbox's tag
 * string, selected or unselected, is state shared by the pricing, toggle and submit code. Payment
 * outcomes come back through handleRequestResult and onActivityResult, which notify the server,
 * open the result page or start the UnionPay or WeChat client.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.activity.CouponActivity;
import com.galnolor.mall.activity.PayResultActivity;
import com.galnolor.mall.model.ContactInfo;
import com.galnolor.mall.model.DeliverManager;
import com.galnolor.mall.model.LinkInfo;
import com.galnolor.mall.model.LogisticsInfo;
import com.galnolor.mall.model.OrderConfirm;
import com.galnolor.mall.model.OrderEntry;
import com.galnolor.mall.model.PresentList;
import com.galnolor.mall.pay.OrderParams;
import com.galnolor.mall.pay.PayManager;
import com.galnolor.mall.pay.PayResult;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.LogisticsRequest;
import com.galnolor.mall.request.NotifyOrderRequest;
import com.galnolor.mall.request.PayPassRequest;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutFragment extends Fragment implements View.OnClickListener {
    /**
     * Delivery options as OrderEntry items, taken from the order or, after an address change in
     * onResume, from DeliverManager; deliveryTypeIndex indexes into this list.
     */
    ArrayList products;
    /**
     * Source of prices, address, coupon and delivery defaults; saved in onSaveInstanceState so a
     * recreated fragment can rebind.
     */
    private OrderConfirm orderData;
    /**
     * Optional gift list; null means no gift rows are added.
     */
    private PresentList giftProvider;
    private View rootView;
    private TextView receiverName;
    private TextView receiverPhone;
    private TextView addressText;
    TextView deliveryTypeTitle;
    TextView deliveryTimeTitle;
    private TextView goodsPriceText;
    private TextView beanLabel;
    private LinearLayout beanRow;
    private TextView beanUsageText;
    private View beanDivider;
    private ImageView beanCheckBox;
    private TextView beanBalanceText;
    private TextView logisticsText;
    private LinearLayout productContainer;
    private TextView totalCountText;
    private TextView totalPriceText;
    private TextView payableText;
    private TextView subtotalText;
    /**
     * Upper bound for the coin deduction, parsed from orderData.getCash(); for payment option
     * 16755713 the same value is compared with payableAmount on submit.
     */
    private double beanLimit;
    private double orderAmount;
    /**
     * Order sum after the coupon, floored at 0 and before coins and fees; the logistics rules and
     * the 50.0 password threshold are checked against it.
     */
    private double payableBase;
    /**
     * Final amount shown in payableText: payableBase, minus the coin deduction when selected, plus
     * the slot surcharge and the logistics fee.
     */
    private double payableAmount = 0.0;
    /**
     * Coin amount usable against payableBase, rounded to two places; sent as coinAmount only while
     * the checkbox is selected.
     */
    private double beanDeduction = 0.0;
    /**
     * Discount subtracted in refreshPriceSummary; null means no coupon, which also makes the
     * coupon row open CouponActivity instead of the host's pay step.
     */
    private Double couponAmount;
    /**
     * Amount adopted as couponAmount in restoreFromPayActivity; starts equal to the order's coupon
     * number.
     */
    private Double payBalance;
    TextView deliveryTypeText;
    TextView deliveryTimeText;
    /**
     * Its color field chooses the payment behaviour in refreshBeanSection, onClick and
     * submitOrder, compared against fixed values such as 16755713.
     */
    PaymentOption beanInfo = new PaymentOption(
            this, "享享币");
    int paymentMethodIndex;
    /**
     * Index into products of the chosen delivery type; deliveryTimeIndex indexes
     * deliveryTimeSlots. Both are the pre-checked items in the choice dialogs and are reset to 0
     * when the address changes.
     */
    int deliveryTypeIndex;
    int deliveryTimeIndex;
    private String[] deliveryTypeNames;
    /**
     * couponId is what submitOrder sends; couponCode is what a PayActivity host receives from the
     * coupon row.
     */
    private String couponId = "";
    private String couponCode = "";
    private String addressId = "";
    /**
     * Used only when LogisticsInfo has no cached price rules yet.
     */
    private LogisticsRequest configLoader =
            new LogisticsRequest();
    /**
     * Price rules as Maps holding Double min, max and logistics_price; null means the delivery is
     * shown as free with a zero fee.
     */
    List logisticsRules;
    /**
     * LinkInfo slots of the chosen delivery type: name is the value matched and sent, code is the
     * text shown.
     */
    ArrayList deliveryTimeSlots;
    private double logisticsFee = 0.0;
    /**
     * Set in onAttach; bindOrderData reads its basket flag.
     */
    UserAccount accountInfo;

    /**
     * Used by the system when it recreates the fragment; onCreateView takes the order back from the
     * saved state.
     */
    public CheckoutFragment() {
    }

    /**
     * orderData must be non-null, because its delivery list is read at once.
     */
    public CheckoutFragment(OrderConfirm orderData,
                            PresentList giftProvider) {
        this.orderData = orderData;
        this.giftProvider = giftProvider;
        this.products = this.orderData.getDeliverList();
    }

    /**
     * Routes a payment request outcome by code, and does nothing once the fragment is detached.
     * Positive codes start the next payment step, zero or negative codes only give feedback. Codes
     * 200, 16755971 and 16755972 are tested independently rather than as else-branches, so each
     * block checks its own payType and data shape.
     */
    static void handleRequestResult(CheckoutFragment fragment, int code, PayResult result) {
        if (fragment.getActivity() != null) {
            if (code > 0) {
                if (code == 200 && fragment.getActivity() != null) {
                    // With payType 16755714 the server is asked for the order status; any other
                    // payType goes straight to the result page, which also finishes the host
                    // activity.
                    if (result.payType == 16755714) {
                        fragment.refreshPaymentStatus();
                    } else {
                        fragment.openPayResultPage();
                    }
                }
                // Here order_info must be a string; a parse failure leaves orderInfo null and
                // nothing is launched.
                if (code == 16755971 && result.payType == 16755715 && result.data instanceof JSONObject) {
                    String orderInfo;
                    try {
                        orderInfo = ((JSONObject) result.data).getString("order_info");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        orderInfo = null;
                    }
                    if (fragment.getActivity() != null && orderInfo != null) {
                        // The UnionPay plugin is started with the server's order_info string and
                        // the mode argument "00".
                        UPPayAssistEx.startPayByJAR(fragment.getActivity(), PayActivity.class, null, null, orderInfo, "00");
                    }
                }
                // Here order_info is a nested object whose seven fields fill the WeChat PayReq one
                // to one; any missing field throws JSONException and the request is not sent.
                if (code == 16755972) {
                    try {
                        JSONObject data = (JSONObject) result.data;
                        PayReq req = new PayReq();
                        JSONObject orderInfo = data.getJSONObject("order_info");
                        req.appId = orderInfo.getString("appid");
                        req.partnerId = orderInfo.getString("partnerid");
                        req.prepayId = orderInfo.getString("prepayid");
                        req.nonceStr = orderInfo.getString("noncestr");
                        req.timeStamp = orderInfo.getString("timestamp");
                        req.packageValue = orderInfo.getString("package");
                        req.sign = orderInfo.getString("sign");
                        MainApplication.deviceToken = "FromPayFragment";
                        // If the WeChat API object was never created, the request is dropped
                        // without feedback.
                        if (MainApplication.wxApi != null) {
                            MainApplication.wxApi.sendReq(req);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                switch (code) {
                    case -7:
                        // Only payTypes 16755714 and 16755715 get the not-completed toast for code
                        // -7.
                        if (result.payType != 16755714 && result.payType != 16755715) {
                            break;
                        }
                        Toast.makeText(fragment.getActivity(), R.string.pay_not_completed, Toast.LENGTH_SHORT).show();
                        break;
                    case -5: {
                        int requestType = result.payType;
                        break;
                    }
                    case -3:
                        // If error_code parses but error_desc does not, errorCode keeps its value
                        // and the message is empty; if both fail, errorCode stays 0 and an empty
                        // toast is shown.
                        if (result.data instanceof JSONObject) {
                            int errorCode = 0;
                            String errorDesc;
                            try {
                                errorCode = ((JSONObject) result.data).getInt("error_code");
                                errorDesc = ((JSONObject) result.data).getString("error_desc");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorDesc = "";
                            }
                            // Error 10021 gets a modal dialog instead of a toast, with a
                            // DismissAndRefreshListener on its button.
                            if (10021 == errorCode) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle("提示");
                                builder.setMessage(errorDesc);
                                builder.setPositiveButton("确定", new DismissAndRefreshListener(fragment));
                                builder.create().show();
                                break;
                            }
                            Toast.makeText(fragment.getActivity(), errorDesc, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment recreated through the no-arg constructor has no orderData, so it is read back
        // under the keys written in onSaveInstanceState.
        if (this.orderData == null && savedInstanceState != null) {
            this.orderData = (OrderConfirm) savedInstanceState.getSerializable("orderData");
            this.giftProvider = (PresentList) savedInstanceState.getSerializable("giftProvider");
            this.products = this.orderData.getDeliverList();
        }
        // rootView is kept across onCreateView calls, so views are looked up, listeners set and
        // data bound only on the first call for this instance.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.layout_order_checkout_top, container, false);
            this.receiverName = (TextView) this.rootView.findViewById(R.id.receiver_name);
            this.receiverPhone = (TextView) this.rootView.findViewById(R.id.receiver_mobile);
            this.addressText = (TextView) this.rootView.findViewById(R.id.address_text);
            this.deliveryTypeTitle = (TextView) this.rootView.findViewById(R.id.delivery_type_title);
            this.deliveryTimeTitle = (TextView) this.rootView.findViewById(R.id.delivery_time_title);
            // Red titles mark a delivery type or time not yet chosen; bindOrderData turns them to
            // #323232 once a choice is known.
            this.deliveryTypeTitle.setTextColor(Color.parseColor("red"));
            this.deliveryTimeTitle.setTextColor(Color.parseColor("red"));
            this.deliveryTypeText = (TextView) this.rootView.findViewById(R.id.delivery_type_text);
            this.deliveryTimeText = (TextView) this.rootView.findViewById(R.id.delivery_time_text);
            this.goodsPriceText = (TextView) this.rootView.findViewById(R.id.goods_price_text);
            this.beanLabel = (TextView) this.rootView.findViewById(R.id.bean_label);
            this.beanRow = (LinearLayout) this.rootView.findViewById(R.id.bean_usage_row);
            this.beanUsageText = (TextView) this.rootView.findViewById(R.id.bean_usage_text);
            this.beanDivider = this.rootView.findViewById(R.id.bean_usage_divider);
            this.beanCheckBox = (ImageView) this.rootView.findViewById(R.id.bean_usage_checkbox);
            // The tag string is the coin checkbox state read by updatePayableAmount, onClick and
            // submitOrder; it starts unselected.
            this.beanCheckBox.setTag("unselected");
            this.beanBalanceText = (TextView) this.rootView.findViewById(R.id.bean_balance_text);
            this.logisticsText = (TextView) this.rootView.findViewById(R.id.logistics_text);
            this.productContainer = (LinearLayout) this.rootView.findViewById(R.id.product_container);
            this.totalCountText = (TextView) this.rootView.findViewById(R.id.total_count_text);
            this.totalPriceText = (TextView) this.rootView.findViewById(R.id.total_price_text);
            this.payableText = (TextView) this.rootView.findViewById(R.id.payable_text);
            this.subtotalText = (TextView) this.rootView.findViewById(R.id.subtotal_text);
            this.rootView.findViewById(R.id.delivery_type_layout).setOnClickListener(this);
            this.rootView.findViewById(R.id.delivery_time_layout).setOnClickListener(this);
            this.rootView.findViewById(R.id.payment_method_layout).setOnClickListener(this);
            this.rootView.findViewById(R.id.address_layout).setOnClickListener(this);
            this.rootView.findViewById(R.id.use_bonuses_layout).setOnClickListener(this);
            this.rootView.findViewById(R.id.bean_usage_row).setOnClickListener(this);
            this.rootView.findViewById(R.id.submit_order).setOnClickListener(this);
            // With cached price rules the data is bound now; otherwise CheckoutLoadCallback binds
            // it after the load ends, whether or not it succeeded.
            if (LogisticsInfo.priceRules != null) {
                this.logisticsRules = LogisticsInfo.priceRules;
                this.bindOrderData();
            } else {
                TransparentDialogFragment dialog = new TransparentDialogFragment();
                this.configLoader.loadLogisticsPrice(new CheckoutLoadCallback(this, dialog));
            }
        }
        return this.rootView;
    }

    /**
     * Fills the views from orderData and preselects the order's delivery type and time when it has
     * them. refreshBeanSection already runs refreshPriceSummary, but before couponAmount is read,
     * so the final refreshPriceSummary call recomputes the totals with the coupon.
     */
    protected final void bindOrderData() {
        this.addressId = this.orderData.getAddrId();
        // getCash must hold a number; a non-numeric string throws NumberFormatException.
        this.beanLimit = Double.parseDouble(this.orderData.getCash());
        int deliverCount = this.products.size();
        this.deliveryTypeNames = new String[deliverCount];
        for (int i = 0; i < deliverCount; ++i) {
            OrderEntry entry = (OrderEntry) this.products.get(i);
            this.deliveryTypeNames[i] = entry.getName();
        }

        int deliverType = this.orderData.getDeliverType();
        // A deliverType of 0 means none is chosen; a nonzero id that matches no entry leaves the
        // texts and colours as inflated.
        if (deliverType != 0) {
            for (int typeIndex = 0; typeIndex < deliverCount; ++typeIndex) {
                OrderEntry deliverEntry = (OrderEntry) this.products.get(typeIndex);
                if (deliverEntry.getId() == deliverType) {
                    this.deliveryTypeIndex = typeIndex;
                    this.deliveryTimeSlots = deliverEntry.getItems();
                    this.deliveryTypeText.setText(deliverEntry.getName());
                    this.deliveryTypeTitle.setTextColor(Color.parseColor("#323232"));
                    // A count of 0 auto-selects the first time slot, so such an entry must have at
                    // least one item.
                    if (deliverEntry.getCount() == 0) {
                        this.deliveryTimeIndex = 0;
                        LinkInfo firstSlot = (LinkInfo) deliverEntry.getItems().get(0);
                        this.deliveryTimeText.setText(firstSlot.code);
                        this.deliveryTimeTitle.setTextColor(Color.parseColor("#323232"));
                    } else {
                        String deliverTime = this.orderData.getDeliverTime();
                        // Otherwise the saved delivery time is matched against slot names; no
                        // match leaves the time text and the red title unchanged.
                        if (TextUtils.isEmpty(deliverTime)) {
                            this.deliveryTimeText.setText("");
                        } else {
                            for (int slotIndex = 0; slotIndex < this.deliveryTimeSlots.size(); ++slotIndex) {
                                LinkInfo slot = (LinkInfo) this.deliveryTimeSlots.get(slotIndex);
                                if (deliverTime.equals(slot.name)) {
                                    this.deliveryTimeIndex = slotIndex;
                                    this.deliveryTimeTitle.setTextColor(Color.parseColor("#323232"));
                                    // A basket value of 1 prefixes the slot text with an extra
                                    // line.
                                    if (accountInfo.basket == 1) {
                                        this.deliveryTimeText.setText("已装笼\n" + slot.code);
                                    } else {
                                        this.deliveryTimeText.setText(slot.code);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            this.deliveryTypeText.setText("");
            this.deliveryTimeText.setText("");
            this.deliveryTypeTitle.setTextColor(Color.parseColor("red"));
            this.deliveryTimeTitle.setTextColor(Color.parseColor("red"));
        }

        this.goodsPriceText.setText("￥" + this.orderData.getCash());
        this.populateProducts();
        this.refreshBeanSection();
        this.couponCode = this.orderData.getCouponCode();
        this.couponAmount = this.orderData.getCouponNumber();
        // payBalance starts equal to the coupon so restoreFromPayActivity keeps it when the host
        // offers no new pay id.
        this.payBalance = this.couponAmount;
        if (this.couponAmount != null) {
            this.beanBalanceText.setText("￥" + this.couponAmount);
        } else {
            this.beanBalanceText.setText("(0张可用)");
        }

        // getCouponCode must not return null here; a non-empty code becomes the couponId sent with
        // the order.
        if (!this.couponCode.equals("")) {
            this.couponId = this.couponCode;
        }

        // All spaces are stripped from the stored address before display.
        this.addressText.setText("收货地址:   " + this.orderData.getAddress().replaceAll(" ", ""));
        this.receiverName.setText(this.orderData.getName());
        this.receiverPhone.setText(this.orderData.getMobile());
        this.refreshPriceSummary();
    }

    /**
     * Adds one row per product map and per gift to productContainer, and totals the item count and
     * price. Gifts add their type field to the count but nothing to the price: products with num 2
     * at sumprice 10.5 and num 1 at 4, plus one gift of type 1, give a count of 4 and a total of
     * 14.50. Each map needs num and sumprice values whose toString parses as a number.
     */
    private void populateProducts() {
        ArrayList orderProducts = this.orderData.products;
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        double totalPrice = 0.0;
        int totalCount = 0;

        int i;
        Map orderProduct;
        for (i = 0; i < orderProducts.size(); ++i) {
            orderProduct = (Map) orderProducts.get(i);
            totalCount =
                    Integer.valueOf(orderProduct.get("num").toString()).intValue() + totalCount;
            totalPrice = Double.parseDouble(
                    orderProduct.get("sumprice").toString()) + totalPrice;
            OrderProductInfoLayout productView =
                    (OrderProductInfoLayout) inflater.inflate(R.layout.layout_order_product, (ViewGroup) null, false);
            productView.bindDetails(orderProduct, orderProduct.get("sumprice").toString());
            this.productContainer.addView(productView);
        }

        if (this.giftProvider != null) {
            ArrayList giftList = this.giftProvider.getItems();

            for (i = 0; i < giftList.size(); ++i) {
                ContactInfo giftItem =
                        (ContactInfo) giftList.get(i);
                OrderProductInfoLayout giftView =
                        (OrderProductInfoLayout) inflater.inflate(R.layout.layout_order_product, (ViewGroup) null, false);
                HashMap giftMap = new HashMap();
                // Gift fields zip, remark, address and type are mapped onto the name, pic, price
                // and num keys of a product map.
                giftMap.put("name", giftItem.zip);
                giftMap.put("pic", giftItem.remark);
                giftMap.put("price", giftItem.address);
                giftMap.put("num", String.valueOf(giftItem.type));
                totalCount += giftItem.type;
                giftView.setWithEveryGiftPrice(giftMap);
                this.productContainer.addView(giftView);
            }
        }

        this.totalCountText.setText(String.valueOf(totalCount));
        BigDecimal totalDecimal = new BigDecimal(totalPrice);
        // setScale(2, 4) rounds half up to two places; BigDecimal keeps the exact binary value of
        // the double, so 0.125 shows as 0.13.
        this.totalPriceText.setText(String.valueOf(totalDecimal.setScale(2, 4)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // DeliverManager's shared filter holds an address chosen elsewhere. The same address id
        // only refreshes the shown texts that differ; a different id also replaces the delivery
        // options and clears both selections, so the user must choose a type and time again.
        DeliverManager deliverHelper = DeliverManager.getInstance();
        String detail;
        if (deliverHelper.getFilter().getAddressId() != null) {
            if (this.addressId.equals(deliverHelper.getFilter().getAddressId())) {
                // The address is rebuilt from a fixed prefix plus the filter's area, street, zone
                // and address parts, without the label bindOrderData adds.
                detail = "安徽省合肥市" + deliverHelper.getFilter().getAreaName() + deliverHelper.getFilter().getStreetName() + deliverHelper.getFilter().getZoneName() + deliverHelper.getFilter().getAddress();
                if (!((String) this.addressText.getText()).equals(detail)) {
                    this.addressText.setText(detail);
                }

                if (!((String) this.receiverName.getText()).equals(deliverHelper.getFilter().getName())) {
                    this.receiverName.setText(deliverHelper.getFilter().getName());
                }

                if (!((String) this.receiverPhone.getText()).equals(deliverHelper.getFilter().getMobile())) {
                    this.receiverPhone.setText(deliverHelper.getFilter().getMobile());
                }
            } else {
                this.addressId = deliverHelper.getFilter().getAddressId();
                if (this.addressText != null) {
                    this.addressText.setText("安徽省合肥市"
                            + deliverHelper.getFilter().getAreaName()
                            + deliverHelper.getFilter().getStreetName()
                            + deliverHelper.getFilter().getZoneName()
                            + deliverHelper.getFilter().getAddress());
                }

                if (this.receiverName != null) {
                    this.receiverName.setText(deliverHelper.getFilter().getName());
                }

                if (this.receiverPhone != null) {
                    this.receiverPhone.setText(deliverHelper.getFilter().getMobile());
                }

                this.products = deliverHelper.getDelivers();
                this.deliveryTypeNames = new String[this.products.size()];
                for (int i = 0; i < this.products.size(); ++i) {
                    this.deliveryTypeNames[i] = ((OrderEntry) this.products.get(i)).getName();
                }
                this.deliveryTypeIndex = 0;
                this.deliveryTimeIndex = 0;
                // Null slots make refreshPriceSummary skip the slot surcharge and force a type to
                // be chosen before a time.
                this.deliveryTimeSlots = null;
                this.deliveryTypeText.setText("");
                this.deliveryTimeText.setText("");
                this.deliveryTypeTitle.setTextColor(Color.parseColor("red"));
                this.deliveryTimeTitle.setTextColor(Color.parseColor("red"));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Sets logisticsFee and its label from the price rules. Example: a rule with min 0, max 39 and
     * logistics_price 5 and a payableBase of 30 give a fee of 5, shown as ￥5.00 in orange; a fee
     * of 0 shows the free delivery text. When no rule matches, logisticsFee keeps the value from
     * the previous call.
     */
    private void updateLogisticsFee() {
        if (this.logisticsRules != null) {
            int ruleCount = this.logisticsRules.size();

            // The first rule whose [min, max) range holds the payable base sets the fee
            for (int i = 0; i < ruleCount; ++i) {
                Map rule = (Map) this.logisticsRules.get(i);
                // The casts require the Map values to be Double objects.
                if (this.payableBase < (Double) rule.get("max") && this.payableBase >= (Double) rule.get("min")) {
                    this.logisticsFee = (Double) rule.get("logistics_price");
                    break;
                }
            }

            if (this.logisticsFee == 0.0) {
                this.logisticsText.setTextColor(Color.parseColor("#323232"));
                this.logisticsText.setText("免费配送");
            } else {
                this.logisticsText.setTextColor(Color.parseColor("#ff9900"));
                BigDecimal logisticsPrice = new BigDecimal(this.logisticsFee);
                this.logisticsText.setText("￥" + logisticsPrice.setScale(2, 4));
            }
        } else {
            this.logisticsFee = 0.0;
            this.logisticsText.setTextColor(Color.parseColor("#323232"));
            this.logisticsText.setText("免费配送");
        }
    }

    /**
     * Recomputes the totals in a fixed order: payableBase from the order sum minus the coupon,
     * then the logistics fee from payableBase, then the coin deduction, then payableAmount.
     * Example: a sum of 100 and a coupon of 20 give 80; a sum of 10 and a coupon of 20 are floored
     * to 0.
     */
    final void refreshPriceSummary() {
        this.orderAmount = Double.parseDouble(this.orderData.getSumPrice());
        if (this.couponAmount != null) {
            this.payableBase = this.orderAmount - this.couponAmount;
            if (this.payableBase <= 0.0) {
                this.payableBase = 0.0;
            }
        } else {
            this.payableBase = this.orderAmount;
        }

        BigDecimal subtotal = new BigDecimal(this.payableBase);
        this.subtotalText.setText("￥" + subtotal.setScale(2, 4));
        this.updateLogisticsFee();
        // Coins may cover all but 0.01 of payableBase: with payableBase 20 and beanLimit 30 the
        // deduction is 19.99, with beanLimit 5 it is 5. A base of 0 gives 0 rather than a negative
        // deduction.
        if (this.beanLimit >= this.payableBase) {
            this.beanDeduction = Math.max(this.payableBase - 0.01, 0.0);
        } else {
            this.beanDeduction = this.beanLimit;
        }

        BigDecimal deduction = new BigDecimal(this.beanDeduction);
        // The rounded deduction is stored, so the label, the payable amount and the submitted
        // coinAmount all use the same two-place value.
        this.beanDeduction = deduction.setScale(2, 4).doubleValue();
        this.beanUsageText.setText("使用享享币可抵用" + deduction.setScale(2, 4) + "元");
        if (this.deliveryTimeSlots != null) {
            // deliveryTimeIndex must be within deliveryTimeSlots; a null slot returns without
            // updating payableAmount.
            LinkInfo deliveryTime = (LinkInfo) this.deliveryTimeSlots.get(this.deliveryTimeIndex);
            if (deliveryTime == null) {
                return;
            }

            // The "ng" delivery slot adds a fixed surcharge of 3
            if ("ng".equals(deliveryTime.name)) {
                this.updatePayableAmount(3);
                return;
            }
        }

        this.updatePayableAmount(0);
    }

    /**
     * Option 16755713 hides the coin row and resets the checkbox to unselected; otherwise the row
     * is shown only if beanLimit is positive and left as it was when it is not.
     */
    final void refreshBeanSection() {
        this.beanLabel.setText(this.beanInfo.name);
        if (this.beanInfo.color == 16755713) {
            this.beanRow.setVisibility(View.GONE);
            this.beanDivider.setVisibility(View.GONE);
            this.beanCheckBox.setTag("unselected");
            this.beanCheckBox.setImageResource(R.drawable.order_confirm_checkbox_unselected);
        } else if (this.beanLimit > 0.0) {
            this.beanRow.setVisibility(View.VISIBLE);
            this.beanDivider.setVisibility(View.VISIBLE);
        }

        this.refreshPriceSummary();
    }

    /**
     * Example with the checkbox selected: payableBase 20, deduction 19.99, surcharge 3 and
     * logistics fee 5 give 8.01.
     */
    private void updatePayableAmount(int packagingFee) {
        if (this.beanCheckBox.getTag().equals("unselected")) {
            this.payableAmount = this.payableBase;
        } else if (this.beanCheckBox.getTag().equals("selected")) {
            this.payableAmount = this.payableBase - this.beanDeduction;
        }

        this.payableAmount = this.payableAmount + (double) packagingFee + this.logisticsFee;
        BigDecimal payableDecimal = new BigDecimal(this.payableAmount);
        this.payableText.setText("￥" + payableDecimal.setScale(2, 4));
    }

    /**
     * Asks the user to pick the named item; the button uses a DismissConfirmListener.
     */
    private void showSelectPrompt(String item) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                this.getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("请选择" + item);
        dialog.setPositiveButton("是", new DismissConfirmListener(this));
        dialog.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the pay_result extra, so a returned intent must carry extras with that key.
        // success asks the server for the order status, fail and cancel show toasts, and any other
        // value is ignored; a duration of 0 is Toast.LENGTH_SHORT.
        if (data != null) {
            String payResult =
                    data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                if (this.getActivity() != null) {
                    this.refreshPaymentStatus();
                }
            } else if (payResult.equalsIgnoreCase("fail")) {
                if (this.getActivity() != null) {
                    Toast.makeText(
                            this.getActivity(), "支付失败", 0).show();
                }
            } else if (payResult.equalsIgnoreCase("cancel")) {
                if (this.getActivity() != null) {
                    Toast.makeText(
                            this.getActivity(), "用户取消支付", 0).show();
                }
            }
        }
    }

    /**
     * Asks the server about the order; the reply goes to a ResultEventListener for this fragment.
     */
    final void refreshPaymentStatus() {
        NotifyOrderRequest notifyRequest =
                new NotifyOrderRequest();
        notifyRequest.requestNotifyOrder(
                new ResultEventListener(this));
    }

    /**
     * Finishing the host activity removes the checkout screen, so going back from the result page
     * does not return to it.
     */
    final void openPayResultPage() {
        Intent intent = new Intent(this.getActivity(), PayResultActivity.class);
        this.startActivity(intent);
        this.getActivity().finish();
    }

    /**
     * Dispatches clicks from the rows registered in onCreateView; nothing runs once the fragment
     * is detached.
     */
    @Override
    public final void onClick(View v) {
        if (this.getActivity() != null) {
            switch (v.getId()) {
                case R.id.delivery_type_layout:
                    AlertDialog.Builder typeDialog =
                            new AlertDialog.Builder(this.getActivity());
                    typeDialog.setTitle("收货方式");
                    typeDialog.setSingleChoiceItems(
                            this.deliveryTypeNames, this.deliveryTypeIndex, new ItemSelectListener(this)).
                            create().show();
                    break;
                case R.id.delivery_time_layout:
                    // A time can only be picked after a type, because deliveryTimeSlots comes from
                    // the chosen type.
                    if (TextUtils.isEmpty(
                            this.deliveryTypeText.getText())) {
                        this.showSelectPrompt("收货方式 ");
                    } else {
                        String[] deliveryTimes =
                                new String[this.deliveryTimeSlots.size()];

                        for (int i = 0; i < this.deliveryTimeSlots.size(); ++i) {
                            LinkInfo slot =
                                    (LinkInfo) this.deliveryTimeSlots.get(i);
                            // The dialog lists slot codes; the chosen index is handled by a
                            // SubItemSelectListener.
                            deliveryTimes[i] = slot.code;
                        }

                        new AlertDialog.Builder(this.getActivity())
                                .setTitle("配送时间")
                                .setSingleChoiceItems(
                                        deliveryTimes,
                                        this.deliveryTimeIndex,
                                        new SubItemSelectListener(this))
                                .create().show();
                    }
                    break;
                case R.id.use_bonuses_layout:
                    // With a coupon amount, a PayActivity host receives the coupon code and the
                    // order sum and moves to pay step 0; without one, CouponActivity slides in
                    // from below.
                    if (this.couponAmount != null) {
                        Activity activity = this.getActivity();
                        if (activity != null && activity instanceof com.galnolor.mall.activity.PayActivity) {
                            com.galnolor.mall.activity.PayActivity payAct = (com.galnolor.mall.activity.PayActivity) this.getActivity();
                            payAct.setRemark(this.couponCode);
                            payAct.setAmount(this.orderAmount);
                            payAct.onPayStep(0);
                        }
                    } else if (this.getActivity() != null) {
                        this.startActivity(
                                new Intent(this.getActivity(), CouponActivity.class));
                        this.getActivity().overridePendingTransition(R.anim.activity_in_from_down, R.anim.activity_non);
                    }
                    break;
                case R.id.bean_usage_row:
                    // Toggling flips the tag and the image together, then recomputes so
                    // payableAmount reflects the new state.
                    if (this.beanCheckBox.getTag().equals("unselected")) {
                        this.beanCheckBox.setTag("selected");
                        this.beanCheckBox.setImageResource(R.drawable.order_confirm_checkbox_selected);
                        this.refreshPriceSummary();
                    } else if (this.beanCheckBox.getTag().equals("selected")) {
                        this.beanCheckBox.setTag("unselected");
                        this.beanCheckBox.setImageResource(R.drawable.order_confirm_checkbox_unselected);
                        this.refreshPriceSummary();
                    }
                    break;
                case R.id.address_layout:
                    Intent intent = new Intent(this.getActivity(), AddressActivity.class);
                    // AddressActivity receives the current address id under selectAddressUI;
                    // onResume then reads DeliverManager's filter for any address change.
                    intent.putExtra("selectAddressUI", this.addressId);
                    this.startActivity(intent);
                    break;
                case R.id.payment_method_layout:
                    // getPayTypes must hold strings, since the list is copied into a String array
                    // for the dialog.
                    ArrayList payTypes = this.orderData.getPayTypes();
                    new AlertDialog.Builder(this.getActivity())
                            .setTitle("支付方式")
                            .setSingleChoiceItems(
                                    (String[]) payTypes.toArray(new String[payTypes.size()]),
                                    this.paymentMethodIndex, new PaymentTypeListener(this, payTypes))
                            .create().show();
                    break;
                case R.id.submit_order:
                    // Both texts are checked together first, so the prompt names every missing
                    // choice.
                    boolean missingSelection = true;
                    if (TextUtils.isEmpty(this.deliveryTypeText.getText()) && TextUtils.isEmpty(this.deliveryTimeText.getText())) {
                        this.showSelectPrompt("收货方式&配送时间");
                    } else if (TextUtils.isEmpty(this.deliveryTypeText.getText())) {
                        this.showSelectPrompt("收货方式");
                    } else if (TextUtils.isEmpty(this.deliveryTimeText.getText())) {
                        this.showSelectPrompt("配送时间");
                    } else {
                        missingSelection = false;
                    }

                    if (!missingSelection) {
                        // For payment option 16755713 the coin balance beanLimit must cover
                        // payableAmount before any password step; other options submit at once.
                        if (this.beanInfo.color == 16755713) {
                            if (this.beanLimit < this.payableAmount) {
                                AlertDialog.Builder rechargeDialog =
                                        new AlertDialog.Builder(this.getActivity());
                                rechargeDialog.setTitle("友情提示")
                                        .setMessage("余额不足,去充值")
                                        .setPositiveButton("确定", new ClearAndDismissListener(this))
                                        .setNegativeButton("取消", new DismissCancelListener(this)).show();
                            } else if (this.getActivity() != null) {
                                UserAccount userInfo =
                                        UserPrefs.getInstance(this.getActivity()).getUserInfo();
                                // A payPsdFlag of 0 sends the user to set a password first. A
                                // value of 1 asks for it according to noNeedPayPsd.
                                if (userInfo.payPsdFlag == 0) {
                                    AlertDialog.Builder setupDialog =
                                            new AlertDialog.Builder(this.getActivity());
                                    setupDialog.setTitle("提示")
                                            .setMessage("您尚未设置支付密码")
                                            .setPositiveButton("设置", new PayConfirmListener(this))
                                            .setNegativeButton("退出", new DismissDialogListener2(this))
                                            .show();
                                } else if (userInfo.payPsdFlag == 1) {
                                    int payPassState = UserPrefs.getInstance(this.getActivity()).getUserInfo().noNeedPayPsd;
                                    View passwordView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_pw, null);
                                    final EditText passwordInput = (EditText) passwordView.findViewById(R.id.pw);
                                    // noNeedPayPsd 0 always asks for the password.
                                    if (payPassState == 0) {
                                        new AlertDialog.Builder(this.getActivity()).setTitle("请输入支付密码").setView(passwordView).setPositiveButton("确定", new PasswordInputConfirmListener(this, passwordInput)).setNegativeButton("取消", new CloseDialogListener(this)).show();
                                    }

                                    // With noNeedPayPsd 1 the password is asked only above 50: a
                                    // payableBase of 50.00 submits directly, 50.01 asks.
                                    // payableBase is measured before coins and fees.
                                    if (payPassState == 1 && this.payableBase > 50.0D) {
                                        new AlertDialog.Builder(this.getActivity()).setTitle("请输入支付密码").setView(passwordView).setPositiveButton("确定", new PasswordSubmitListener(this, passwordInput)).setNegativeButton("取消", new DismissClickListener3(this)).show();
                                    } else if (payPassState == 1 && this.payableBase <= 50.0D) {
                                        this.submitOrder();
                                    }
                                }
                            }
                        } else {
                            this.submitOrder();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Passes the given string to PayPassRequest's check; the result goes to a ContentEventListener
     * for this fragment.
     */
    protected final void applyCoupon(String couponCode) {
        PayPassRequest payPassRequest =
                new PayPassRequest();
        payPassRequest.requestPayPassCheck(couponCode, new ContentEventListener(this));
    }

    /**
     * Takes the coupon choice back from a PayActivity host when it has a pay id, then recomputes.
     * A null payBalance keeps the old label but sets couponAmount to null, which drops the
     * discount from the totals.
     */
    public final void restoreFromPayActivity() {
        if (this.getActivity() != null && this.getActivity() instanceof com.galnolor.mall.activity.PayActivity) {
            com.galnolor.mall.activity.PayActivity payAct = (com.galnolor.mall.activity.PayActivity) this.getActivity();
            if (payAct.getPayId() != null) {
                this.couponId = payAct.getPayId();
                this.payBalance = payAct.getPayAmount();
            }
        }

        if (this.payBalance != null) {
            this.beanBalanceText.setText("￥" + this.payBalance);
            this.couponCode = this.couponId;
        }

        this.couponAmount = this.payBalance;
        this.refreshPriceSummary();
    }

    /**
     * Moves a PayActivity host to pay step 0x8001; any other host is left alone.
     */
    protected final void launchPaymentPage() {
        Activity activity = this.getActivity();
        if (activity != null && activity instanceof com.galnolor.mall.activity.PayActivity) {
            ((com.galnolor.mall.activity.PayActivity) this.getActivity()).onPayStep(0x8001);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order and gifts are saved; selections and pricing are rebuilt from them by
        // bindOrderData when the view is created again.
        outState.putSerializable("orderData", this.orderData);
        outState.putSerializable("giftProvider", this.giftProvider);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // accountInfo must be set here before bindOrderData reads basket.
        this.accountInfo = UserPrefs.getInstance(activity).getUserInfo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared filter outlives this fragment; clearing it means a later checkout's onResume
        // sees no address id from this one.
        DeliverManager deliverHelper = DeliverManager.getInstance();
        if (deliverHelper.getFilter().getAddressId() != null) {
            deliverHelper.getFilter().clear();
        }
    }

    /**
     * Builds OrderParams from the current selections and hands them to PayManager, with a
     * LoadingCallback for the reply.
     */
    final void submitOrder() {
        if (this.getActivity() != null && this.orderData != null) {
            OrderParams orderParams = new OrderParams();
            // beanInfo.color picks the PayManager pay type; a value outside the four leaves
            // payType as OrderParams sets it.
            if (this.beanInfo.color == 16755713) {
                orderParams.payType = PayManager.payTypeInternal;
            }

            if (this.beanInfo.color == 16755714) {
                orderParams.payType = PayManager.payTypeAlipay;
            }

            if (this.beanInfo.color == 16755715) {
                orderParams.payType = PayManager.payTypeUnionpay;
            }

            if (this.beanInfo.color == 16755716) {
                orderParams.payType = PayManager.payTypeWechat;
            }

            orderParams.orderType = "order";
            orderParams.productIds = this.orderData.getProductIds();
            orderParams.addressId = this.addressId;
            orderParams.sessionId = BaseRequest.sessionId;
            // Both lists must be non-null and the indexes in range; the submit checks in onClick
            // require the type and time texts to be filled first.
            orderParams.deliverType = String.valueOf(((OrderEntry) this.products.get(this.deliveryTypeIndex)).getId());
            orderParams.couponId = this.couponId;
            // The slot name is sent, while its code is what the user saw.
            orderParams.deliverTime = ((LinkInfo) this.deliveryTimeSlots.get(this.deliveryTimeIndex)).name;
            orderParams.logisticsFee = String.valueOf(this.logisticsFee);
            if (this.beanCheckBox.getTag().equals("unselected")) {
                orderParams.coinAmount = "0";
            } else if (this.beanCheckBox.getTag().equals("selected")) {
                orderParams.coinAmount = String.valueOf(this.beanDeduction);
            }

            TransparentDialogFragment dialog = new TransparentDialogFragment();
            boolean accepted = PayManager.getInstance().payOrder(
                    orderParams, new LoadingCallback(this, dialog));
            // false means PayManager did not accept the order, which is reported with a toast.
            if (!accepted) {
                Toast.makeText(this.getActivity(), R.string.failed_to_submit_order, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
