/*
 * Runs a two-panel pay-password recovery screen. The first panel takes a phone number and an SMS
 * code through SendCodeClickListener and LoginClickListener. A successful LoginCallback reveals
 * the second panel, where six single-character EditTexts collect the new password twice. The
 * package-visible fields are the state the listener classes share, and the current step is kept as
 * an Integer tag on both nextButton and modeButton so the two buttons act on the same step.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.request.ChangeAccountRequest;
import com.galnolor.mall.request.ChangePayPassRequest;
import com.galnolor.mall.request.SmsRequest;
import com.galnolor.mall.utils.SmsCountDownTimer;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VerifyCodeFragment extends Fragment
{
    /**
     * Static, so every instance shares it, and each constructor call overwrites it. The success
     * and close handlers pass it to SettingActivity.showFragment.
     */
    static int fragmentIndex;
    /**
     * Step values compared against the button tags: stepInput is the first entry and stepConfirm
     * the repeat.
     */
    static int stepInput = 1;
    static int stepConfirm = 2;
    private View rootView;
    private CheckBox agreeCheckBox;
    private TextView stepHint;
    private View closeView;
    View loginLayout;
    View registerLayout;
    View modeButton;
    View confirmLayout;
    EditText codeBox1;
    EditText codeBox2;
    EditText codeBox3;
    EditText codeBox4;
    EditText codeBox5;
    EditText codeBox6;
    Button nextButton;
    /**
     * firstCode holds the joined first entry, and confirmCode the repeat that is compared to it
     * before the change request.
     */
    String firstCode;
    String confirmCode;
    SmsCountDownTimer countdown;
    SmsRequest smsSender;
    String phoneRegex;
    Pattern phoneRegexPattern;
    Matcher phoneMatcher;
    ChangeAccountRequest loginRequest;
    ChangePayPassRequest bindRequest;
    /**
     * One Timer shared by the key listeners of boxes 2 to 5, used to reopen the keyboard 100 ms
     * after Enter.
     */
    Timer timer;
    /**
     * Set to 1 when the agreement box is checked and 0 otherwise. It starts at 0 whatever the
     * checkbox's initial state in the layout.
     */
    int agreed;

    /**
     * Used by the system when it recreates the fragment; the index is static, so the fragment keeps
     * the one it was opened with.
     */
    public VerifyCodeFragment()
    {
        this(fragmentIndex);
    }

    public VerifyCodeFragment(int index)
    {
        this.timer = new Timer();
        this.agreed = 0;
        fragmentIndex = index;
    }

    /**
     * Clears the six boxes and moves to the given step by rewriting both button tags, which
     * SendOrConfirmClickListener and ModeToggleClickListener read next. Clearing fires the boxes'
     * text watchers, several of which move focus backward on empty text, so focus goes to the
     * first box only after all six are cleared.
     */
    protected final void setStep(int step, int hintResId)
    {
        this.codeBox1.setText("");
        this.codeBox2.setText("");
        this.codeBox3.setText("");
        this.codeBox4.setText("");
        this.codeBox5.setText("");
        this.codeBox6.setText("");
        this.codeBox1.requestFocus();
        this.stepHint.setText(hintResId);
        this.nextButton.setTag(Integer.valueOf(step));
        this.modeButton.setTag(Integer.valueOf(step));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The inflated view is kept across calls and detached from any previous parent before it
        // is returned, so a recreated view reuses the same widgets. The request objects, countdown
        // and listeners are created afresh on every call.
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.findback_pay_password_layout, null);
        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null)
            parent.removeView(this.rootView);
        this.countdown = new SmsCountDownTimer();
        this.smsSender = new SmsRequest();
        this.loginRequest = new ChangeAccountRequest();
        this.bindRequest = new ChangePayPassRequest();
        this.loginLayout = this.rootView.findViewById(R.id.findback_pay_password_step_one);
        this.registerLayout = this.rootView.findViewById(R.id.findback_pay_password_step_two);
        EditText phoneEdit = (EditText)this.rootView.findViewById(R.id.change_user_phone_input);
        EditText codeEdit = (EditText)this.rootView.findViewById(R.id.change_user_phone_input_verify);
        this.closeView = this.rootView.findViewById(R.id.back_paypsd_user_phone_one);
        this.closeView.setOnClickListener(new FinishClickListener(this, phoneEdit, codeEdit));
        ((TextView)this.rootView.findViewById(R.id.back_user_pay_password_textview)).setText(R.string.findback_pay_password_title);
        this.stepHint = ((TextView)this.rootView.findViewById(R.id.hint_user_pay_password_textview));
        this.stepHint.setText(R.string.pay_password_input_hint);
        Button sendButton = (Button)this.rootView.findViewById(R.id.change_user_phone_verify_btn);
        sendButton.setOnClickListener(new SendCodeClickListener(this, phoneEdit, sendButton));
        ((Button)this.rootView.findViewById(R.id.change_user_phone_make_sure_btn)).setOnClickListener(new LoginClickListener(this, codeEdit, phoneEdit));
        this.agreeCheckBox = ((CheckBox)this.rootView.findViewById(R.id.checkbox_pay_password));
        this.confirmLayout = this.rootView.findViewById(R.id.checkbox_paypsd_view);
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        this.modeButton = this.rootView.findViewById(R.id.back_user_pay_password);
        this.modeButton.setTag(Integer.valueOf(stepInput));
        this.nextButton = ((Button)this.rootView.findViewById(R.id.make_sure_pay_password));
        this.nextButton.setTag(Integer.valueOf(stepInput));
        this.codeBox1 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_one));
        this.codeBox2 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_two));
        this.codeBox3 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_three));
        this.codeBox4 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_four));
        this.codeBox5 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_five));
        this.codeBox6 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_six));
        // Only boxes 2 to 5 get key listeners, but every box gets a text watcher that refers to
        // its neighbours. All six box fields are therefore assigned before any of these listeners
        // is attached.
        this.codeBox5.setOnKeyListener(new CodeBox5KeyListener(this));
        this.codeBox4.setOnKeyListener(new CodeBox4KeyListener(this));
        this.codeBox3.setOnKeyListener(new CodeBox3KeyListener(this));
        this.codeBox2.setOnKeyListener(new CodeBox2KeyListener(this));
        this.codeBox1.addTextChangedListener(new FocusTextWatcher(this));
        this.codeBox2.addTextChangedListener(new CodeBox2Watcher(this));
        this.codeBox3.addTextChangedListener(new CodeBox3Watcher(this));
        this.codeBox4.addTextChangedListener(new CodeBox4Watcher(this));
        this.codeBox5.addTextChangedListener(new CodeBox5Watcher(this));
        this.codeBox6.addTextChangedListener(new CodeBox6Watcher(this));
        this.modeButton.setOnClickListener(new ModeToggleClickListener(this));
        this.nextButton.setOnClickListener(new SendOrConfirmClickListener(this));
        return this.rootView;
    }
}
