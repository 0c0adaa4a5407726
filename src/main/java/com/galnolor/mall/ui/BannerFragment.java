/*
 * Shows a titled screen with a column of full-width square images loaded from a list of URLs. Each
 * call to setUserVisibleHint starts a PointsDescRequest, and its BannerCallback passes the
 * returned list to showImages, which rebuilds the column. The root view is inflated once and kept,
 * so onCreateView returns the same view each time after detaching it from any old parent.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.PointsDescRequest;

import java.util.List;

public final class BannerFragment extends Fragment {
    private View backButton;
    private PointsDescRequest bannerRequester = new PointsDescRequest();
    private LinearLayout imageContainer;
    /**
     * Side length in pixels of every image, taken from the screen width in DeviceInfo on the first
     * onCreateView, so each image is a square as wide as the screen.
     */
    int itemSize;
    private View rootView;
    private TextView titleText;

    protected final void showImages(List<String> list) {
        if (getActivity() != null) {
            // All the new image views share this one params object.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemSize, this.itemSize);
            // Old images are removed first, so a repeated load replaces the column instead of
            // adding to it.
            this.imageContainer.removeAllViews();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(layoutParams);
                ImageLoader.getInstance().displayImage((String) list.get(i), imageView, MainApplication.createDisplayOptions());
                this.imageContainer.addView(imageView);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_banner, null);
            this.itemSize = DeviceInfo.getInstance().getScreenWidth();
            this.backButton = this.rootView.findViewById(R.id.top_head_layout_back);
            this.titleText = (TextView) this.rootView.findViewById(R.id.title_text);
            this.titleText.setText(getResources().getString(R.string.points));
            this.imageContainer = (LinearLayout) this.rootView.findViewById(R.id.image_root);
        }
        // The kept view may still sit in a previous container, and a view that has a parent cannot
        // be added to another one, so it is detached here.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        this.backButton.setOnClickListener(new BannerBackListener(this));
        return this.rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // A new request starts on every hint change, visible or not, so results can arrive more
        // than once, and showImages clearing the container keeps images from doubling.
        this.bannerRequester.loadPointsDesc(new BannerCallback(this));
        super.setUserVisibleHint(isVisibleToUser);
    }
}
