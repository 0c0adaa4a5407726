/*
 * Builds the mall home screen. onCreateView inflates and sizes the layout once and reuses it, then
 * loadZone makes sure a session exists, by logging in or confirming the location first, before
 * loadAll fires five requests. Every response comes back through onResult, which fills the banner,
 * promotion image, theme ads and the two area icons and records progress in loadedFlags. The
 * pull-to-refresh spinner stops once all three tracked flags are true. The banner pages itself
 * through AutoScrollTask, which is posted on the shared handler and removed in onDestroyView, and
 * taps go to onClick for fixed buttons and to openAction for banner items.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tendcloud.tenddata.TCAgent;
import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.AboutXxiang365Activity;
import com.galnolor.mall.activity.CampaignActivity;
import com.galnolor.mall.activity.DoYourSelfActitvity;
import com.galnolor.mall.activity.InviteFriendsActivity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.NewAreaActivity;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.activity.ProductListActivity;
import com.galnolor.mall.activity.PromotionActivity;
import com.galnolor.mall.activity.RegisterEverydayActivity;
import com.galnolor.mall.activity.SearchActivity;
import com.galnolor.mall.activity.ShakeoffActivity;
import com.galnolor.mall.activity.SpringFestivalActivity;
import com.galnolor.mall.content.callback.PagerViewAdapter;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.BundleGroups;
import com.galnolor.mall.model.FlashSaleList;
import com.galnolor.mall.model.OrderPage;
import com.galnolor.mall.model.ShopPage;
import com.galnolor.mall.request.AdvsRequest;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.LocationRequest;
import com.galnolor.mall.request.LoginRequest;
import com.galnolor.mall.request.ProductInfoRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.SpecialAreaRequest2;
import com.galnolor.mall.request.ThemeAdRequest;
import com.galnolor.mall.widgets.HintViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeFragment extends Fragment implements View.OnClickListener, ResultCallback {
	private View rootView;
	/**
	 * Package-visible so AutoScrollTask and BannerPageListener can drive the pager.
	 */
	HintViewPager banner;
	private TextView zoneText;
	private int screenWidth;
	private PullToRefreshScrollView refreshView;
	private ImageView promotionImage, saleImage, combinationImage;
	private LayoutParams bannerParams;

	private ThemeAdRequest homeAdLoader = new ThemeAdRequest();
	private AdvsRequest themeAdLoader = new AdvsRequest();
	private ProductInfoRequest promotionLoader = new ProductInfoRequest();
	private SpecialAreaRequest2 combinationLoader = new SpecialAreaRequest2();
	private SpecialAreaRequest2 saleLoader = new SpecialAreaRequest2();
	/**
	 * Holds the last banner result; BannerPageListener reads its items by page index, so its order
	 * must match bannerAdapter's pages.
	 */
	OrderPage homeData;
	PagerViewAdapter bannerAdapter = new PagerViewAdapter();
	/**
	 * Stays true until onResult sees every tracked flag set; while it is true, each onCreateView
	 * call runs loadZone again.
	 */
	private boolean loading = true;
	/**
	 * Only three keys are tracked: home_page_adv, theme_adv and promotion_img. The two area
	 * requests do not count toward completion.
	 */
	private Map loadedFlags = new HashMap();
	/**
	 * Used only to post and cancel autoScrollTask.
	 */
	Handler handler = new Handler();

	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	Runnable autoScrollTask = new AutoScrollTask(this);

	/**
	 * 自动滚动计划任务
	 */
	void scheduleAutoScroll() {
		// A banner with one page or none never scrolls. Removing before posting keeps at most one
		// pending run, so repeated calls from onCreateView and onResult don't stack up into faster
		// paging.
		if (bannerAdapter.getCount() > 1) {
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 4000);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 查找Banner的宽度
		if (rootView == null) {
			// The view is built once and kept in rootView; later calls reuse it, so the setup
			// below runs only on the first call.
			rootView = inflater.inflate(R.layout.fragment_mall_main, container,
					false);
			screenWidth = DeviceInfo.getInstance().getScreenWidth();
			// Flags start false, so onResult cannot finish the refresh before the first tracked
			// results arrive.
			resetLoadFlags();

			// 顶部滚动区域
			refreshView = (PullToRefreshScrollView) rootView
					.findViewById(R.id.mall_refreshView);
			refreshView.setOnRefreshListener(new RefreshListener(this));
			refreshView.setMode(Mode.PULL_FROM_START);

			// Height is 10/360 of the width; on a 720 px screen each of the three strips is 720 x
			// 20.
			bannerParams = new LayoutParams(screenWidth, screenWidth * 10 / 360);
			// 调整顶部横幅广告的位置
			View ad1 = rootView.findViewById(R.id.mall_bottom_ads1);
			View ad2 = rootView.findViewById(R.id.mall_bottom_ads2);
			View ad3 = rootView.findViewById(R.id.mall_bottom_ads3);

			ad1.setLayoutParams(bannerParams);
			ad2.setLayoutParams(bannerParams);
			ad3.setLayoutParams(bannerParams);

			// 中央顶部的轮播广告
			banner = (HintViewPager) rootView.findViewById(R.id.mall_carousel);
			// The banner keeps a 780:320 ratio; a 720 px screen gives 720 x 295 after integer
			// division.
			bannerParams = new LayoutParams(screenWidth,
					screenWidth * 320 / 780);
			banner.setLayoutParams(bannerParams);
			banner.setOnPageSelectedListener(new BannerPageListener(this));

			// 区域信息
			SharedPreferences prefs = getActivity().getSharedPreferences(
					"position", 0);

			zoneText = (TextView) rootView.findViewById(R.id.mall_zoneText);
			String zoneName = prefs.getString("zoneName", "");
			// Names longer than four characters are cut to their first four plus "...". The same
			// rule is applied again further down so the stored name and the shown text can be
			// compared.
			zoneName = zoneName.length() > 4 ? zoneName.substring(0, 4) + "..."
					: zoneName;
			zoneText.setText(zoneName);

			// 搜索域
			EditText search = (EditText) rootView
					.findViewById(R.id.mall_search);
			search.setOnClickListener(this);

			// 注册有礼
			rootView.findViewById(R.id.mall_register).setOnClickListener(this);
			// 摇一摇抽奖
			rootView.findViewById(R.id.mall_shakeoff).setOnClickListener(this);
			// 新品中心
			rootView.findViewById(R.id.mall_new_sales).setOnClickListener(this);
			// 邀请有奖
			rootView.findViewById(R.id.mall_share).setOnClickListener(this);
			// 产地直供
			rootView.findViewById(R.id.mall_direct_supply).setOnClickListener(
					this);
			// 营养生鲜
			rootView.findViewById(R.id.mall_nutrition_area).setOnClickListener(
					this);
			// DIY专区
			rootView.findViewById(R.id.mall_myclothes).setOnClickListener(this);
			// 关于
			rootView.findViewById(R.id.mall_about).setOnClickListener(this);

			ImageView register = (ImageView) rootView
					.findViewById(R.id.mall_register_icon);
			ImageView shakeoff = (ImageView) rootView
					.findViewById(R.id.mall_shakeoff_icon);
			ImageView share = (ImageView) rootView
					.findViewById(R.id.mall_share_icon);
			ImageView about = (ImageView) rootView
					.findViewById(R.id.mall_about_icon);
			ImageView newSale = (ImageView) rootView
					.findViewById(R.id.mall_new_sales_icon);
			ImageView directSupply = (ImageView) rootView
					.findViewById(R.id.mall_direct_supply_icon);
			ImageView nutrition = (ImageView) rootView
					.findViewById(R.id.mall_nutrition_area_icon);
			ImageView cloth = (ImageView) rootView
					.findViewById(R.id.mall_myclothes_icon);

			// 1:1的比例
			LayoutParams iconLayout = new LayoutParams(screenWidth * 48 / 360,
					screenWidth * 48 / 360);

			// All eight shortcut icons share one square LayoutParams of 48/360 of the width, 96 x
			// 96 on a 720 px screen.
			register.setLayoutParams(iconLayout);
			shakeoff.setLayoutParams(iconLayout);
			share.setLayoutParams(iconLayout);
			about.setLayoutParams(iconLayout);
			newSale.setLayoutParams(iconLayout);
			directSupply.setLayoutParams(iconLayout);
			nutrition.setLayoutParams(iconLayout);
			cloth.setLayoutParams(iconLayout);

			// 调整底部广告的位置
			int buttonWidth = (screenWidth - 24) / 3;
			// Three bottom images split the width less 24 px; on 720 px each is 696 / 3 = 232 wide
			// and 696 * 320 / 720 = 309 tall.
			int buttonHeight = (screenWidth - 24) * 320 / 720;

			promotionImage = (ImageView) rootView
					.findViewById(R.id.mall_promotion);
			promotionImage.setOnClickListener(this);
			LayoutParams bottomParams = new LayoutParams(buttonWidth,
					buttonHeight);
			promotionImage.setLayoutParams(bottomParams);

			// The second and third images get a new params object with a 6 px left margin, while
			// the first stays flush left.
			bottomParams = new LayoutParams(buttonWidth, buttonHeight);
			bottomParams.setMargins(6, 0, 0, 0);

			saleImage = (ImageView) rootView
					.findViewById(R.id.mall_local_sale);
			saleImage.setOnClickListener(this);
			saleImage.setLayoutParams(bottomParams);

			combinationImage = (ImageView) rootView
					.findViewById(R.id.mall_combocart);
			combinationImage.setOnClickListener(this);
			combinationImage.setLayoutParams(bottomParams);
		}
		// 移除旧的视图
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A reused rootView may still be attached to its previous container; detaching it lets the
		// caller add it again without a parent conflict.
		if (parent != null) {
			parent.removeView(rootView);
		}

		// 如果刷新了地址, 则此界面需要刷新
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"position", 0);
		String zone = prefs.getString("zoneName", "");
		if (zone.length() > 4) {
			zone = zone.substring(0, 4) + "...";
		}
		// If the shortened saved name differs from the shown one, the location is treated as
		// changed, so the text is updated and loadZone runs.
		if (!zone.equals(zoneText.getText())) {
			zoneText.setText(zone);
			loadZone();
		}

		// Covers the first display and any earlier round that never set all three flags.
		if (loading) {
			loadZone();
		}
		// Restarts paging when the view is shown again, because onDestroyView cancelled the
		// pending run.
		scheduleAutoScroll();
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reports page start and end to TCAgent under "mallFragment"; a hint change before the
		// fragment is attached is not reported.
		if (getActivity() != null) {
			if (getUserVisibleHint()) {
				TCAgent.onPageStart(getActivity(), "mallFragment");
			} else {
				TCAgent.onPageEnd(getActivity(), "mallFragment");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (getActivity() == null) {
			return;
		}
		Intent intent;
		// Most cases fall through to the single startActivity at the end; an unknown id returns
		// without starting anything.
		switch (v.getId()) {
		case R.id.mall_search:
			intent = new Intent(getActivity(), SearchActivity.class);
			break;
		case R.id.mall_register:
			// Register, shake and share send the user to LoginActivity while RequestManager's
			// running flag is false.
			intent = !RequestManager.getInstance().running ? new Intent(
					getActivity(), LoginActivity.class) : new Intent(
					getActivity(), RegisterEverydayActivity.class);
			startActivity(intent);
			return;
		case R.id.mall_shakeoff:
			intent = !RequestManager.getInstance().running ? new Intent(
					getActivity(), LoginActivity.class) : new Intent(
					getActivity(), ShakeoffActivity.class);
			startActivity(intent);
			return;
		case R.id.mall_new_sales: {
			intent = new Intent(getActivity(), ProductListActivity.class);
			intent.putExtra("actionFlag", "newSales");
			break;
		}
		case R.id.mall_share:
			intent = !RequestManager.getInstance().running ? new Intent(
					getActivity(), LoginActivity.class) : new Intent(
					getActivity(), InviteFriendsActivity.class);
			break;
		case R.id.mall_direct_supply: {
			intent = new Intent(getActivity(), ProductListActivity.class);
			intent.putExtra("actionFlag", "directSupply");
			break;
		}
		case R.id.mall_nutrition_area:
			intent = new Intent(getActivity(), NewAreaActivity.class);
			intent.putExtra("actionFlag", "nutrition");
			break;
		case R.id.mall_myclothes:
			intent = new Intent(getActivity(), DoYourSelfActitvity.class);
			break;
		case R.id.mall_about: {
			intent = new Intent(getActivity(), AboutXxiang365Activity.class);
			intent.putExtra("actionFlag", "actinfo");
			break;
		}
		case R.id.mall_promotion:
			intent = new Intent(getActivity(), PromotionActivity.class);
			break;
		case R.id.mall_combocart: {
			intent = new Intent(getActivity(), SpringFestivalActivity.class);
			intent.putExtra("actionFlag", "combination_area");
			break;
		}
		case R.id.mall_local_sale: {
			intent = new Intent(getActivity(), SpringFestivalActivity.class);
			intent.putExtra("actionFlag", "local_sale");
			break;
		}
		default:
			return;
		}
		startActivity(intent);
	}

	/**
	 * Without a session id, it first gets one. A stored user name equal to the fixed literal below
	 * takes the location-confirmation path, and any other account logs in with its saved password.
	 * Both callbacks call loadAll on result code 1. When a session already exists, it loads
	 * directly.
	 */
	private void loadZone() {
		if (TextUtils.isEmpty(BaseRequest.sessionId)) {
			// 先登录
			// 调用登陆接口进行登录并拿到session字段
			Activity activity = DeviceInfo.getInstance().getActivity();
			UserAccount account = UserPrefs.getInstance(activity).getUserInfo();
			if (account.userName.equals("Xaaaxau782348@#jlLLhf")) {
				SharedPreferences prefs = activity.getSharedPreferences(
						"position", 0);
				// The saved zone, street and area ids come from the "position" preferences;
				// missing entries are sent as empty strings.
				String zone = prefs.getString("zone", "");
				String streetId = prefs.getString("street", "");
				String areaId = prefs.getString("area", "");
				new LocationRequest().confirmLocation(areaId, streetId, 
						zone, new AreaLoadCallback(this));
			} else {
				new LoginRequest().login(account.userName, account.password,
						new ZoneLoadCallback(HomeFragment.this));
			}
		} else {
			loadAll();
		}
	}

	/**
	 * Sets loading and clears the flags before firing, so the refresh ends only after results set
	 * the flags again. The five requests run independently and each reports to onResult.
	 */
	final void loadAll() {
		loading = true;
		resetLoadFlags();
		homeAdLoader.requestThemeAds(HomeFragment.this);
		themeAdLoader.requestAdvs(HomeFragment.this);
		promotionLoader.loadProInfo(HomeFragment.this);
		combinationLoader.requestAreaSubmit(HomeFragment.this,
				"combination_area");
		saleLoader.requestAreaSubmit(HomeFragment.this, "local_sale");
	}

	/**
	 * 重置状态值
	 */
	private void resetLoadFlags() {
		loadedFlags.put("home_page_adv", Boolean.FALSE);
		loadedFlags.put("theme_adv", Boolean.FALSE);
		loadedFlags.put("promotion_img", Boolean.FALSE);
	}

	/**
	 * Codes come from AdClickListener: 0 category list, 1 product detail, 2 campaign, 3 special
	 * area, and 4 hand-off to the host activity; any other code does nothing.
	 */
	protected final void openAction(int position, String id) {
		if (getActivity() == null) {
			return;
		}
		Intent intent;
		switch (position) {
		case 3: { // 新区域
			intent = new Intent(getActivity(), SpringFestivalActivity.class);
			intent.putExtra("BundleKeyProductId", id);
			startActivity(intent);
			break;
		}
		case 1: { // 商品详情点击
			intent = new Intent(getActivity(), ProductDetailActivity.class);
			intent.putExtra("BundleKeyProductId", id);
			getActivity().startActivity(intent);
			break;
		}
		case 4: { // 论坛进行activity切换
			// Nothing happens here when onAttach did not find a SelectionListener host.
			if (callback != null)
				callback.onSelectWithText(4, id);
			break;
		}
		case 2: { // 活动
			intent = new Intent(getActivity(), CampaignActivity.class);
			intent.putExtra("BundleKeyProductId", id);
			startActivity(intent);
			break;
		}
		case 0: { // 商品分类列表 不属于newarea
			intent = new Intent(getActivity(), ProductListActivity.class);
			intent.putExtra("actionFlag", "categoryList");
			intent.putExtra("BundleKeyProductId", id);
			getActivity().startActivity(intent);
			break;
		}
		}
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int what, Object result) {
		if (what == 1) {
			// 首页轮播广告
			if ((result instanceof OrderPage)) {
				loadedFlags.put("home_page_adv", Boolean.TRUE);
				homeData = (OrderPage) result;

				if (null != homeData) {
					// Old pages are cleared before rebuilding. When the fragment is detached or
					// items is null, views stays null and is passed to addViews as it is.
					bannerAdapter.clear();
					PagerViewAdapter adapter = bannerAdapter;
					List items = homeData.items;
					List views = null;
					if (null != getActivity() && items != null) {
						views = new ArrayList();
						// Each item map must hold string values for all five id keys plus a flag.
						// The flag becomes the view tag that AdClickListener switches on, and i
						// becomes the position it logs.
						for (int i = 0; i < items.size(); i++) {
							String productId = ((String) ((Map) items.get(i)).get("product_id"))
									.toString();
							String catId = ((String) ((Map) items.get(i)).get("cat_id"))
									.toString();
							String activityid = ((String) ((Map) items.get(i)).get("activityid"))
									.toString();
							String specialareaId = ((String) ((Map) items.get(i))
									.get("specialareaId")).toString();
							String forumtypeId = ((String) ((Map) items.get(i))
									.get("forumtypeId")).toString();

							ImageView iv = new ImageView(getActivity());
							Object flag = ((Map) items.get(i)).get("flag");
							iv.setTag(flag);

							iv.setScaleType(ScaleType.FIT_CENTER);
							iv.setOnClickListener(new AdClickListener(this, i,
									catId, productId, activityid, specialareaId,
									forumtypeId));

							views.add(iv);
						}
					}
					adapter.addViews(views);

					banner.setAdapter(bannerAdapter);
					// Jumping to page 0 and rescheduling restarts auto-scroll from the first ad
					// after each reload.
					if (bannerAdapter.getCount() > 0) {
						banner.setCurrentItem(0);
						scheduleAutoScroll();
					}
				}
			}
			// 促销商品图片
			if ((result instanceof FlashSaleList)) {
				// The list's cursor field is used as the URL of the promotion image.
				loadedFlags.put("promotion_img", Boolean.TRUE);
				FlashSaleList promotItems = (FlashSaleList) result;
				ImageLoader.getInstance().displayImage(promotItems.cursor,
						promotionImage, displayOptions);
			}
			// 首页主题广告
			if ((result instanceof BundleGroups)) {
				loadedFlags.put("theme_adv", Boolean.TRUE);
				BundleGroups homeAd = (BundleGroups) result;
				if (getActivity() != null) {
					LinearLayout scrollView = (LinearLayout) rootView
							.findViewById(R.id.mall_home_ad_layout);
					// Old theme ads are removed first so a refresh replaces them instead of
					// appending copies.
					scrollView.removeAllViews();
					addAdvertViews(scrollView, homeAd.recommendList);
				}
			}
			// 组合专区和本地特卖的图标
			if ((result instanceof ShopPage)) {
				ShopPage shop = (ShopPage) result;
				if (shop.shopId == "combination_area") {
					ImageLoader.getInstance().displayImage(
							shop.getInfo().get("logo").toString(),
							combinationImage,
							displayOptions);
				} else {
					// A shop result not matched as combination_area fills the local sale image.
					ImageLoader.getInstance().displayImage(
							shop.getInfo().get("logo").toString(),
							saleImage,
							displayOptions);
				}
			}
		}

		// 检查截止状态
		for (Object obj : loadedFlags.values()) {
			// Any flag still false means a tracked request is pending, so the spinner keeps
			// running. Once all three are true, loading ends and the pull-to-refresh is closed.
			if (!((Boolean) obj).booleanValue()) {
				return;
			}
		}
		loading = false;
		refreshView.onRefreshComplete();
	}

	// 更新主页广告图
	private void addAdvertViews(LinearLayout rootView, List advertList) {
		for (int i = 0; i < advertList.size(); i++) {
			Map item = (Map) advertList.get(i);
			// Each ad's "type" must be a numeric string, or Integer.parseInt throws.
			int adType = Integer.parseInt((String) item.get("type"));
			// 设置布局比例354的132的区域
			LayoutParams eParams = new LayoutParams(354 * screenWidth / 360,
					132 * screenWidth / 360);
			// Each ad is 354/360 of the width by 132/360, with a 3/360 margin above and below; a
			// 720 px screen gives 708 x 264 with 6 px margins.
			eParams.setMargins(0, 3 * screenWidth / 360, 0,
					3 * screenWidth / 360);
			eParams.gravity = Gravity.CENTER;

			View adRootView = getActivity().getLayoutInflater().inflate(
					R.layout.advert_item, null);

			ImageView adView = (ImageView) adRootView
					.findViewById(R.id.mall_advert_pic);
			adView.setLayoutParams(eParams);
			// Only the ImageView is kept; it is detached from the inflated advert_item layout so
			// it can be added to the given container.
			ViewGroup parent = (ViewGroup) adView.getParent();
			if (parent != null) {
				parent.removeView(adView);
			}
			ImageLoader.getInstance().displayImage(
					(String) item.get("adv_pic"), adView, displayOptions);
			rootView.addView(adView);

			// Type 3 opens product detail, 2 the new area screen and 1 the festival screen; any
			// other type shows the image with no click action.
			switch (adType) {
			case 3: {
				adView.setOnClickListener(new ProductDetailAdListener(this,
						item));
				continue;
			}
			case 2: {
				adView.setOnClickListener(new NewAreaAdListener(this, item));
				continue;
			}
			case 1: {
				adView.setOnClickListener(new SpringFestivalAdListener(this,
						item));
				continue;
			}
			}
		}
	}
	
	/**
	 * Set in onAttach only when the host activity implements SelectionListener; otherwise it stays
	 * null.
	 */
	private SelectionListener callback;
	
	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof SelectionListener) {
			callback = (SelectionListener)activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		// Cancels the pending scroll before the banner's view is torn down; onCreateView schedules
		// it again.
		handler.removeCallbacks(autoScrollTask);
		super.onDestroyView();
	}
}
