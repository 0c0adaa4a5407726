/*
 * Handles the camera option of the photo popup. While fewer than five photos are attached and
 * external storage is mounted, it creates an empty timestamped JPEG in the fragment's temp
 * directory and starts a capture with request code 1 that writes into that file.
 * PhotoUploadFragment.onActivityResult later reads the same photoFile. At five photos it closes
 * the popup and shows the limit message instead.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

final class CameraClickListener implements View.OnClickListener {
    final PhotoUploadFragment fragment;

    CameraClickListener(final PhotoUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Five matches the size of the fragment's photoPaths array, so no capture starts once
        // every slot is used.
        if (fragment.photoCount < 5) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // The name has second resolution and kk is a 24-hour field, so an existing file
                // with the same name is reused rather than recreated.
                String time = DateFormat.format("yyyyMMddkkmmss", new Date()).toString();
                String filename = time + ".jpg";
                fragment.photoFile = new File(fragment.tempDirPath, filename);
                if (!fragment.photoFile.exists()) {
                    try {
                        // If creation fails, photoFile still holds the new name, but no capture is
                        // started.
                        fragment.photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                System.gc();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", Uri.fromFile(fragment.photoFile));
                fragment.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(fragment.activity, "no sd card", Toast.LENGTH_SHORT).show();
            }
        } else if (fragment.photoCount >= 5) {
            fragment.popup.dismiss();
            Toast toast = Toast.makeText(fragment.activity, R.string.up_to_five_photoes, Toast.LENGTH_SHORT);
            toast.show();
        }

    }
}
