/*
 * Shows one product's detail in a three-page pager (info, parameters, evaluations) with a
 * purchase-quantity field and cart controls. onCreate inflates the pages, wires the listeners, and
 * then starts the detail request and the evaluation request. Their listeners hand results back
 * through methods such as showProduct and setLoading. When the intent marks a promotion entry,
 * isPromotion and promotePrice are set before any result arrives, so showProduct can replace the
 * loaded price. pagerAdapter is released and nulled in onDestroy, after which showProduct does
 * nothing.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.ProductDetailPagerAdapter;
import com.galnolor.mall.model.ProductDetail;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.CommentRequest;
import com.galnolor.mall.request.ProductDetailRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.ParentViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {
	String productId = "";
	ProductDetailPagerAdapter pagerAdapter;
	private View backButton;
	private ProductDetailRequest infoLoader = new ProductDetailRequest();

	private ProgressBar progressBar;
	TextView cartCountView;
	View tabOne;
	View tabTwo;
	View tabThree;
	View shareButton;
	View cartButton;
	View buyButton;

	private View currentPageView;
	ParentViewPager viewPager;
	private List pageViews = new ArrayList();
	int cartCount;
	List productPages = new ArrayList();

	CartRequest refresher = new CartRequest();
	private View debugView;
	int quantity = 1;
	EditText quantityEdit;

	private CommentRequest stockLoader;
	private String promotePrice;
	String notStartedMessage = "限时活动尚未开始，请在首页搜索进行购买";

	boolean isPromotion = false;// 是否为限时抢购界面（true为限时，false为普通）

	public ProductDetailActivity() {
		this.stockLoader = new CommentRequest();
	}

	// 读取输入框中的购买数量，超过10位或超出int范围时只取前9位
	static int readQuantity(ProductDetailActivity activity) {
		int value = 0;
		String text = activity.quantityEdit.getText().toString();
		if (activity.quantityEdit != null && !TextUtils.isEmpty(text)
				&& TextUtils.isDigitsOnly(text)) {
			// Returns 0 and leaves quantity untouched when the field is empty or holds a
			// non-digit. Example: "12345678901" has 11 characters, so only "123456789" is kept;
			// "3000000000" has 10 characters but exceeds Integer.MAX_VALUE, so it becomes
			// 300000000.
			if (text.length() > 10 || Long.parseLong(text) > Integer.MAX_VALUE) {
				value = Integer.valueOf(text.substring(0, 9));
				activity.quantity = value;
			} else {
				value = Integer.valueOf(text.trim());
				activity.quantity = value;
			}
		}
		return value;
	}

	protected final void setLoading(boolean loading) {
		int visibility;
		// 0 and 8 are View.VISIBLE and View.GONE.
		if (loading)
			visibility = 0;
		else
			visibility = 8;

		progressBar.setVisibility(visibility);
	}

	protected final void showProduct(ProductDetail detail) {
		// Setting the adapter again and jumping to item 0 makes the pager rebuild its pages for
		// the new product and start on the info page.
		if (pagerAdapter != null) {
			// 如果是限时抢购界面
			if (isPromotion) {
				// The price passed in from the promotion entry overwrites the one in the loaded
				// detail object, in place.
				detail.price = promotePrice;
			}
			pagerAdapter.setProduct(detail);
			viewPager.setAdapter(this.pagerAdapter);
			this.pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);

		productId = getIntent().getStringExtra("BundleKeyProductId");
		String tag = getIntent().getStringExtra(
				"promotionstartpagetodetailpage");
		// Promotion mode is entered only when this extra's value equals its own key; otherwise
		// promotePrice stays null and the loaded price is shown.
		if (tag != null && tag.equals("promotionstartpagetodetailpage")) {
			promotePrice = getIntent().getStringExtra("promote_price");
			isPromotion = true;
		}
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		pagerAdapter = new ProductDetailPagerAdapter(this, screenWidth);
		backButton = findViewById(R.id.btn_back);
		this.backButton.setOnClickListener(new ProductDetailCloseListener(this));

		this.progressBar = ((ProgressBar) findViewById(R.id.load));
		this.tabOne = findViewById(R.id.toggle1);
		this.tabTwo = findViewById(R.id.toggle2);
		this.tabThree = findViewById(R.id.toggle3);
		this.shareButton = findViewById(R.id.share);
		this.cartButton = findViewById(R.id.cart);
		this.buyButton = findViewById(R.id.buy);
		this.viewPager = ((ParentViewPager) findViewById(R.id.pager));
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews.clear();
		// The loop runs i = 0, 1 and 2 to inflate the info, parameter and evaluation pages,
		// tagging each with its index. The i >= 3 branch does the rest of the setup and returns,
		// so the loop never ends by its own condition.
		for (int i = 0;; i++) {
			if (i >= 3) {
				pagerAdapter.clearProducts();
				this.pagerAdapter.addProducts(pageViews);
				this.quantityEdit = ((EditText) findViewById(R.id.quantity));
				if (quantityEdit != null) {
					quantityEdit.setText(String.valueOf(this.quantity));
					quantityEdit.setCursorVisible(false);
					quantityEdit
							.setOnEditorActionListener(new ProductDetailEditorActionListener(
									this));
					quantityEdit
							.setOnClickListener(new QuantityFieldClickListener(
									this));
					quantityEdit
							.addTextChangedListener(new QuantityTextWatcher(
									this));
				}
				((Button) findViewById(R.id.more))
						.setOnClickListener(new QuantityIncrementListener(this));
				((Button) findViewById(R.id.less))
						.setOnClickListener(new QuantityDecrementListener(this));
				findViewById(R.id.add_cart)
						.setOnClickListener(
								new AddToCartClickListener(this));
				findViewById(R.id.toShopCart).setOnClickListener(
						new CartNavigateListener(this));

				cartCountView = ((TextView) findViewById(R.id.title));
				debugView = findViewById(R.id.debug);

				// The cart count is fetched only while the request manager reports running.
				// onResume repeats this, so a first start issues it twice.
				if (RequestManager.getInstance().running) {
					debugView.setVisibility(View.VISIBLE);
					refresher.receive(new ProductDetailCountListener(this));
				}
				// Indexes 0 to 2 match the page tags set in the loop above.
				tabOne.setOnClickListener(new ProductTabClickListener(this, 0));
				tabTwo.setOnClickListener(new ProductTabClickListener(this, 1));
				tabThree.setOnClickListener(new ProductTabClickListener(this, 2));

				viewPager
						.setOnPageChangeListener(new ProductTabPageChangeListener(
								this));
				// Both requests start only after all views and listeners are in place, so their
				// callbacks find these fields set.
				this.infoLoader.requestDetail(productId,
						new ProductDetailLoadListener(this));
				stockLoader.loadEvaluations(productId,
						new ProductDetailCartResultListener(this));
				return;
			}

			if (i == 0) {
				currentPageView = inflater.inflate(
						R.layout.product_detail_info, null);
			}
			if (i == 1) {
				currentPageView = inflater.inflate(
						R.layout.product_detail_params, null);
			}
			if (i == 2)
				currentPageView = inflater.inflate(
						R.layout.product_detail_evaluate, null);

			currentPageView.setTag(Integer.valueOf(i));
			pageViews.add(currentPageView);
		}
	}

	protected void onDestroy() {
		if (this.pagerAdapter != null) {
			this.pagerAdapter.release();
			this.pagerAdapter = null;
		}
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
		if (RequestManager.getInstance().running) {
			this.debugView.setVisibility(View.VISIBLE);
			refresher.receive(new ProductDetailCountRefreshListener(this));

			if (pagerAdapter != null)
				pagerAdapter.loadEvaluations();
		}
	}
}
