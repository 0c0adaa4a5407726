/*
 * Toggles the hidden products of one menu row. It compares the toggle text to two fixed labels,
 * then swaps in the other label, the matching icon and the visibility of the extra product layout.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;

final class ExpandToggleListener
  implements View.OnClickListener
{
  private final LinearLayout expandLayout;
  private final ImageView toggleIcon;
  private final TextView toggleText;
  final ProductAdapter adapter;
  
  ExpandToggleListener(ProductAdapter productAdapter, TextView tv, ImageView iv, LinearLayout ll)
  {
    this.adapter=productAdapter;
    
    this.toggleText = tv;
    this.toggleIcon = iv;
 
    this.expandLayout = ll;
  }
  
  @Override
  public final void onClick(View v)
  {
    // Any other text leaves the row unchanged, so these labels must match exactly the ones
    // ProductAdapter sets.
    if (this.toggleText.getText().equals("\u663e\u793a\u5168\u90e8\u98df\u6750"))
    {
      this.toggleText.setText("\u6536\u8d77");
      this.toggleIcon.setImageResource(R.drawable.ic_ingredients_collapse);
      this.expandLayout.setVisibility(View.VISIBLE);
    }
    else if (this.toggleText.getText().equals("\u6536\u8d77"))
    {
      this.toggleText.setText("\u663e\u793a\u5168\u90e8\u98df\u6750");
      this.toggleIcon.setImageResource(R.drawable.ic_ingredients_expand);
      this.expandLayout.setVisibility(View.GONE);
    }
  }
}
