/*
 * Before each draw, copies the container's measured width into the button's selectedIndex field.
 * It returns true so drawing goes on.
 */
package com.galnolor.mall.widgets;

import android.view.ViewTreeObserver;

final class PreDrawWidthListener implements ViewTreeObserver.OnPreDrawListener {

    final RadioButton button;

    PreDrawWidthListener(RadioButton button) {
        this.button = button;
    }

    @Override
    public final boolean onPreDraw() {
        button.selectedIndex = button.container.getMeasuredWidth();
        return true;
    }
}
