/*
 * Builds the profile screen and fills it from cached account data and several server loads.
 * onCreateView inflates the layout once and sends every clickable row to onClick. onResume uses
 * RequestManager's running flag to choose between the login prompt and the account panel, shows
 * cached UserAccount values, then starts loads whose results return through onResult here or
 * through PointsCallback. onResult updates the views that match the result's type and writes the
 * UserAccount back to UserPrefs, so the next onResume starts from the latest values. onClick opens
 * the other screens and sends visitors to LoginActivity first for the rows that need an account.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.AboutXxiang365Activity;
import com.galnolor.mall.activity.AfterSaleActivity;
import com.galnolor.mall.activity.CollectActivity;
import com.galnolor.mall.activity.CouponActivity;
import com.galnolor.mall.activity.HelpAndFeedBackActivity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.MemberPointsActivity;
import com.galnolor.mall.activity.MyAccountActivity;
import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail2;
import com.galnolor.mall.model.OrderList;
import com.galnolor.mall.model.PaymentInfo;
import com.galnolor.mall.model.ShareInfo;
import com.galnolor.mall.request.MemberGradeRequest;
import com.galnolor.mall.request.MyAccountRequest;
import com.galnolor.mall.request.OrderRequest;
import com.galnolor.mall.request.PointsLogRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.ServiceRequest;

/**
 * The fragment is its own click listener and also the ResultCallback for most loads, so onResult
 * has to tell results apart by their object type.
 */
public final class ProfileFragment extends Fragment implements View.OnClickListener, ResultCallback {
    private  LinearLayout badgeLayout;
    /**
     * Package-visible because PointsCallback writes the points line into it.
     */
    TextView pointsText;
    private LinearLayout accountLayout;
    private LinearLayout allOrderLayout;
    private LinearLayout collectLayout;
    private LinearLayout couponLayout;

    private LinearLayout helpLayout;
    private LinearLayout settingLayout;
    private LinearLayout loginPromptLayout;
    private LinearLayout loggedInLayout;
    private LinearLayout callLayout;
    private LinearLayout aboutLayout;
    private LinearLayout memberPointsLayout;
    private Button loginButton;

    private LinearLayout vipLayout;
    private RelativeLayout orderStatusLayout;
    /**
     * pointsLoader, accountInfoLoader and userInfoLoader are created in onCreateView, and only
     * when an activity is present; the other two are created with the fragment. Every load started
     * in onResume reports to onResult, except the points log, which reports to a PointsCallback.
     */
    private MyAccountRequest pointsLoader;
    private OrderRequest accountInfoLoader;
    private MemberGradeRequest balanceLoader = new MemberGradeRequest();
	private ServiceRequest userInfoLoader;
    private PointsLogRequest orderCountLoader = new PointsLogRequest();
    private TextView accountText, nameText, phoneText, emailText, couponText, shareCoinText,orderPayText,
            afterSaleText,orderShipText,unreadCountText, mobileText;
	/**
	 * Read again from RequestManager on each resume and each click rather than kept, so a login or
	 * logout elsewhere counts from the next use.
	 */
	private Boolean isLoggedIn;
    /**
     * Kept across view recreation so onCreateView returns the same tree and the same view
     * references.
     */
    private View rootView;

