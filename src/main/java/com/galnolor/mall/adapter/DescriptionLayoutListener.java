/*
 * Shortens the product description to about two lines once its TextView has been laid out. It also
 * stores that short text in the adapter, so FavoriteClickListener can show it again when the
 * description collapses.
 */
package com.galnolor.mall.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

final class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener  {

    final ProductDetailPagerAdapter owner;

    private final TextView textView;

    private final int prefixWidth;

    private final String fullText;

    DescriptionLayoutListener(final ProductDetailPagerAdapter owner, final TextView text, final int prefix, final String detail) {

        this.owner = owner;

        this.textView = text;

        this.prefixWidth = prefix;

        this.fullText = detail;

    }

    @Override
    public final void onGlobalLayout() {

        // Removing itself first means the text is truncated once per registration, not on every
        // later layout pass.
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // A measured width of zero skips the step and leaves the full text the adapter set.
        if (this.textView.getMeasuredWidth() != 0) {
            // prefixWidth is the pixel width of a sample string, so this estimates characters per
            // line. For example, a 600 px view with a 40 px prefix gives 15, and text over 30
            // characters becomes its first 29 characters plus "...".
            int lineCharCount = (int) Math.floor((double) this.textView.getMeasuredWidth() / this.prefixWidth);
            if (fullText.length() > lineCharCount * 2) {
                owner.shortDescription = fullText.substring(0, (lineCharCount * 2) - 1) + "...";
                this.textView.setText(owner.shortDescription);
            } else {
                this.textView.setText(this.fullText);
            }
        }
    }

}
