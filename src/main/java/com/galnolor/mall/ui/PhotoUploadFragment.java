/*
 * Screen for sending a remark with up to five photos. onCreateView builds or reuses the page and a
 * popup offering camera, album and cancel, wires each option to a listener, and creates the temp
 * directory used for camera shots. Each successful pick or capture comes back through
 * onActivityResult, which hands the photo path to PhotoHandler and then counts it. The listener
 * classes and the handler read and write this fragment's package-private fields directly.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.FeedbackRequest;
import com.galnolor.mall.utils.ImageUtils;
import com.galnolor.mall.utils.UriPathUtil;

import java.io.File;

public final class PhotoUploadFragment extends Fragment {
    private View rootView;
    private View popupView;
    EditText remarkEdit;
    private TextView addressText;
    Button submitButton;
    private File tempDir;
    private TextView albumOption;
    private TextView cancelOption;
    private TextView cameraOption;
    PopupWindow popup;
    /**
     * Set in the constructor to the temp_image folder on external storage; camera shots are
     * written there.
     */
    String tempDirPath;
    /**
     * Holds the file of the capture in progress, set by CameraClickListener and read back for
     * request code 1.
     */
    File photoFile;
    /**
     * Counts the photos shown so far, from 0 to 5, and is the slot index PhotoHandler fills next.
     */
    int photoCount;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when onCreateView reads
     * UserPrefs.
     */
    Activity activity;
    FeedbackRequest helper;
    String unusedText;
    Handler handler;
    int imageSize;
    ImageView photo1;
    ImageView photo2;
    ImageView photo3;
    ImageView photo4;
    ImageView photo5;
    ImageView addPhotoButton;
    /**
     * Keeps the path of each shown photo by slot, five at most.
     */
    String[] photoPaths;

    public PhotoUploadFragment() {
        this.tempDirPath = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
        this.photoCount = 0;
        this.photoPaths = new String[5];
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle args) {
        super.onCreate(args);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.accept_photo, null);
        }

        final ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        this.handler = new PhotoHandler(this);
        this.tempDir = new File(this.tempDirPath);
        // Creates the folder and any missing parents before a camera shot needs it.
        if (!this.tempDir.exists()) {
            this.tempDir.mkdirs();
        }

        int width = DeviceInfo.getInstance().getScreenWidth();
        // imageSize leaves 30 pixels of side space; the grid cells and the add button each use
        // half of it.
        this.imageSize = width - 30;
        this.submitButton = (Button) this.rootView.findViewById(R.id.submit);
        this.submitButton.setEnabled(false);
        this.remarkEdit = (EditText) this.rootView.findViewById(R.id.accept_edit);
        // The remark box is 20 pixels narrower than the screen with a 4:3 width to height ratio;
        // for example, a 1080-pixel screen gives 1060 by 795.
        LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(width - 20, (width - 20) * 3 / 4);
        editLayoutParams.setMargins(10, 10, 0, 0);
        this.remarkEdit.setLayoutParams(editLayoutParams);
        this.remarkEdit.addTextChangedListener(new ContentLengthWatcher(this));
        this.addressText = (TextView) this.rootView.findViewById(R.id.qq);
        // The text view is filled only when UserPrefs has a service number; otherwise it keeps its
        // layout text.
        String serviceNumber = UserPrefs.getInstance(activity).getServiceQqNumber();
        if (serviceNumber != null) {
            this.addressText.setText(serviceNumber);
        }

        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        this.photo1 = (ImageView) this.rootView.findViewById(R.id.photoa);
        this.photo2 = (ImageView) this.rootView.findViewById(R.id.photob);
        this.photo3 = (ImageView) this.rootView.findViewById(R.id.photoc);
        this.photo4 = (ImageView) this.rootView.findViewById(R.id.photod);
        this.photo5 = (ImageView) this.rootView.findViewById(R.id.photoe);
        this.addPhotoButton = (ImageView) this.rootView.findViewById(R.id.addphoto);
        RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(imageSize / 2, imageSize / 2);
        this.addPhotoButton.setLayoutParams(photoLayoutParams);
        this.addPhotoButton.setOnClickListener(new PopupShowClickListener(this));
        this.helper = new FeedbackRequest();
        // The popup and its view are made once and reused when the view is created again.
        if (this.popupView == null) {
            this.popupView = inflater.inflate(R.layout.upload_photo, null);
            this.albumOption = (TextView) this.popupView.findViewById(R.id.tv_album);
            this.cameraOption = (TextView) this.popupView.findViewById(R.id.tv_camera);
            this.cancelOption = (TextView) this.popupView.findViewById(R.id.tv_cancel);
            this.popup = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, -1, false);
        }

        ViewGroup popupParent = (ViewGroup) this.popupView.getParent();
        if (popupParent != null) {
            popupParent.removeView(this.popupView);
        }

        this.popup.setFocusable(true);
        // With a background drawable set and outside touch enabled, a tap outside the popup closes
        // it.
        ColorDrawable dw = new ColorDrawable(-1879048192);
        this.popup.setBackgroundDrawable(dw);
        this.popup.setOutsideTouchable(true);
        this.cancelOption.setOnClickListener(new CancelClickListener(this));
        this.cameraOption.setOnClickListener(new CameraClickListener(this));
        this.albumOption.setOnClickListener(new ImagePickClickListener(this));
        return this.rootView;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A resultCode of 0 skips all handling, so the camera-file delete below runs only for
        // codes other than 0 and RESULT_OK.
        if (resultCode != 0) {
            // Request 1 is the capture started by CameraClickListener, and the photo is in
            // photoFile, not in data.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // Without a prepared file there is no path to show, so the result is dropped.
                if (this.photoFile == null) {
                    return;
                }

                ImageUtils.scanMediaFile(this.activity, this.photoFile.getAbsolutePath());
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("path", this.photoFile.getAbsolutePath());
                message.what = 1;
                message.setData(bundle);
                // handleMessage is called directly rather than through sendMessage. The photo is
                // therefore placed before photoCount is incremented just after it, and
                // PhotoHandler relies on that, since it uses photoCount as the slot index.
                this.handler.handleMessage(message);
                ++this.photoCount;
                this.popup.dismiss();
            } else if (requestCode == 1 && resultCode != -1) {
                // Removes the empty file created before the capture when the camera returns a code
                // other than 0 and OK.
                ImageUtils.deleteFile(this.photoFile.getAbsolutePath());
            } else {
                String picturePath;
                Message message;
                Bundle bundle;
                // Request code 2 returns a content URI, and the file path is read from its "_data"
                // column; -1 is RESULT_OK.
                if (requestCode == 2 && resultCode == -1) {
                    Uri mediaUri = data.getData();
                    String[] picturePathQuery = new String[]{"_data"};
                    Cursor cursor = activity.managedQuery(mediaUri, picturePathQuery, null, null, null);
                    int mediaDataIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    picturePath = cursor.getString(mediaDataIndex);
                    // Build.VERSION.SDK is the API level as a string, parsed here to compare with
                    // 14.
                    if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                        cursor.close();
                    }

                    message = new Message();
                    bundle = new Bundle();
                    bundle.putString("path", picturePath);
                    message.what = 1;
                    message.setData(bundle);
                    this.handler.handleMessage(message);
                    ++this.photoCount;
                    this.popup.dismiss();
                } else if (requestCode == 2 && resultCode != -1) {
                    return;
                } else {
                    // Request code 3 turns its URI into a path with UriPathUtil instead of a
                    // direct query.
                    if (requestCode == 3 && resultCode == -1) {
                        Uri mediaUri = data.getData();
                        picturePath = UriPathUtil.getPathFromUri(this.activity, mediaUri);
                        message = new Message();
                        bundle = new Bundle();
                        bundle.putString("path", picturePath);
                        message.what = 1;
                        message.setData(bundle);
                        this.handler.handleMessage(message);
                        ++this.photoCount;
                        this.popup.dismiss();
                    } else if (requestCode == 3 && resultCode != -1) {
                        return;
                    }
                }
            }

            // The early returns above skip this call; otherwise super sees the result only when an
            // intent came back.
            if (data != null) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.remarkEdit != null) {
            // "input_method" is the INPUT_METHOD_SERVICE name; this closes the soft keyboard if it
            // was open for the remark box.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
            imm.hideSoftInputFromWindow(this.remarkEdit.getWindowToken(), 0);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
