/*
 * Shows IndexedItem rows grouped by the uppercased first character of each label, using that
 * character's code as the section number. getView shows the header only on the first row of each
 * section. It finds that row with a linear scan through getPositionForSection, and the header
 * shows the row's full label. getSections returns null, so no section names are offered. The list
 * should already be ordered by label for each group to be contiguous.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.IndexedItem;

import java.util.ArrayList;
import java.util.List;

public final class SectionedListAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List items = new ArrayList();

    public SectionedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * newItems must be non-null and hold only IndexedItem objects.
     */
    public final void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getPositionForSection(int section) {
        // Linear scan from the top, so each call costs up to one pass over items. A section with
        // no matching item returns -1.
        for (int i = 0; i < getCount(); i++) {
            IndexedItem item = (IndexedItem) items.get(i);
            char firstChar = item.label.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int getSectionForPosition(int position) {
        // The label is uppercased as in getPositionForSection, so "apple" gives 'A' (65).
        // An empty label throws StringIndexOutOfBoundsException.
        return ((IndexedItem) items.get(position)).label.toUpperCase().charAt(0);
    }

    @Override
    public final Object[] getSections() {
        return null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SectionItemHolder holder;
        View view;
        IndexedItem item = (IndexedItem) items.get(position);

        if (convertView == null) {
            holder = new SectionItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.section_list_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.section_item_title);
            holder.sectionHeader = (TextView) view.findViewById(R.id.section_item_header);
            view.setTag(holder);
        } else {
            holder = (SectionItemHolder) convertView.getTag();
            view = convertView;
        }

        int section = getSectionForPosition(position);
        int posForSection = getPositionForSection(section);
        // Example: labels "apple", "avocado", "banana" give sections 65, 65, 66; positions 0 and 2
        // show a header and position 1 hides it.
        if (position == posForSection) {
            holder.sectionHeader.setVisibility(View.VISIBLE);
            holder.sectionHeader.setText(item.label);
        } else {
            holder.sectionHeader.setVisibility(View.GONE);
        }

        // The title shows the item's name, while the header above it uses its label.
        holder.titleView.setText(((IndexedItem) items.get(position)).name);

        return view;
    }
}
