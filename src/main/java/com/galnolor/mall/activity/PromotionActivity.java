/*
 * Shows two flash-sale lists, one from the coming-products request and one from the
 * activity-products request, each rendered as rows in its own container. onResume fetches both
 * again every time. Their callbacks store the list, fill the container and schedule a one-second
 * tick through the shared handler. The countdown helper decrements the rest_time strings in the
 * same maps the rows were bound to. The pending tick is removed in finish and in onDestroy.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.FlashSaleList;
import com.galnolor.mall.request.ProductInfoRequest;
import com.galnolor.mall.widgets.PromotionProductList;

import java.util.List;
import java.util.Map;

public class PromotionActivity extends BaseActivity {
	View placeholderA;
	View placeholderB;
	LinearLayout firstContainer;
	LinearLayout secondContainer;
	List firstList;
	List secondList;

	Handler handler;
	Runnable tickTask;

	public PromotionActivity() {
		this.handler = new Handler();
		this.tickTask = new PromotionCountdownTask(this);
	}

	/**
	 * Rows whose amount is the string "0" are skipped. type is 0 for the first list and 1 for the
	 * second, and it goes to both the row and its click listener.
	 */
	private void fillPromotionLayout(List list, LinearLayout layout, int type) {
		LayoutInflater inflater = LayoutInflater.from(this);
		layout.removeAllViews();

		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);
			if (!"0".equals(map.get("amount"))) {
				PromotionProductList item = (PromotionProductList) inflater
						.inflate(R.layout.promotion_product_list_item, null);
				item.bind(type, map);
				item.setOnClickListener(new PromotionItemClickListener(
						this, map, type));
				layout.addView(item);
			}
		}
	}

	// 将所有商品的剩余时间减少1000毫秒，出现剩余时间小于0时立即返回false
	static boolean countDown(PromotionActivity activity) {
		// Entries are processed in order, first list then second. Example: rest_time "1500"
		// becomes "500" and the loop continues; "800" becomes "-200" and false is returned at
		// once, so later entries keep their old value this tick. Returns true when both lists are
		// null. Each rest_time must parse as a long.
		boolean running = false;
		if (activity.firstList != null) {
			for (int i = 0; i < activity.firstList.size(); i++) {
				Map map = (Map) activity.firstList.get(i);
				long restTime = Long.parseLong((String) map.get("rest_time")) - 1000L;
				map.put("rest_time", String.valueOf(restTime));
				if (restTime < 0L) {
					return running;
				}
			}
		}
		if (activity.secondList != null) {
			for (int i = 0; i < activity.secondList.size(); i++) {
				Map map = (Map) activity.secondList.get(i);
				long restTime = Long.parseLong((String) map.get("rest_time")) - 1000L;
				map.put("rest_time", String.valueOf(restTime));
				if (restTime < 0L) {
					return running;
				}
			}
		}
		return true;
	}

	private synchronized void scheduleTick() {
		// Removing before posting keeps at most one tick pending, even though both list callbacks
		// call this.
		handler.removeCallbacks(tickTask);
		handler.postDelayed(tickTask, 1000);
	}

	static void refreshItems(PromotionActivity activity) {
		int i = 0;
		int childCount = activity.firstContainer.getChildCount();
		for (int j = 0; j < childCount; j++) {
			((PromotionProductList) activity.firstContainer.getChildAt(j)).updateCountdown();
		}
		int secondCount = activity.secondContainer.getChildCount();
		for (; i < secondCount; i++) {
			((PromotionProductList) activity.secondContainer.getChildAt(i)).updateCountdown();
		}
	}

	static void clearFirstList(PromotionActivity activity) {
		activity.firstList = null;
	}

	static void clearSecondList(PromotionActivity activity) {
		activity.secondList = null;
	}
	
	public final void loadSecondList() {
        ProductInfoRequest loader = new ProductInfoRequest();
        PromotionOverPageCallback overCallback = new PromotionOverPageCallback(this);
        loader.loadActivityProducts(overCallback);
    }

	protected final void onSecondListLoaded(FlashSaleList flashSales) {
		// The second list comes from productList, while the first list comes from bannerList of
		// its own result.
		secondList = flashSales.productList;
		fillPromotionLayout(secondList, secondContainer, 1);
		scheduleTick();
	}

	public final void loadFirstList() {
		ProductInfoRequest loader = new ProductInfoRequest();
		PromotionStartPageCallback startCallback = new PromotionStartPageCallback(this);
		loader.loadComingProducts(startCallback);
	}

	protected final void onFirstListLoaded(FlashSaleList flashSales) {
		firstList = flashSales.bannerList;
		fillPromotionLayout(firstList, firstContainer, 0);
		scheduleTick();
	}

	@Override
	public void finish() {
		super.finish();
		handler.removeCallbacks(tickTask);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion);

		int screenWidth = DeviceInfo.getInstance().getScreenWidth();

		// Sizes are scaled from a 360-unit design width. On a 1080-pixel screen the header image
		// is 378 by 135, with 15-pixel vertical margins, and each container gets 45-pixel side
		// padding.
		LinearLayout.LayoutParams hostParam = new LinearLayout.LayoutParams(
				screenWidth * 126 / 360, screenWidth * 45 / 360);
		hostParam.setMargins(0, screenWidth * 5 / 360, 0, screenWidth * 5 / 360);
		placeholderA = findViewById(R.id.promotion_img_first_no);
		placeholderA.setVisibility(View.GONE);
		((ImageView) findViewById(R.id.promotion_img_first))
				.setLayoutParams(hostParam);
		firstContainer = (LinearLayout) findViewById(R.id.promotion_bannerlist);
		firstContainer.setPadding(screenWidth * 15 / 360, 0,
				screenWidth * 15 / 360, 0);
		placeholderB = findViewById(R.id.promotion_img_second_no);
		placeholderB.setVisibility(View.GONE);
		((ImageView) findViewById(R.id.promotion_img_second))
				.setLayoutParams(hostParam);
		secondContainer = (LinearLayout) findViewById(R.id.promotion_productlist);
		secondContainer.setPadding(screenWidth * 15 / 360, 0,
				screenWidth * 15 / 360, 0);

		((TextView) findViewById(R.id.titile)).setText(getResources()
				.getString(R.string.now_promotion));
		findViewById(R.id.back).setOnClickListener(
				new PromotionCloseListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(tickTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both lists are fetched on every resume, so a returning screen gets newly fetched rest
		// times rather than the ones left by the last tick.
		loadSecondList();
		loadFirstList();
	}

}
