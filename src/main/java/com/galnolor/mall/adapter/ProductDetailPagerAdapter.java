/*
 * Supplies the product detail pager's pages from prebuilt views given to addProducts, binding data
 * into each view when it is instantiated. Page 0 gets an image banner that auto-scrolls every 4
 * seconds, the price and title text, the favorite controls and an expandable description. Page 1
 * gets a column of description images, and page 2 gets the evaluation list. The helper listeners,
 * the callbacks and DetailMessageHandler read and write its package-private fields, and the
 * collect state is kept in collected, collectId and evaluations. setProduct has to supply a
 * numeric productId before page 0 is instantiated.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.content.callback.PagerViewAdapter;
import com.galnolor.mall.model.ProductDetail;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.ShareRequest;
import com.galnolor.mall.widgets.HintViewPager;
import com.galnolor.mall.widgets.UserEvaluationLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProductDetailPagerAdapter extends PagerAdapter {

    /**
     * Prebuilt page views indexed by pager position; instantiateItem adds these views to the
     * container rather than inflating new ones.
     */
    private List pageViews = new ArrayList();
    private ScrollView scrollView;

    /**
     * Banner pager found on page 0. AutoScrollTask and BannerPageListener both act on it.
     */
    HintViewPager bannerPager;
    /**
     * Pixel side of the square banner and of each description image on page 1.
     */
    private int imageSize;

    /**
     * Holds one ImageView per banner URL; it is cleared and refilled each time page 0 is
     * instantiated.
     */
    PagerViewAdapter imageSliderAdapter = new PagerViewAdapter();

    private TextView priceView;

    private TextView originalPriceView;

    private TextView titleView;
    private TextView marketPriceView;
    private TextView brandView;
    private TextView shippingView;
    private TextView stockView;

    private LinearLayout evaluationEntry;

    TextView descriptionView;

    ImageView favoriteIcon;

    TextView favoriteText;

    LinearLayout detailLayout;

    Context context;

    ImageView expandIcon;

    /**
     * Entries from ShareRequest, sorted by pid for DetailMessageHandler's binary search. This list
     * is separate from evaluationItems, which page 2 shows.
     */
    List evaluations;

    /**
     * Items shown on page 2; setEvaluations replaces all of them at once.
     */
    private List evaluationItems = new ArrayList();

    ProductDetail product = new ProductDetail();

    /**
     * Used to load, add and remove collected entries, each with its own callback.
     */
    ShareRequest evaluationRepository = new ShareRequest();

    /**
     * A single task instance, so that removeCallbacks can cancel whatever auto-scroll is pending.
     */
    private AutoScrollTask autoScrollTask = new AutoScrollTask(this);

    /**
     * Written by DetailMessageHandler and CollectResultCallback, and read by CollectClickListener
     * to choose between add and remove.
     */
    boolean collected = false;

    /**
     * Never changed in this class; it seeds the expand icon's tag, and FavoriteClickListener sets
     * the tag relative to it.
     */
    boolean expanded = false;

    String description = "";

    /**
     * Set by DescriptionLayoutListener; it stays empty when the text fits in two lines.
     */
    String shortDescription = "";

    /**
     * DetailMessageHandler, created in the constructor, so it is bound to the looper of the
     * constructing thread; the auto-scroll task is posted through it as well.
     */
    Handler handler;

    /**
     * Id of this product's entry in the collection, needed to remove it; null until message 0
     * finds a match.
     */
    String collectId;

    /**
     * Parsed from product.productId when page 0 is built; it is the key for the pid search.
     */
    int productId;

    public ProductDetailPagerAdapter(final Context context,  final int size) {
        this.context = context;
        this.imageSize = size;
        this.handler = new DetailMessageHandler(this);
    }

    /**
     * Creates one blank, center-cropped ImageView per URL and ignores the URL values;
     * BannerPageListener loads the images later. A null or empty list returns null.
     */
    private ArrayList createImageViews(final List url) {
        ArrayList images = null;

        if (url != null && !url.isEmpty()) {

            images = new ArrayList();

            Iterator item = url.iterator();

            while (item.hasNext()) {
                item.next();

                ImageView banner = new ImageView(this.context);
                banner.setScaleType(ImageView.ScaleType.CENTER_CROP);

                images.add(banner);
            }

        }

        return images;
    }

    /**
     * Removing before posting keeps at most one auto-scroll pending. With one image or none,
     * nothing is posted and the banner stays still.
     */
    final void scheduleAutoScroll() {
        if (this.imageSliderAdapter.getCount() > 1) {
            this.handler.removeCallbacks(this.autoScrollTask);
            this.handler.postDelayed(this.autoScrollTask, 4000L);
        }
    }

    /**
     * Fills page 2 from evaluationItems, or shows the empty view when there are none.
     */
    private void bindEvaluations(final View view) {

        View emptyView = view.findViewById(R.id.evaluation_empty);
        View listView = view.findViewById(R.id.evaluation_list);

        if (this.evaluationItems.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            TextView statView = (TextView) view.findViewById(R.id.count_evaluation);
            LinearLayout evaluationLayout = (LinearLayout) view.findViewById(R.id.evaluation_layout);

            // Rows are added only while the layout is empty, so instantiating page 2 again does
            // not duplicate them. Once rows exist, later setEvaluations changes are not shown.
            if (evaluationLayout.getChildCount() <= 0) {
                int length = this.evaluationItems.size();

                statView.setText(length + "条评价");

                for (int i = 0; i < length; i++) {
                    final UserEvaluationLayout layout = (UserEvaluationLayout) LayoutInflater.from(this.context).inflate(R.layout.item_product_evaluation, null);

                    layout.setEvaluationValue((Map) this.evaluationItems.get(i));

                    evaluationLayout.addView(layout);
                }

            }
        }
    }

    // insertion sort by numeric "pid", ascending, so DetailMessageHandler can binary search the list
    static void sortByPid(final List list) {
        int size = list.size();
        for (int i = 1; i < size; i++) {
            // Each pid is a decimal string; a missing or non-numeric pid throws
            // NumberFormatException.
            int pid = Integer.parseInt((String) ((Map) list.get(i)).get("pid"));
            Map entry = (Map) list.get(i);
            int j;
            // Using >= also shifts equal pids, so entries with the same pid swap order. For
            // example, [5A, 2, 5B] sorts to [2, 5B, 5A].
            for (j = i; j > 0 && Integer.parseInt((String) ((Map) list.get(j - 1)).get("pid")) >= pid; j--) {
                list.set(j, list.get(j - 1));
            }
            list.set(j, entry);
        }
    }

    /**
     * Cancels the pending auto-scroll and drops the page views and the banner images. Both lists
     * are then null, so getCount and instantiateItem fail if the adapter is used afterwards.
     */
    public final void release() {

        this.handler.removeCallbacks(this.autoScrollTask);

        this.pageViews.clear();
        this.pageViews = null;

        this.imageSliderAdapter.clear();
        this.imageSliderAdapter = null;

    }

    /**
     * A null product is ignored and the previous product is kept.
     */
    public final void setProduct(final ProductDetail product) {
        if (product != null) {
            this.product = product;
        }
    }

    /**
     * Appends to the pages already held; clearProducts must run first to replace them. Neither
     * method notifies the pager.
     */
    public final void addProducts(final List views) {
        if (views != null) {
            this.pageViews.addAll(views);
        }
    }

    public final void clearProducts() {
        this.pageViews.clear();
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list do not reach page
     * 2. null empties it.
     */
    public final void setEvaluations(final List items) {
        this.evaluationItems.clear();
        if (items != null) {
            this.evaluationItems.addAll(items);
        }
    }

    public final void loadEvaluations() {
        // Loads only when RequestManager's running flag is set. The result reaches the handler
        // through EvaluationCallback.
        if (RequestManager.getInstance().running) {
            this.evaluationRepository.loadShares(new EvaluationCallback(this));
        }
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object item) {
        container.removeView((View) item);
        // Page 0 holds the banner, so destroying page 0 stops the auto-scroll.
        if (position == 0) {
            this.handler.removeCallbacks(this.autoScrollTask);
        }
    }

    @Override
    public final int getCount() {
        return this.pageViews.size();
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {

        // Pages are reused views, so all of this binding runs again each time a page is
        // instantiated.
        final View page = (View) this.pageViews.get(position);

        if (position == 0) {

            // product.productId must be a decimal string here, or parseInt throws.
            productId = Integer.parseInt(this.product.productId);

            scrollView = (ScrollView) page.findViewById(R.id.scroll_view);
            scrollView.setVisibility(View.VISIBLE);

            bannerPager = (HintViewPager) page.findViewById(R.id.product_detail_view_pager);

            // reset image view adapters
            this.imageSliderAdapter.clear();

            evaluationEntry = (LinearLayout) page.findViewById(R.id.evaluation_entry);
            
            favoriteIcon = (ImageView) page.findViewById(R.id.average_stars);
            favoriteText = (TextView) page.findViewById(R.id.count_stars);
            if (!RequestManager.getInstance().running) {
                favoriteText.setText("收藏");
            }
            detailLayout = (LinearLayout) page.findViewById(R.id.detail_layout);
            expandIcon = (ImageView) page.findViewById(R.id.detail_expand);
            // The tag starts as expanded; FavoriteClickListener reads it and flips it.
            expandIcon.setTag(this.expanded);

            // Tapping the detail layout expands or collapses the description, and tapping the
            // evaluation entry adds the product to the collection or removes it.
            detailLayout.setOnClickListener(new FavoriteClickListener(this));
            evaluationEntry.setOnClickListener(new CollectClickListener(this));

            descriptionView = (TextView) page.findViewById(R.id.product_description);

            // Makes the banner a square of imageSize pixels.
            RelativeLayout.LayoutParams banners = new RelativeLayout.LayoutParams(this.imageSize, this.imageSize);
            bannerPager.setLayoutParams(banners);

            if (bannerPager != null) {
                bannerPager.setOnPageSelectedListener(new BannerPageListener(this));
            }

            priceView = (TextView) page.findViewById(R.id.price);
            originalPriceView = (TextView) page.findViewById(R.id.original_price);
            titleView = (TextView) page.findViewById(R.id.title);
            marketPriceView = (TextView) page.findViewById(R.id.market_price);
            brandView = (TextView) page.findViewById(R.id.origin_text);
            shippingView = (TextView) page.findViewById(R.id.sales_text);
            stockView = (TextView) page.findViewById(R.id.delivery_text);

            TextView strike = (TextView) page.findViewById(R.id.strike_price);
            // setFlags replaces the paint's whole flag set with strike-through alone.
            strike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            if (this.product != null) {

                // The images stay blank until BannerPageListener loads each one when its page is
                // selected.
                this.imageSliderAdapter.addViews(this.createImageViews(this.product.picMoreList));

                bannerPager.setAdapter(this.imageSliderAdapter);

                // Auto-scroll is only requested when there is at least one image, and
                // scheduleAutoScroll posts only for more than one.
                if (this.imageSliderAdapter.getCount() > 0) {
                    bannerPager.setCurrentItem(0);
                    this.scheduleAutoScroll();
                }

                ProductDetail item = this.product;
                // Data goes to the views as written: name into priceView, memberName into
                // titleView, price into originalPriceView.
                priceView.setText(item.name);

                titleView.setText(item.memberName);

                originalPriceView.setText("¥" + item.price);

                marketPriceView.setText("¥" + item.marketPrice);

                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                this.description = item.desc;
                descriptionView.setText(this.description);

                int charWidth = 0;
                TextView detailText = this.descriptionView;
                String model = this.description;

                String txt = "wl";

                if (!TextUtils.isEmpty(txt) && detailText != null) {
                    // The measured pixel width of the two-character sample becomes prefixWidth,
                    // which DescriptionLayoutListener uses to estimate characters per line.
                    charWidth = (int) detailText.getPaint().measureText(txt);
                }

                // The listener runs after layout, once the view's width is known, and may replace
                // the text just set with a shortened version.
                detailText.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionLayoutListener(this, detailText, charWidth, model));

                brandView.setText(item.weight);

                shippingView.setText(item.sales);

                stockView.setText(item.delivery);
            }

        }

        if (position == 1) {

            LinearLayout imageLayout = (LinearLayout) page.findViewById(R.id.product_description_list);

            // This listener always returns true, so drawing is never held back. A new one is added
            // each time page 1 is instantiated.
            imageLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.imageSize, this.imageSize);

            // Images are appended without clearing the layout first. picDescList needs at least
            // picDescCount entries, or get throws.
            for (int j = 0; j < this.product.picDescCount; j++) {

                ImageView image = new ImageView(this.context);
                image.setLayoutParams(lp);

                imageLayout.addView(image);

                ImageLoader.getInstance().displayImage((String) this.product.picDescList.get(j), image, MainApplication.createDisplayOptions());
            }

        }

        if (position == 2) {
            this.bindEvaluations(page);
        }

        // Each page is added to the container here and removed in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object obj) {
        return view == obj;
    }

}