    /**
     * Opens LoginActivity with the shared slide animation. Callers run only while the fragment is
     * attached, because getActivity() is used without a check. The transition call has to come
     * right after startActivity to apply to that launch.
     */
    private void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
    }

    @Override
    public void onStart2() {

    }

    @Override
	public void onResult(int what, Object targeObj) {
        // Read before the type checks so every successful result ends by saving this same account
        // object back.
        UserAccount userInfo = UserPrefs.getInstance(getActivity()).getUserInfo();
        // Only success (what 1) changes anything; other codes leave the views as they were.
        if (what == 1) {
            if (targeObj instanceof PaymentInfo) {
                PaymentInfo balancInfo = (PaymentInfo)targeObj;
                // Cleared first so the share-coin label from an earlier result goes away once
                // getCoupon() is zero or below.
                shareCoinText.setText("");
                couponText.setText("享享币余额：￥" + balancInfo.getCash());
                if (balancInfo.getCoupon() > 0) {
                    shareCoinText.setText(R.string.shareCoin);
                }
            }
            if (targeObj instanceof OrderList) {
                OrderList orderCountInfo = (OrderList)targeObj;
                // A positive unfinishedCount shows the badge with the number, so 3 shows "3". Zero
                // hides the badge, and a negative count leaves it as it was.
                int count = orderCountInfo.unfinishedCount;
                if (count > 0) {
                    badgeLayout.setVisibility(View.VISIBLE);
                    unreadCountText.setText(new StringBuilder().append(count).toString());
                } else if (count == 0) {
                    badgeLayout.setVisibility(View.GONE);
                }
            }
            if (targeObj instanceof ShareInfo) {
                // A detached fragment drops this result and also skips the UserPrefs save at the
                // end.
                if (getActivity() == null) {
                    return;
                }
                ShareInfo userInfoInfo = (ShareInfo)targeObj;
                // The ShareInfo fields are shown as they stand: code in the name line, name in the
                // phone line and remark in the email line. onClick's call row later dials whatever
                // the phone line holds.
                nameText.setText(userInfoInfo.code);
                phoneText.setText(userInfoInfo.name);
                emailText.setText(userInfoInfo.remark);
                // The imageUrl value is stored through UserPrefs as the service QQ number.
                UserPrefs.getInstance(getActivity()).saveServiceQqNumber(userInfoInfo.imageUrl);
            }
            if (targeObj instanceof OrderDetail2) {
                OrderDetail2 orderInfo = (OrderDetail2)targeObj;
                mobileText.setText(orderInfo.orderNo);
                // The stored level is kept equal to the shown grade, so onResume can show it before
                // the next load returns.
                userInfo.level = orderInfo.orderNo;
            }
            // Runs for every successful result, including types that changed nothing in the
            // account.
            UserPrefs.getInstance(getActivity()).saveUserInfo(userInfo);
        }
	}

	@Override
	public void onClick(View v) {
        // Clicks after detach are ignored, so the branches below can use getActivity() without
        // null checks.
        if (getActivity() == null) {
            return;
        }
		// Most rows below send a visitor to login first; the setting, about, call and login-button
		// rows work without an account.
		isLoggedIn = RequestManager.getInstance().running;
		switch (v.getId()) {
		case R.id.member_points_layout:
            if (!isLoggedIn) {
                goToLogin();
            } else {
            	startActivity(new Intent(getActivity(), MemberPointsActivity.class));
            	getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
			break;
		case R.id.vip_layout:
            if (!isLoggedIn) {
                goToLogin();
            } else {
                // The menu opens only when the host is MainActivity; with any other host this row
                // does nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.openMenu();
                }
            }
			break;
		case R.id.all_order_layout:		//全部订单
			if (!isLoggedIn) {
                goToLogin();
            } else {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                // The all-orders row and the order_pay row start the same OrderActivity intent,
                // with fromWhere "profile" and no OrderStatus extra.
                intent.putExtra("fromWhere", "profile");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
			break;
		case R.id.order_pay:
			if (!isLoggedIn) {
                goToLogin();
            } else {
				
				Intent intent = new Intent(getActivity(), OrderActivity.class);
				intent.putExtra("fromWhere", "profile");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.open_next,
						R.anim.close_next);
			}
            break;
		case R.id.order_status_layout:
            if (!isLoggedIn) {
                goToLogin();
            } else {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                // This row passes OrderStatus 1 without fromWhere, while the order_ship row passes
                // OrderStatus 2 together with fromWhere "profile".
                intent.putExtra("OrderStatus", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
            break;
		case R.id.order_ship:
			if (!isLoggedIn) {
                goToLogin();
            } else {
				Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("fromWhere", "profile");
				intent.putExtra("OrderStatus", 2);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
			}
			break;
		case R.id.after_sale:		// 售后
			if (!isLoggedIn) {
                goToLogin();
            } else {
				startActivity(new Intent(getActivity(), AfterSaleActivity.class));
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
			}
			break;

		case R.id.coupon_layout:		// 优惠券
            if (!isLoggedIn) {
                goToLogin();
            } else {

                startActivity(new Intent(getActivity(), CouponActivity.class));
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
			break;
		case R.id.collect_layout:	// 收藏管理
            if (!isLoggedIn) {
                goToLogin();
            } else {
                startActivity(new Intent(getActivity(), CollectActivity.class));
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
			break;
		case R.id.account_layout:	// 我的账户
			if (!isLoggedIn) {
                goToLogin();
            } else {
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                 getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
			}
			
			break;
		case R.id.help_layout:		// 帮助和反馈
            if (!isLoggedIn) {
                goToLogin();
            } else {
                startActivity(new Intent(getActivity(), HelpAndFeedBackActivity.class));
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);
            }
			break;
		case R.id.setting_layout://设置 点击监听
            // Settings and about open without a login check.
            Intent intent=new Intent(getActivity(),SettingActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);

			break;
		case R.id.login_button: // 用户登录按钮 点击监听
            goToLogin();
			break;
		case R.id.call_layout:	// 点击客服电话进行拨号
			// The number dialled is whatever the phone line shows, which onResult sets from
			// ShareInfo.name; an empty line makes the row do nothing.
			String mobilePhin = phoneText.getText().toString();
			if (!mobilePhin.equals("")) {
				Intent phoneIntent = new Intent();
				// ACTION_CALL places the call directly instead of opening the dialer, and the
				// CALL_PHONE permission is needed for it to start.
				phoneIntent.setAction(Intent.ACTION_CALL);
				phoneIntent.setData(Uri.parse("tel:"+mobilePhin));
				startActivity(phoneIntent);
			}
			break;
		case R.id.about_layout:		//关于软件
            Intent intent1=new Intent(getActivity(),AboutXxiang365Activity.class);
            getActivity().startActivity(intent1);
            getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next);

			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated and wired only on the first call; later calls return the cached
		// tree.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_profile, container,
					false);

            // Views, listeners and three of the loaders are set up only when an activity is
            // present at that first call.
            if (getActivity() != null) {
                TextView textView = (TextView)rootView.findViewById(R.id.title_content_text);
                textView.setText(R.string.me);
                // Hides the title's back button and the settings section of the inflated layout.
                rootView.findViewById(R.id.title_back_button).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.profile_settings_section).setVisibility(View.GONE);
                accountInfoLoader = new OrderRequest();
                pointsLoader = new MyAccountRequest();
                userInfoLoader = new ServiceRequest();
                accountText = (TextView) rootView.findViewById(R.id.profile_account_text);
                nameText = (TextView) rootView.findViewById(R.id.profile_name_text);
                phoneText = (TextView) rootView.findViewById(R.id.profile_phone_text);
                emailText = (TextView) rootView.findViewById(R.id.profile_email_text);
                couponText = (TextView) rootView.findViewById(R.id.profile_coins_text);
                shareCoinText= (TextView) rootView.findViewById(R.id.profile_share_coins_text);
                orderPayText= (TextView) rootView.findViewById(R.id.order_pay);
                unreadCountText= (TextView) rootView.findViewById(R.id.notify_cnt);
                orderShipText= (TextView) rootView.findViewById(R.id.order_ship);
                afterSaleText= (TextView) rootView.findViewById(R.id.after_sale);
                mobileText= (TextView) rootView.findViewById(R.id.profile_mobile_text);
                pointsText= (TextView) rootView.findViewById(R.id.points_text);
                memberPointsLayout= (LinearLayout) rootView.findViewById(R.id.member_points_layout);
                vipLayout= (LinearLayout) rootView.findViewById(R.id.vip_layout);
                allOrderLayout = (LinearLayout) rootView.findViewById(R.id.all_order_layout);
                couponLayout = (LinearLayout) rootView.findViewById(R.id.coupon_layout);
                collectLayout = (LinearLayout) rootView.findViewById(R.id.collect_layout);
                accountLayout = (LinearLayout) rootView.findViewById(R.id.account_layout);
                loginPromptLayout = (LinearLayout) rootView.findViewById(R.id.profile_unlogin_layout);
                helpLayout = (LinearLayout) rootView.findViewById(R.id.help_layout);
                settingLayout = (LinearLayout) rootView.findViewById(R.id.setting_layout);
                aboutLayout = (LinearLayout) rootView.findViewById(R.id.about_layout);
                loggedInLayout = (LinearLayout) rootView.findViewById(R.id.profile_login_layout);
                callLayout= (LinearLayout) rootView.findViewById(R.id.call_layout);
                orderStatusLayout= (RelativeLayout) rootView.findViewById(R.id.order_status_layout);
                badgeLayout= (LinearLayout) rootView.findViewById(R.id.notify_layout);
                loginButton = (Button) rootView.findViewById(R.id.login_button);
                // Every row handled in onClick is registered here; a row left out would never
                // reach its branch.
                loginButton.setOnClickListener(this);
                couponLayout.setOnClickListener(this);
                allOrderLayout.setOnClickListener(this);
                helpLayout.setOnClickListener(this);
                collectLayout.setOnClickListener(this);
                accountLayout.setOnClickListener(this);
                aboutLayout.setOnClickListener(this);
                settingLayout.setOnClickListener(this);
                orderStatusLayout.setOnClickListener(this);
                callLayout.setOnClickListener(this);
                orderPayText.setOnClickListener(this);
                afterSaleText.setOnClickListener(this);
                orderShipText.setOnClickListener(this);
                memberPointsLayout.setOnClickListener(this);
                vipLayout.setOnClickListener(this);
            }
		}

		// A cached view may still sit in the container from an earlier view creation. A View can
		// have only one parent, so it is detached before it is returned to be attached again.
		ViewGroup hadParent = (ViewGroup) rootView.getParent();
		if (null != hadParent) {
			hadParent.removeView(rootView);
		}

		return rootView;
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
        // The panel is chosen from the request manager's flag, not from whether UserPrefs holds an
        // account.
        isLoggedIn = RequestManager.getInstance().running;
        UserAccount userInfo = UserPrefs.getInstance(getActivity()).getUserInfo();
		if (!isLoggedIn) {
			// Logged out: shows the login prompt and clears the balance, share-coin, points and
			// badge left from an earlier account.
			loginPromptLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
            couponText.setText("");
            badgeLayout.setVisibility(View.GONE);
            shareCoinText.setText("");
            pointsText.setText("");
		} else {
            if (userInfo != null) {
                // A stored account with this fixed user name gets the login prompt, as if logged
                // out, and starts no account loads.
                if (userInfo.userName.equals("Xaaaxau782348@#jlLLhf")) {
                    loginPromptLayout.setVisibility(View.VISIBLE);
                    loggedInLayout.setVisibility(View.GONE);
                    couponText.setText("");
                } else {
                    loginPromptLayout.setVisibility(View.GONE);
                    loggedInLayout.setVisibility(View.VISIBLE);
                    // The cached name, level and points appear at once; with points 120 the line
                    // reads 当前可用积分：120. The four loads below replace these values when their
                    // results arrive.
                    accountText.setText(userInfo.userName);
                    mobileText.setText(userInfo.level);
                    pointsText.setText("当前可用积分：" + userInfo.points);
                    pointsLoader.loadMyAccount(this);
                    accountInfoLoader.loadOrderList(this);
                    balanceLoader.loadGradeDesc(this);
                    // The points log reports to a separate PointsCallback, which updates and saves
                    // the account object passed here.
                    orderCountLoader.loadPointsLog("all", new PointsCallback(this, userInfo));
                }
            }

		}
		// The service-info load runs whether or not anyone is logged in, so the contact lines and
		// the stored service number refresh on every resume.
		userInfoLoader.loadService(this);

	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends the analytics page start or end under the same page name as the fragment becomes
        // visible or hidden; nothing is sent while detached.
        if (getActivity() != null ) {
            if (getUserVisibleHint()) {
                TCAgent.onPageStart(getActivity(), "profileFragment");
            } else {
                TCAgent.onPageEnd(getActivity(), "profileFragment");
            }
        }
    }
}
