/*
 * Sends feedback made of the remark text and up to five photos. Each photo is compressed to Base64
 * through ImageUtils into the slot that matches its index in photoPaths.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.utils.ImageUtils;

final class SubmitClickListener
        implements View.OnClickListener
{
    final PhotoUploadFragment fragment;

    SubmitClickListener(PhotoUploadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.unusedText = this.fragment.remarkEdit.getText().toString();
        // Empty photo slots stay null in the array, so positions line up. For example, with photos
        // at indexes 0 and 2 the array is [image, null, image, null, null].
        String[] encodedImages = new String[5];
        if (this.fragment.photoPaths[0] != null)
            encodedImages[0] = ImageUtils.compressToBase64(this.fragment.photoPaths[0]);
        if (this.fragment.photoPaths[1] != null)
            encodedImages[1] = ImageUtils.compressToBase64(this.fragment.photoPaths[1]);
        if (this.fragment.photoPaths[2] != null)
            encodedImages[2] = ImageUtils.compressToBase64(this.fragment.photoPaths[2]);
        if (this.fragment.photoPaths[3] != null)
            encodedImages[3] = ImageUtils.compressToBase64(this.fragment.photoPaths[3]);
        if (this.fragment.photoPaths[4] != null)
            encodedImages[4] = ImageUtils.compressToBase64(this.fragment.photoPaths[4]);
        // Submission only happens when the remark is non-empty, but the photos are encoded first
        // either way.
        if ((!this.fragment.unusedText.equals("")) && (this.fragment.unusedText != null))
            this.fragment.helper.submitFeedback(this.fragment.unusedText, encodedImages, new SubmitCallback(this));
    }
}
