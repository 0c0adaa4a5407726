/*
 * Recharge screen that shows the balance, the user's name and level, and three recharge cards
 * built from a PaymentInfo loaded on each onCreateView. Tapping a card stores its price in
 * rechargeAmount and opens a payment method dialog, whose listener calls requestRecharge to have
 * PayManager start an order for that card and type. Order outcomes are handled in handlePayResult,
 * onActivityResult and onResume, and each success path calls updateBalance. rechargeResult and
 * MainApplication.deviceToken act as shared markers that onResume checks.
 */
package com.galnolor.mall.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.model.ResponseData;
import com.galnolor.mall.model.PaymentInfo;
import com.galnolor.mall.pay.PayManager;
import com.galnolor.mall.pay.PayResult;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.MyAccountRequest;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and outlives any one fragment; setRechargeResult
     * writes it and onResume reads it.
     */
    private static String rechargeResult;
    private TextView balanceText;
    /**
     * Set back to null right after each show and by the dialog listeners, so the null checks in
     * onClick let every card tap build a new dialog.
     */
    AlertDialog payDialog = null;
    /**
     * The dialog listeners compare the tapped label with these exact strings to choose the payment
     * type, so changing a label here means changing it there too.
     */
    String[] payMethodNames = new String[]{"微信充值", "支付宝充值", "银联充值"};
    private MyAccountRequest rechargeRequester;
    PaymentInfo rechargeConfig;
    /**
     * Index of the last chosen payment method; all three cards' dialogs preselect it.
     */
    int selectedMethod = 0;
    private View rootView;
    /**
     * RechargeCallback sets this to -1 when the account load fails, and while it holds -1 a card
     * tap shows a network error instead of a dialog.
     */
    int errorCode;
    /**
     * Price of the last tapped card, held until updateBalance adds it to the balance and resets it
     * to 0.
     */
    double rechargeAmount = 0.0d;
    private View firstCard;
    private ImageView firstCardImage;
    private TextView firstCardRebate;
    private View firstCardRebateGroup;
    private TextView firstCardTitle;
    private View secondCard;
    private ImageView secondCardImage;
    private TextView secondCardRebate;
    private View secondCardRebateGroup;
    private TextView secondCardTitle;
    private View thirdCard;
    private ImageView thirdCardImage;
    private TextView thirdCardRebate;
    private View thirdCardRebateGroup;
    private TextView thirdCardTitle;
    private TextView userLevelText;
    private TextView userNameText;

    // Handles the result of a recharge order: success, UnionPay or WeChat payment start, or an error message.
    static void handlePayResult(RechargeFragment fragment, int code, PayResult response) {
        // Positive codes are success or payment start steps, and zero or negative codes carry
        // errors.
        if (code > 0) {
            if (code == 200) {
                // On code 200 the pending amount is added to the balance at once, followed by a
                // success toast.
                fragment.updateBalance();
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
                }
            }
            // This branch needs the code, the payType and a ResponseData payload to all match, and the
            // tradeNo must be non-null.
            if (code == 16755971 && response.payType == 16755715 && response.data instanceof ResponseData) {
                String tradeNo = ((ResponseData) response.data).value;
                if (fragment.getActivity() != null && tradeNo != null) {
                    // Starts the UPPayAssistEx payment activity with the trade number;
                    // onActivityResult handles a pay_result extra of success, fail or cancel.
                    UPPayAssistEx.startPayByJAR(fragment.getActivity(), PayActivity.class, null, null, tradeNo, "00");
                }
            }
            if (code == 16755972) {
                try {
                    // The cast expects a JSONObject for this code. Every getString throws
                    // JSONException when a key is missing, which jumps to the catch and skips
                    // sendReq.
                    JSONObject json = (JSONObject) response.data;
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    // This marker, together with rechargeResult, is what onResume checks before it
                    // adds the pending amount.
                    MainApplication.deviceToken = "FromRecharge";
                    // When wxApi is null, the request built above is not sent.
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
                    // The toast shows only when payType equals the constant that the dialog
                    // listeners use for the "支付宝充值" label.
                    if (response.payType == 16755714 && fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), (String) response.data, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -3:
                    // Code -3 shows the server's error_desc text; a missing key is caught and
                    // logged, and data that is not JSON is ignored.
                    if (response.data instanceof JSONObject) {
                        try {
                            if (fragment.getActivity() != null) {
                                Toast.makeText(fragment.getActivity(), ((JSONObject) response.data).getString("error_desc"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onResume only updates the balance when this text is exactly "充值成功" and deviceToken holds its
     * marker.
     */
    public static void setRechargeResult(String result) {
        rechargeResult = result;
    }

    /**
     * Adds rechargeAmount to the displayed balance and rounds it to 2 decimals, half-up (mode 4).
     * For example, "12.50" plus 100.0 shows "112.50". An empty text counts as 0, while any other
     * non-numeric text throws NumberFormatException. The pending amount is then cleared, so it is
     * added once, and a later call adds only what a card tap stored after this one.
     */
    final void updateBalance() {
        String balanceStr = this.balanceText.getText().toString();
        if ("".equals(balanceStr)) {
            balanceStr = "0";
        }
        // The sum is computed as a double and only then wrapped, so rounding to 2 places also
        // removes float noise; for example 0.1 + 0.2 gives 0.30000000000000004, which shows as
        // "0.30".
        BigDecimal d = new BigDecimal(Double.valueOf(balanceStr).doubleValue() + this.rechargeAmount);
        this.balanceText.setText(d.setScale(2, 4).toString());
        this.rechargeAmount = 0.0d;
    }

    /**
     * Reads cards by the fixed indexes 0, 1 and 2, so cards must hold at least three maps with
     * pic_new, title and rebate keys, or this throws.
     */
    protected final void showRechargeConfig() {
        this.balanceText.setText(this.rechargeConfig.getCash());
        ImageLoader.getInstance().displayImage(((Map) this.rechargeConfig.cards.get(0)).get("pic_new").toString(), this.firstCardImage, MainApplication.createDisplayOptions());
        ImageLoader.getInstance().displayImage(((Map) this.rechargeConfig.cards.get(1)).get("pic_new").toString(), this.secondCardImage, MainApplication.createDisplayOptions());
        ImageLoader.getInstance().displayImage(((Map) this.rechargeConfig.cards.get(2)).get("pic_new").toString(), this.thirdCardImage, MainApplication.createDisplayOptions());
        this.firstCardTitle.setText(((Map) this.rechargeConfig.cards.get(0)).get("title").toString());
        this.secondCardTitle.setText(((Map) this.rechargeConfig.cards.get(1)).get("title").toString());
        this.thirdCardTitle.setText(((Map) this.rechargeConfig.cards.get(2)).get("title").toString());
        // A rebate of exactly "0" hides the label and its group; any other value shows as "赠送" +
        // rebate + "元", so "20" reads "赠送20元".
        if (((Map) this.rechargeConfig.cards.get(0)).get("rebate").toString().equals("0")) {
            this.firstCardRebateGroup.setVisibility(View.GONE);
            this.firstCardRebate.setVisibility(View.GONE);
        } else {
            this.firstCardRebateGroup.setVisibility(View.VISIBLE);
            this.firstCardRebate.setVisibility(View.VISIBLE);
            this.firstCardRebate.setText("赠送" + ((Map) this.rechargeConfig.cards.get(0)).get("rebate").toString() + "元");
        }
        if (((Map) this.rechargeConfig.cards.get(1)).get("rebate").toString().equals("0")) {
            this.secondCardRebateGroup.setVisibility(View.GONE);
            this.secondCardRebate.setVisibility(View.GONE);
        } else {
            this.secondCardRebateGroup.setVisibility(View.VISIBLE);
            this.secondCardRebate.setVisibility(View.VISIBLE);
            this.secondCardRebate.setText("赠送" + ((Map) this.rechargeConfig.cards.get(1)).get("rebate").toString() + "元");
        }
        if (((Map) this.rechargeConfig.cards.get(2)).get("rebate").toString().equals("0")) {
            this.thirdCardRebateGroup.setVisibility(View.GONE);
            this.thirdCardRebate.setVisibility(View.GONE);
            // Returning here ends the method after hiding the third rebate, which does the job of
            // an else branch.
            return;
        }
        this.thirdCardRebateGroup.setVisibility(View.VISIBLE);
        this.thirdCardRebate.setVisibility(View.VISIBLE);
        this.thirdCardRebate.setText("赠送" + ((Map) this.rechargeConfig.cards.get(2)).get("rebate").toString() + "元");
    }

    /**
     * Looks up the id of the card at the given index and asks PayManager to start an order of the
     * given type with the session id, passing a ForwardingListener that holds this fragment and
     * amount. With no rechargeConfig nothing happens; if recharge returns false, a data error
     * toast is shown.
     */
    protected final void requestRecharge(int position, double amount, int type) {
        if (this.rechargeConfig != null && !PayManager.getInstance().recharge(((Map) this.rechargeConfig.cards.get(position)).get("id").toString(), type, BaseRequest.sessionId, new ForwardingListener(this, amount)) && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.msg_data_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches the pay_result extra without regard to case: success adds the pending amount and
     * shows a toast, while fail and cancel only show toasts. requestCode and resultCode are not
     * checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A non-null intent must carry extras with pay_result, or this throws
            // NullPointerException.
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                if (getActivity() != null) {
                    updateBalance();
                    Toast.makeText(getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
                }
            } else if (result.equalsIgnoreCase("fail")) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            } else if (result.equalsIgnoreCase("cancel") && getActivity() != null) {
                Toast.makeText(getActivity(), "用户取消支付", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each card tap first checks errorCode. Once rechargeConfig is loaded, it parses the card's
     * price into rechargeAmount and shows a method dialog whose listener orders that same card
     * index; before that, a tap does nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The first card uses index 0 with RechargeModeListener, and the next cases repeat
            // this with index 1 and RechargeOrderListener, then index 2 and
            // RechargeCheckoutListener.
            case R.id.m2 /*2131362595*/:
                if (this.errorCode == -1) {
                    Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
                } else if (this.rechargeConfig != null) {
                    // Double.valueOf parses the price string, so "100" gives 100.0, and a
                    // non-numeric price throws NumberFormatException.
                    this.rechargeAmount = Double.valueOf(((Map) this.rechargeConfig.cards.get(0)).get("price").toString()).doubleValue();
                    if (this.payDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("充值方式");
                        // Because all three cards share selectedMethod, the preselected row is the
                        // method last chosen in any card's dialog.
                        builder.setSingleChoiceItems(this.payMethodNames, this.selectedMethod, new RechargeModeListener(this));
                        this.payDialog = builder.create();
                        this.payDialog.show();
                        this.payDialog = null;
                        break;
                    }
                }
                break;
            case R.id.m350 /*2131362600*/:
                if (this.errorCode == -1) {
                    Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
                } else if (this.rechargeConfig != null) {
                    this.rechargeAmount = Double.valueOf(((Map) this.rechargeConfig.cards.get(1)).get("price").toString()).doubleValue();
                    if (this.payDialog == null) {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                        builder2.setTitle("充值方式");
                        builder2.setSingleChoiceItems(this.payMethodNames, this.selectedMethod, new RechargeOrderListener(this));
                        this.payDialog = builder2.create();
                        this.payDialog.show();
                        this.payDialog = null;
                        break;
                    }
                }
                break;
            case R.id.m500 /*2131362605*/:
                if (this.errorCode == -1) {
                    Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
                } else if (this.rechargeConfig != null) {
                    this.rechargeAmount = Double.valueOf(((Map) this.rechargeConfig.cards.get(2)).get("price").toString()).doubleValue();
                    if (this.payDialog == null) {
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                        builder3.setTitle("充值方式");
                        builder3.setSingleChoiceItems(this.payMethodNames, this.selectedMethod, new RechargeCheckoutListener(this));
                        this.payDialog = builder3.create();
                        this.payDialog.show();
                        this.payDialog = null;
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views are found and listeners wired only on the first call. Every call then detaches the
     * kept root and starts a new account load, so coming back to this screen refreshes the balance
     * and cards.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_recharge, null);
            this.rootView.findViewById(R.id.profile_backup_icon).setOnClickListener(new RechargeBackListener(this));
            this.balanceText = (TextView) this.rootView.findViewById(R.id.my_balance);
            this.thirdCard = this.rootView.findViewById(R.id.m500);
            this.firstCard = this.rootView.findViewById(R.id.m2);
            this.secondCard = this.rootView.findViewById(R.id.m350);
            this.secondCard.setOnClickListener(this);
            this.thirdCard.setOnClickListener(this);
            this.firstCard.setOnClickListener(this);
            this.thirdCardImage = (ImageView) this.rootView.findViewById(R.id.m500_iv);
            this.thirdCardImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.firstCardImage = (ImageView) this.rootView.findViewById(R.id.m2_iv);
            this.firstCardImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.secondCardImage = (ImageView) this.rootView.findViewById(R.id.m350_iv);
            this.secondCardImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.thirdCardTitle = (TextView) this.rootView.findViewById(R.id.m500_text);
            this.firstCardTitle = (TextView) this.rootView.findViewById(R.id.m2_text);
            this.secondCardTitle = (TextView) this.rootView.findViewById(R.id.m350_text);
            this.thirdCardRebate = (TextView) this.rootView.findViewById(R.id.m500_give_text);
            this.firstCardRebate = (TextView) this.rootView.findViewById(R.id.m2_give_text);
            this.secondCardRebate = (TextView) this.rootView.findViewById(R.id.m350_give_text);
            this.thirdCardRebateGroup = this.rootView.findViewById(R.id.m500_give_title);
            this.firstCardRebateGroup = this.rootView.findViewById(R.id.m2_give_title);
            this.secondCardRebateGroup = this.rootView.findViewById(R.id.m350_give_title);
            this.userNameText = (TextView) this.rootView.findViewById(R.id.user_name);
            this.userLevelText = (TextView) this.rootView.findViewById(R.id.user_level);
            // Name and level are filled only when saved user info exists and its user name differs
            // from the fixed string compared here.
            if (getActivity() != null) {
                UserAccount user = UserPrefs.getInstance(getActivity()).getUserInfo();
                if (!(user == null || user.userName.equals("Xaaaxau782348@#jlLLhf"))) {
                    this.userNameText.setText(user.userName);
                    this.userLevelText.setText(user.level);
                }
            }
        }
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        // A new MyAccountRequest is made on each call, and its RechargeCallback fills the cards
        // when the load returns.
        this.rechargeRequester = new MyAccountRequest();
        this.rechargeRequester.loadMyAccount(new RechargeCallback(this));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both markers must match. This adds whatever amount is still pending to the balance text
        // shown now.
        if ("FromRecharge".equals(MainApplication.deviceToken) && "充值成功".equals(rechargeResult)) {
            updateBalance();
        }
    }

    @Override
    public final void onStart() {
        // The pending amount stays over the return from the payment screen, whose result comes
        // after this start.
        super.onStart();
    }
}
