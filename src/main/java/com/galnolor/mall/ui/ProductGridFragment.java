/*
 * Shows a category page: a colored header, a banner image sized from the screen width, and a
 * two-column product grid whose clicks open product details. cartCount holds the cart count and
 * countText shows it; CartData delivered through onResult sets it, and each MSG_UPDATE the
 * adapter's handler receives raises it by one. The header color, banner URL and items come from
 * the constructor, or from the saved Bundle after recreation. onDestroyView drops the adapter,
 * handler and request, so onCreateView builds fresh ones.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.adapter.ProductGridAdapter2;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.CustomGridView2;

import java.io.Serializable;
import java.util.List;

public final class ProductGridFragment extends Fragment
    implements android.view.View.OnClickListener, ResultCallback
{
    private CustomGridView2 gridView;
    private ImageView bannerView;
    /**
     * Package-visible so that CartCountHandler can update the count text.
     */
    TextView countText;
    private LinearLayout colorLayout;
    private LinearLayout cartLayout;
    private ProductGridAdapter2 adapter;
    private View rootView;
    /**
     * CartCountHandler increments this field, and onResult overwrites it with CartData's count.
     */
    int cartCount;
    private CartRequest observer;
    private Handler handler;
    private String colorText;
    private String imageUrl;
    /**
     * ProductItemClickListener reads entry i as a Map holding an id, so the order of these entries
     * must match the adapter's.
     */
    List items;

    /**
     * Used by the system when it recreates the fragment; onCreateView takes the header and the
     * products back from the saved state.
     */
    public ProductGridFragment()
    {
    }

    /**
     * color is a color string for the header background, bannerUrl the banner image URL, and list
     * the product entries.
     */
    public ProductGridFragment(String color, String bannerUrl, List list)
    {
        observer = new CartRequest();
        handler = new CartCountHandler(this);
        colorText = color;
        imageUrl = bannerUrl;
        items = list;
    }

    @Override
    public final void onStart2()
    {
    }

    @Override
    public final void onResult(int i, Object obj)
    {
        // Only CartData results update the count; other result objects and codes are ignored.
        if(obj instanceof CartData)
        {
            CartData cartdata = (CartData)obj;
            if(cartdata != null)
            {
                cartCount = cartdata.cartCount;
                countText.setText((new StringBuilder(String.valueOf(cartCount))).toString());
            }
        }
    }

    @Override
    public final void onClick(View view)
    {
        // Opens MainActivity with IntentTOCARTPOSITION set to 2; clicks from other views are
        // ignored.
        if(view.getId() == R.id.cart_layout)
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("IntentTOCARTPOSITION", 2);
            startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, @Nullable Bundle bundle)
    {
        // Saved state is restored only when no constructor data is present, so a fragment built
        // with arguments keeps them over saved state.
        if(items == null && bundle != null)
        {
            colorText = bundle.getString("colorText");
            imageUrl = bundle.getString("imageUrl");
            items = (List)bundle.getSerializable("items");
        }
        rootView = layoutinflater.inflate(R.layout.fragment_product_grid, null);
        gridView = (CustomGridView2)rootView.findViewById(R.id.grid_view);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Each column gets half the screen width; for example, 1080 pixels gives 540-pixel
        // columns.
        gridView.setNumColumns(2);
        gridView.setPadding(2, 0, 3, 0);
        gridView.setColumnWidth(displaymetrics.widthPixels / 2);
        bannerView = (ImageView)rootView.findViewById(R.id.iv_cat_banner);
        colorLayout = (LinearLayout)rootView.findViewById(R.id.layout_color);
        cartLayout = (LinearLayout)rootView.findViewById(R.id.cart_layout);
        countText = (TextView)rootView.findViewById(R.id.tv_count);
        cartLayout.setOnClickListener(this);
        // The banner height is 15/32 of the width, using integer division; for example, 1080 * 15
        // / 32 = 506.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(displaymetrics.widthPixels, (displaymetrics.widthPixels * 15) / 32);
        bannerView.setLayoutParams(layoutparams);
        ScrollView scrollview = (ScrollView)rootView.findViewById(R.id.scroll_product_grid);
        // Starts the page at the top.
        scrollview.smoothScrollTo(0, 0);
        try
        {
            // An unparseable color string falls back to a white header instead of failing the
            // view.
            colorLayout.setBackgroundColor(Color.parseColor(colorText));
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            colorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        ImageLoader.getInstance().displayImage(imageUrl, bannerView, MainApplication.createDisplayOptions());
        // These are rebuilt here because the no-argument constructor and onDestroyView leave them
        // null.
        if(observer == null)
            observer = new CartRequest();
        if(handler == null)
            handler = new CartCountHandler(this);
        adapter = new ProductGridAdapter2(getActivity());
        // Gives the adapter the handler that turns MSG_UPDATE messages into cart count increases.
        adapter.handler = handler;
        adapter.addItems(items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ProductItemClickListener(this));
        // The current cart count is requested only while RequestManager's running flag is set;
        // otherwise countText keeps its layout value.
        if(RequestManager.getInstance().running)
            observer.receive(this);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreateView reads back; items must hold serializable
        // entries.
        outState.putString("colorText", colorText);
        outState.putString("imageUrl", imageUrl);
        outState.putSerializable("items", (Serializable)items);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Dropping these releases the view-bound objects; onCreateView recreates them.
        adapter = null;
        handler = null;
        observer = null;
    }

}
