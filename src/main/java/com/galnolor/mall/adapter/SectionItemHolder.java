/*
 * Caches the header and title TextViews of one SectionedListAdapter row.
 */
package com.galnolor.mall.adapter;

import android.widget.TextView;

final class SectionItemHolder {
    TextView sectionHeader;
    TextView titleView;
}
