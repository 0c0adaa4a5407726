/*
 * Lets the user pick a photo for the upload fragment, up to five. At the cap it closes the popup
 * and shows a limit toast; otherwise it launches a GET_CONTENT chooser for openable images.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;

final class ImagePickClickListener
        implements View.OnClickListener
{
    final PhotoUploadFragment fragment;

    ImagePickClickListener(PhotoUploadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // This listener only reads photoCount, which the fragment keeps. The two branches cover
        // every value, so any count below 5 launches the chooser.
        if (this.fragment.photoCount >= 5)
        {
            this.fragment.popup.dismiss();
            Toast.makeText(this.fragment.activity, R.string.image_limit_reached, Toast.LENGTH_SHORT).show();
        }
        else if (this.fragment.photoCount < 5)
        {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            intent.putExtra("return-data", true);
            DeviceInfo.getInstance();
            // KitKat and later deliver document URIs, handled under a separate request code
            if (DeviceInfo.getSdkVersion() >= 19)
            {
                this.fragment.startActivityForResult(intent, 3);
                return;
            }
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
