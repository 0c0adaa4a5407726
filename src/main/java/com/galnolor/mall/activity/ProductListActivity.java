/*
 * Lists products in a grid that switches between one and two columns. onCreate picks the data
 * source from the actionFlag extra: keyword search, goods list, direct supply, new sales, category
 * or theme. It passes a listener to the matching request, and those listeners deliver results that
 * applyLayout binds to the single- or double-column adapter. The toggle image's tag, "single" or
 * "double", records the current layout, and onClick reads it to switch. The cart count is
 * refreshed only while the request manager reports running, and onNewIntent reruns the keyword
 * search without recreating the activity.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.ProductGridAdapter;
import com.galnolor.mall.adapter.ProductGridAdapter2;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.CategoryRequest;
import com.galnolor.mall.request.GoodsListRequest;
import com.galnolor.mall.request.LocalSaleRequest;
import com.galnolor.mall.request.NewSaleRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.SearchRequest;
import com.galnolor.mall.request.ThemeLoader;

import java.util.List;

public class ProductListActivity extends BaseActivity implements
		View.OnClickListener {
	private CategoryRequest categoryLoader = new CategoryRequest();
	private GoodsListRequest listLoader;
	private SearchRequest keywordLoader = new SearchRequest();
	private NewSaleRequest newSalesLoader;
	private LocalSaleRequest directSupplyLoader;
	private String keyword;
	private String actionFlag;
	private String listId;
	private GridView productGrid;
	private ProductGridAdapter singleColumnAdapter;
	private ProductGridAdapter2 doubleColumnAdapter;
	/**
	 * Not assigned in this class's own methods; onClick rebinds from it when the layout is
	 * toggled.
	 */
	List products;
	private View backButton;
	private ImageView layoutToggle;
	private int screenWidth;
	private EditText searchEdit;
	TextView cartCountView;
	public Handler handler;
	private CartRequest refresher;
	ProgressBar progressBar;
	int searchOpenCount = 0;
	int cartCount;
	static int REQUEST_PRODUCT_DETAIL = 13;

	/**
	 * Shows the progress bar while loading (0, View.VISIBLE) and otherwise hides it (8,
	 * View.GONE).
	 */
	static void setLoading(ProductListActivity activity, boolean loading) {
		activity.progressBar.setVisibility(loading ? 0 : 8);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list);
		DisplayMetrics outMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		searchEdit = (EditText) this.findViewById(R.id.search);
		// Width 0 with weight 1 lets the search field take whatever width the row leaves, with
		// fixed left and right margins.
		LinearLayout.LayoutParams layoutParams_ev = new LinearLayout.LayoutParams(
				0,
				(int) getResources().getDimension(R.dimen.search_bar_height),
				1);
		layoutParams_ev.setMargins(
				(int) getResources().getDimension(
						R.dimen.product_list_searchbar_margin_left), 0,
				(int) getResources().getDimension(
						R.dimen.product_list_searchbar_margin_right), 0);
		searchEdit.setLayoutParams(layoutParams_ev);
		searchEdit.setOnTouchListener(new ProductListTouchListener(this));

		View searchButton = this.findViewById(R.id.edit);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new ProductListCloseListener(this));

		((TextView) this.findViewById(R.id.header_title))
				.setVisibility(View.GONE);
		refresher = new CartRequest();
		layoutToggle = (ImageView) this.findViewById(R.id.toggle);
		layoutToggle.setVisibility(View.VISIBLE);
		layoutToggle.setOnClickListener(this);
		// Starting tag; applyLayout and onClick both read and rewrite it.
		layoutToggle.setTag("single");
		productGrid = (GridView) this.findViewById(R.id.product_grid);
		directSupplyLoader = new LocalSaleRequest();
		newSalesLoader = new NewSaleRequest();
		listLoader = new GoodsListRequest();
		progressBar = (ProgressBar) this.findViewById(R.id.loading);
		cartCountView = (TextView) this.findViewById(R.id.title);

		backButton = findViewById(R.id.toShopCart);
		backButton.setOnClickListener(new ProductListCartListener(this));

		handler = new ProductListCountHandler(this);

		// The double-column adapter is created up front with the handler; the single-column one is
		// created lazily in applyLayout or onClick.
		doubleColumnAdapter = new ProductGridAdapter2(this);
		doubleColumnAdapter.handler = handler;

		actionFlag = this.getIntent().getStringExtra("actionFlag");

		// No actionFlag means a keyword search. A flag matching none of the branches below starts
		// no request and leaves the grid empty.
		if (actionFlag == null) {
			keyword = getIntent().getStringExtra("IntentKeyword");
			searchByKeyword();
		} else {
			// Each branch reads its own extra: listID for goods lists, BundleKeyProductId for
			// categories and themeid for themes; direct supply and new sales read none.
			if (actionFlag.equals("mallGooglist")) {
				listId = getIntent().getStringExtra("listID");
				listLoader.requestGoodsList(listId,
						new ProductListLoadListener(this));
			} else if (actionFlag.equals("directSupply")) {
				// Direct supply and new sales show a fixed title instead of the search field and
				// hide the layout toggle, so they stay in whatever layout applyLayout sets.
				TextView title = ((TextView) this
						.findViewById(R.id.category_title));
				title.setVisibility(View.VISIBLE);
				title.setText(R.string.all_product);
				searchEdit.setVisibility(View.GONE);
				layoutToggle.setVisibility(View.GONE);
				directSupplyLoader
						.loadLocalSale(new ProductListCategoryListener(this));
			} else if (actionFlag.equals("newSales")) {
				TextView title = ((TextView) this
						.findViewById(R.id.category_title));
				title.setVisibility(View.VISIBLE);
				title.setText(R.string.new_products);
				searchEdit.setVisibility(View.GONE);
				layoutToggle.setVisibility(View.GONE);
				newSalesLoader
						.loadNewSale(new ProductListSortListener(this));
			} else if (actionFlag.equals("categoryList")) {
				String categoryId = this.getIntent().getStringExtra(
						"BundleKeyProductId");
				categoryLoader.loadCategory(categoryId,
						new ProductListItemListener(this));
			} else if (actionFlag.equals("theme")) {
				String str = this.getIntent().getStringExtra("themeid");
				ThemeLoader themeLoader = new ThemeLoader();
				themeLoader.loadTheme(str, new ProductListCartResultListener(this));
			}
		}

		// Item clicks are wired last, for every data source.
		productGrid.setOnItemClickListener(new ProductListItemClickListener(
				this));
	}

	/**
	 * Binds list in the layout chosen by doubleColumn, which is unboxed and so must not be null.
	 * Each branch clears its adapter before adding, so a repeat call replaces items rather than
	 * appending them.
	 */
	protected final void applyLayout(List list, Boolean doubleColumn) {
		if (!doubleColumn.booleanValue()) {
			productGrid.setNumColumns(1);
			layoutToggle.setTag("single");
			layoutToggle.setImageResource(R.drawable.toggle_single);
			// Single-column rows sit on white with no padding; the double-column branch below pads
			// three sides with product_list_margin over a light grey.
			productGrid.setPadding(0, 0, 0, 0);
			productGrid.setBackgroundColor(Color.parseColor("#ffffff"));

			if (this.singleColumnAdapter == null) {
				this.singleColumnAdapter = new ProductGridAdapter(this);
				singleColumnAdapter.handler = handler;
			}

			this.singleColumnAdapter.clearItems();
			this.singleColumnAdapter.addItems(list);
			productGrid.setAdapter(this.singleColumnAdapter);
		}
		if (doubleColumn.booleanValue()) {
			productGrid.setNumColumns(2);
			int pixels = (int) getResources().getDimension(
					R.dimen.product_list_margin);
			productGrid.setPadding(pixels, pixels, pixels, 0);
			productGrid.setBackgroundColor(Color.parseColor("#efeff4"));
			// Each column takes half the screen width; on a 1080-pixel screen that is 540.
			productGrid.setColumnWidth(screenWidth / 2);
			layoutToggle.setTag("double");
			layoutToggle.setImageResource(R.drawable.toggle_double);

			if (doubleColumnAdapter == null) {
				doubleColumnAdapter = new ProductGridAdapter2(
						this);
				doubleColumnAdapter.handler = handler;
			}

			this.doubleColumnAdapter.clear();
			this.doubleColumnAdapter.addItems(list);
			productGrid.setAdapter(this.doubleColumnAdapter);
		}

		// The cart count is refreshed after every bind, but only while the request manager reports
		// running.
		if (RequestManager.getInstance().running)
			refresher.receive(new ProductListCountListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toggle:
			// Rebinds from the products field rather than from a list passed in, so the toggle
			// shows whatever that field last held.
			if (layoutToggle.getTag().toString().equals("single")) {
				productGrid.setNumColumns(2);
				productGrid.setColumnWidth(screenWidth / 2);
				int pixels = (int) getResources().getDimension(
						R.dimen.product_list_margin);
				productGrid.setPadding(pixels, pixels, pixels, 0);
				productGrid.setBackgroundColor(Color.parseColor("#efeff4"));
				layoutToggle.setTag("double");
				layoutToggle.setImageResource(R.drawable.toggle_double);
				if (doubleColumnAdapter == null) {
					doubleColumnAdapter = new ProductGridAdapter2(
							this);
					doubleColumnAdapter.handler = handler;
				}
				doubleColumnAdapter.clear();
				doubleColumnAdapter.addItems(products);
				productGrid.setAdapter(this.doubleColumnAdapter);
			} else if (layoutToggle.getTag().equals("double")) {
				productGrid.setNumColumns(1);
				layoutToggle.setTag("single");
				productGrid.setPadding(0, 0, 0, 0);
				productGrid.setBackgroundColor(Color.parseColor("#ffffff"));
				layoutToggle.setImageResource(R.drawable.toggle_single);
				if (this.singleColumnAdapter == null) {
					this.singleColumnAdapter = new ProductGridAdapter(this);
					singleColumnAdapter.handler = handler;
				}
				this.singleColumnAdapter.clearItems();
				this.singleColumnAdapter.addItems(products);
				productGrid.setAdapter(this.singleColumnAdapter);
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		if (this.singleColumnAdapter != null) {
			this.singleColumnAdapter.clearItems();
			this.singleColumnAdapter = null;
		}
		super.onDestroy();
	}

	// 设置新intent
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Dropping the adapter empties the grid before the new search; if the new intent carries
		// no keyword, the grid stays empty.
		this.productGrid.setAdapter(null);
		keyword = intent.getStringExtra("IntentKeyword");
		searchByKeyword();
	}

	public void onResume() {
		super.onResume();

		this.searchOpenCount = 0;
		if (RequestManager.getInstance().running)
			this.refresher.receive(new ProductListCountRefreshListener(this));
	}

	private void searchByKeyword() {
		// A null keyword sends no request and leaves the grid as it was.
		if (keyword != null)
			this.keywordLoader.requestSearch(keyword,
					new ProductListPageListener(this));
	}
}
