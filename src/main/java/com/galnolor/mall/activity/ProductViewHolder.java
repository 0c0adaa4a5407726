/*
 * Caches the product container of an evaluation row; EvaluateOrderAdapter stores it as the row
 * view's tag.
 */
package com.galnolor.mall.activity;

import android.widget.LinearLayout;

final class ProductViewHolder
{
  LinearLayout itemLayout;
  final EvaluateOrderAdapter adapter;

  ProductViewHolder(EvaluateOrderAdapter adapter)
  {
    this.adapter = adapter;
  }
}
