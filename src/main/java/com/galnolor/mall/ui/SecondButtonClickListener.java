/*
 * On a click, empties the app's BitmapCache and the image loader's memory and disk caches, then
 * dismisses the dialog that the listener was built with.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.utils.BitmapCache;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Clear-cache button of SimpleDialogFragment: empties the image caches, then closes the dialog.
 */
final class SecondButtonClickListener implements View.OnClickListener
{
    
    final SimpleDialogFragment dialog;
    
    SecondButtonClickListener(SimpleDialogFragment dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v)
    {
        BitmapCache.getInstance().clearCache();
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        dialog.dismiss();
    }
    
}
