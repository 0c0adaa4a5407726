/*
 * Callback that receives the new int index when a widget reports an index change.
 */
package com.galnolor.mall.widgets;

public interface OnIndexChangedListener {
    
    void onIndexChanged(int index);

}
