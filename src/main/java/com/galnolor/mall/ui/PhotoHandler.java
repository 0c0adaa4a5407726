/*
 * Updates the photo upload screen from messages. Code 0 enables the submit button with the active
 * style, and code 2 disables it with the other style. Code 1 shows a newly picked or captured
 * photo: it goes into the slot given by photoCount, its path is stored in photoPaths, and the add
 * button moves to the next grid cell. The caller must increment photoCount afterwards, as
 * PhotoUploadFragment.onActivityResult does.
 */
package com.galnolor.mall.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnolor.mall.R;
import com.galnolor.mall.utils.ImageUtils;

final class PhotoHandler extends Handler {
    final PhotoUploadFragment fragment;

    PhotoHandler(final PhotoUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what == 0) {
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setBackgroundResource(R.drawable.button_clickable_style_2);
            fragment.submitButton.setTextColor(Color.WHITE);
        }

        if (msg.what == 1) {
            // Places the next photo in the two-column grid and moves the add button after it
            String path = msg.getData().getString("path");
            // Each cell is half of imageSize; for example, a 1080-pixel screen gives imageSize
            // 1050 and cells of 525 pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragment.imageSize / 2, fragment.imageSize / 2);
            RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(fragment.imageSize / 2, fragment.imageSize / 2);
            // photoCount must be 0 to 4 here, since photoPaths holds five entries.
            fragment.photoPaths[fragment.photoCount] = path;
            Bitmap bitmap;
            // Slots fill two per row: photo1 and photo2, then photo3 and photo4, then photo5
            // alone. The add button moves to the cell after the last photo until the fifth photo
            // hides it.
            if (fragment.photoCount == 0) {
                bitmap = ImageUtils.decodeSampledBitmap(path);
                fragment.photo1.setVisibility(View.VISIBLE);
                fragment.photo1.setImageBitmap(bitmap);
                fragment.photo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The first photo gets no position rules, so it stays at the top left of the grid.
                fragment.photo1.setLayoutParams(photoParams);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.photoa);
                // The 10-pixel margins leave a gap between neighbouring cells.
                params.setMargins(10, 0, 0, 0);
                fragment.addPhotoButton.setLayoutParams(params);
            } else if (fragment.photoCount == 1) {
                bitmap = ImageUtils.decodeSampledBitmap(path);
                fragment.photo2.setVisibility(View.VISIBLE);
                fragment.photo2.setImageBitmap(bitmap);
                fragment.photo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoa);
                photoParams.setMargins(10, 0, 0, 0);
                fragment.photo2.setLayoutParams(photoParams);
                params.addRule(RelativeLayout.BELOW, R.id.photoa);
                params.setMargins(0, 10, 0, 0);
                fragment.addPhotoButton.setLayoutParams(params);
            } else if (fragment.photoCount == 2) {
                bitmap = ImageUtils.decodeSampledBitmap(path);
                fragment.photo3.setVisibility(View.VISIBLE);
                fragment.photo3.setImageBitmap(bitmap);
                fragment.photo3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoParams.addRule(RelativeLayout.BELOW, R.id.photoa);
                photoParams.setMargins(0, 10, 0, 0);
                fragment.photo3.setLayoutParams(photoParams);
                params.addRule(RelativeLayout.BELOW, R.id.photob);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.photoc);
                params.setMargins(10, 10, 0, 0);
                fragment.addPhotoButton.setLayoutParams(params);
            } else if( fragment.photoCount == 3) {
                bitmap = ImageUtils.decodeSampledBitmap(path);
                fragment.photo4.setVisibility(View.VISIBLE);
                fragment.photo4.setImageBitmap(bitmap);
                fragment.photo4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoParams.addRule(RelativeLayout.BELOW, R.id.photob);
                photoParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoc);
                photoParams.setMargins(10, 10, 0, 0);
                fragment.photo4.setLayoutParams(photoParams);
                params.addRule(RelativeLayout.BELOW, R.id.photoc);
                params.setMargins(0, 10, 0, 0);
                fragment.addPhotoButton.setLayoutParams(params);
            } else if (fragment.photoCount == 4) {
                bitmap = ImageUtils.decodeSampledBitmap(path);
                fragment.photo5.setVisibility(View.VISIBLE);
                fragment.photo5.setImageBitmap(bitmap);
                fragment.photo5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoParams.addRule(RelativeLayout.BELOW, R.id.photoc);
                photoParams.setMargins(0, 10, 0, 0);
                fragment.photo5.setLayoutParams(photoParams);
                // After the fifth photo there is no free cell, so the add button is hidden;
                // INVISIBLE still keeps its space in the layout.
                fragment.addPhotoButton.setVisibility(View.INVISIBLE);
            }
        }

        if (msg.what == 2) {
            // Disabling leaves the white text colour set by message 0 in place.
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setBackgroundResource(R.drawable.button_xml_1);
        }

    }
}
