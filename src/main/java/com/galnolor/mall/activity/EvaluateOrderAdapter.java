/*
 * Feeds the evaluation list: one row per entry in the activity's orderItems, followed by a final
 * row that is the activity's prebuilt contentView. Product rows are not inflated here. They are
 * taken from the activity's reviewViews list by position, and each bind rebuilds a product view in
 * them that shows the line total.
 */
package com.galnolor.mall.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.math.BigDecimal;
import java.util.Map;

final class EvaluateOrderAdapter extends BaseAdapter
{
  final EvaluateOrderActivity activity;

  public EvaluateOrderAdapter(EvaluateOrderActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    // Null orderItems gives no rows at all, not even the trailing content row; otherwise one extra
    // row is counted for it.
    if (this.activity.orderItems != null)
      return this.activity.orderItems.size() + 1;
    return 0;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The last row is the activity's own content view
    if (position == this.activity.orderItems.size())
    {
      convertView = this.activity.contentView;
    }
    else
    {
      // The passed convertView is ignored; reviewViews must hold a view for every product
      // position.
      convertView = (View)this.activity.reviewViews.get(position);
      ProductViewHolder holder;
      if (convertView.getTag() == null)
      {
        holder = new ProductViewHolder(this);
        holder.itemLayout = ((LinearLayout)convertView.findViewById(R.id.info));
        convertView.setTag(holder);
      }
      else
      {
        holder = (ProductViewHolder)convertView.getTag();
      }
      // Clearing keeps repeated binds from stacking product views in the same row.
      holder.itemLayout.removeAllViews();
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      OrderProductInfoLayout productLayout = (OrderProductInfoLayout)LayoutInflater.from(this.activity).inflate(R.layout.product_baby, null);
      productLayout.setLayoutParams(layoutParams);
      int num = Integer.parseInt(((Map)this.activity.orderItems.get(position)).get("num").toString());
      Double price = Double.parseDouble(((Map)this.activity.orderItems.get(position)).get("price").toString());
      // The line total is num times price, rounded to two decimals half up (rounding mode 4).
      // Example: num 3 and price 19.9 give 59.70.
      BigDecimal total = new BigDecimal(num * price.doubleValue());

      productLayout.bindDetails((Map)this.activity.orderItems.get(position), String.valueOf(total.setScale(2, 4)));
      holder.itemLayout.addView(productLayout);
    }
    return convertView;
  }
}
