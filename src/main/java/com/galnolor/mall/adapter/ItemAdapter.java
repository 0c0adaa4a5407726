/*
 * Lists address items in one of two display modes set by viewType: the value 2 gives view type 1,
 * and any other value gives view type 0. Items are appended with addItems and removed with
 * clearItems, while selectedId and the model are set from outside. In mode 0 the default address
 * gets a colored background and white text, and clicks go to an AddressClickListener. In mode 1 a
 * check icon marks the address matching selectedId, or the default one when none is set, and
 * clicks go to a ChildSelectListener.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.AddressSelectListener;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends BaseAdapter {
    /**
     * An empty selectedId means nothing is picked, and mode 1 then marks the default address
     * instead.
     */
    String selectedId = "";
    SearchResult model;
    /**
     * getView casts every entry to AddressItem, so only AddressItem lists may be added.
     */
    private List items = new ArrayList();
    LayoutInflater inflater;
    AddressSelectListener selectionListener;
    SelectionListener selectionListener2;
    final int typeNormal = 0;
    final int typeSelected = 1;
    Context context;
    int viewType;

    /**
     * The context must implement both SelectionListener and AddressSelectListener, or these casts
     * throw ClassCastException.
     */
    public ItemAdapter(Context context, int viewType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectionListener2 = ((SelectionListener) this.context);
        this.selectionListener = ((AddressSelectListener) this.context);
        this.viewType = viewType;
    }

    public final void clearItems() {
        this.items.clear();
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setModel(SearchResult model) {
        // A null model is ignored and the previous one is kept.
        if (model != null)
            this.model = model;
    }

    public final void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public final void addItems(List list) {
        // Null or empty lists are ignored. New items are appended rather than replacing the list,
        // and no change notification is sent here.
        if ((list != null) && (!list.isEmpty()))
            this.items.addAll(list);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types keep recycled rows of each mode apart.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // The type depends on the adapter-wide viewType, not the position, so all rows share one
        // type at any time.
        return this.viewType == 2 ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ChildViewHolder holder;
        // Both modes inflate the same layout, so one holder type serves either; the name is set to
        // fake-bold once when the row is created.
        if (convertView == null) {
            holder = new ChildViewHolder(this);
            convertView = this.inflater.inflate(R.layout.address_baby, null);
            holder.countView = ((TextView) convertView.findViewById(R.id.detail_counts));
            holder.nameView = ((TextView) convertView.findViewById(R.id.consignee));
            holder.nameView.getPaint().setFakeBoldText(true);
            holder.priceView = ((TextView) convertView.findViewById(R.id.mobilephone_number));
            holder.iconView = ((ImageView) convertView.findViewById(R.id.imgv_iconConfig));
            holder.checkMark = convertView.findViewById(R.id.fagement_address);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        AddressItem address = (AddressItem) this.items.get(position);
        switch (itemViewType) {
            case 0: {
                holder.iconView.setBackgroundResource(R.drawable.icon_config_selected);
                String txt;
                if (address.isDefault()) {
                    // -1 is white text; the default row also shows the icon and gets the [默认]
                    // prefix.
                    holder.checkMark.setBackgroundColor(Color.parseColor("#92b270"));
                    holder.nameView.setTextColor(-1);
                    holder.priceView.setTextColor(-1);
                    holder.countView.setTextColor(-1);
                    holder.iconView.setVisibility(View.VISIBLE);
                    txt = "[默认]" + address.getAreaName() + address.getStreetName() + address.getZoneName() + address.getAddress();
                } else {
                    txt = new StringBuilder(String.valueOf(address.getAreaName())).append(address.getStreetName()).append(address.getZoneName()).append(address.getAddress())
                            .toString();
                    // Non-default rows are reset to a white background and black text (-16777216),
                    // because a recycled view may still carry the default styling.
                    holder.checkMark.setBackgroundColor(-1);
                    holder.nameView.setTextColor(-16777216);
                    holder.priceView.setTextColor(-16777216);
                    holder.countView.setTextColor(-16777216);
                    holder.iconView.setVisibility(View.INVISIBLE);
                }
                holder.countView.setText(txt);
                holder.nameView.setText(address.getName());
                holder.priceView.setText(address.getMobile());
                // A new listener per bind captures this row's position.
                holder.checkMark.setOnClickListener(new AddressClickListener(this, position));
                break;
            }
            case 1:
                holder.iconView.setBackgroundResource(R.drawable.icon_config_checked);
                // Mode 1 always uses a white background and black text, so the default address
                // stands out only by its styled prefix.
                holder.checkMark.setBackgroundColor(-1);
                holder.nameView.setTextColor(-16777216);
                holder.priceView.setTextColor(-16777216);
                holder.countView.setTextColor(-16777216);
                if (address.isDefault()) {
                    String str = "[默认]" + address.getAreaName() + address.getStreetName() + address.getZoneName() + address.getAddress();
                    // The span runs from 0 to 4, exactly the four-character prefix; flag 33 is
                    // SPAN_INCLUSIVE_EXCLUSIVE.
                    SpannableString spannableString = new SpannableString(str);
                    // Style the "[默认]" prefix
                    spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.shape_text_corners), 0, 4, 33);
                    holder.countView.setText(spannableString);
                } else {
                    String str = new StringBuilder(String.valueOf(address.getAreaName())).append(address.getStreetName()).append(address.getZoneName()).append(address.getAddress())
                            .toString();
                    holder.countView.setText(str);
                }
                // With no selection the default address gets the check icon; otherwise only an
                // address whose id equals selectedId shows it.
                if (this.selectedId.equals("")) {
                    if (address.isDefault()) {
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.iconView.setVisibility(View.INVISIBLE);
                    }
                } else if (!this.selectedId.equals("")) {
                    if (this.selectedId.equals(address.getAddressId())) {
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.iconView.setVisibility(View.INVISIBLE);
                    }
                }
                holder.nameView.setText(address.getName());
                holder.priceView.setText(address.getMobile());
                // Unlike mode 0, this listener also receives the parent view and the address
                // itself.
                holder.checkMark.setOnClickListener(new ChildSelectListener(this, parent, position, address));
                break;
            // getItemViewType returns only 0 or 1, so this branch is not reached.
            default:
                break;
        }
        return convertView;
    }
}
