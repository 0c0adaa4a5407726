/*
 * Shows a full-width comment input dialog docked at the bottom, built around a PostEditView whose
 * hint depends on the mode given at construction. onStart creates the edit view once, puts it in
 * the dialog window and styles the window before the base class runs. onResume, which follows,
 * sets the hint and, if no panel is open, schedules ShowKeyboardTask. A host activity that is a
 * PostTarget supplies the name shown in reply mode.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galnolor.mall.widgets.PanelState;
import com.galnolor.mall.widgets.PostEditView;
import com.galnolor.mall.widgets.PostTarget;

public final class CommentDialogFragment extends DialogFragment
{
  private PostTarget target;

  public CommentDialogFragment() {}

  /**
   * Mode 1 reads the reply target for the hint and mode 0 uses the plain hint; in onResume any
   * other value leaves the hint as the view set it.
   */
  public CommentDialogFragment(int mode)
  {
    this.mode = mode;
  }

  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    if ((activity instanceof PostTarget)) {
      this.target = ((PostTarget)activity);
    }
  }

  private Handler handler = new Handler();
  PostEditView commentView;
  private int mode = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(1, 0);
  }

  @Override
  @NonNull
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // In mode 1 without an attached PostTarget the hint is left unchanged.
    if (this.mode == 1)
    {
      if (this.target != null) {
        String userName = this.target.getReplyTargetId();
        if (!TextUtils.isEmpty(userName)) {
          this.commentView.getEdittext().setHint("回复 " + userName + ":");
        } else {
          this.commentView.getEdittext().setHint("我也说一句。。。");
        }
      }
    }
    else if (this.mode == 0)
    {
      this.commentView.getEdittext().setHint("我也说一句。。。");
    }

    // ShowKeyboardTask runs 200 ms later on this fragment's handler and toggles the soft keyboard.
    if (this.commentView.getState() == PanelState.idle) {
      this.commentView.hidePanels();
      this.handler.postDelayed(new ShowKeyboardTask(this), 200L);
    }
  }

  @Override
  public final void onStart()
  {
    if (this.commentView == null) {
      this.commentView = new PostEditView(getActivity(), this.mode);

      EditText edittext = this.commentView.getEdittext();

      edittext.setFocusable(true);
      edittext.setFocusableInTouchMode(true);
      edittext.requestFocus();
    }

    // A view kept from an earlier start may still sit in an old parent, and Android rejects adding
    // a view that already has one; note that this removes every child of that parent, not only the
    // comment view.
    ViewGroup parent = (ViewGroup)this.commentView.getParent();
    if (parent != null) {
      parent.removeAllViewsInLayout();
    }
    getDialog().setContentView(this.commentView);

    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Width is the full display width in pixels; the window is also given a white background and
    // no dimming.
    getDialog().getWindow().setLayout(metrics.widthPixels, -2);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
    getDialog().getWindow().setDimAmount(0.0F);
    getDialog().getWindow().setGravity(80);

    // Called last so the base class shows the dialog with its content and window settings already
    // in place.
    super.onStart();
  }

  InputMethodManager inputMethodManager;
}
