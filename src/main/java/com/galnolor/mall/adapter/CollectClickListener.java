/*
 * Toggles the product's collected state on tap. If it is not collected, ShareRequest adds the
 * product id; if it is collected and collectId is known, ShareRequest removes that entry.
 */
package com.galnolor.mall.adapter;

import android.view.View;

final class CollectClickListener implements View.OnClickListener {

    final ProductDetailPagerAdapter owner;

    CollectClickListener(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        // When the product is collected but collectId is still null, the tap does nothing.
        if (!owner.collected) {

            // add to collection
            owner.evaluationRepository.addShare(owner.productId, new CollectResultCallback(this));

        } else if (owner.collected && owner.collectId != null) {

            // remove from collection
            owner.evaluationRepository.removeShare(owner.collectId, new CollectFailCallback(this));

        }

    }

}
