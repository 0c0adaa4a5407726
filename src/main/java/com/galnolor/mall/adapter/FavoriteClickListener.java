/*
 * Switches the product description between its full and shortened text when the detail layout is
 * tapped. The expand icon's Boolean tag holds the current state, and the layout's gravity and
 * arrow icon change with it.
 */
package com.galnolor.mall.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galnolor.mall.R;

final class FavoriteClickListener implements View.OnClickListener {

    final ProductDetailPagerAdapter owner;

    FavoriteClickListener(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        // The tag must already hold a Boolean; instantiateItem sets it from expanded.
        boolean currentStatus = (Boolean) owner.expandIcon.getTag();
        // The height stays fixed at 48 px (35 + 13); only the gravity changes between the two
        // states.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (35 + 13));

        if (!currentStatus) {

            params.gravity = Gravity.BOTTOM;
            owner.expandIcon.setImageResource(R.drawable.ic_arrow_collapsed);
            // expanded itself never changes, so the tag alternates between !expanded and expanded.
            // With expanded false, the tag goes false, true, false on successive taps.
            owner.expandIcon.setTag(!owner.expanded);

            owner.descriptionView.setText(owner.description);

        } else {

            params.gravity = Gravity.TOP;
            owner.expandIcon.setImageResource(R.drawable.ic_arrow_expanded);
            owner.expandIcon.setTag(owner.expanded);
            // If DescriptionLayoutListener never shortened the text, the full text stays on screen
            // after collapsing.
            if (!"".equals(owner.shortDescription)) {
                owner.descriptionView.setText(owner.shortDescription);
            }
        }

        owner.detailLayout.setLayoutParams(params);

    }

}
