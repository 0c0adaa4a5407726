/*
 * Collects a phone number and a password, can request an SMS code for the number, and submits both
 * through ChangeAccountRequest.requestFindPassStep1 with a RegisterCallback. The SMS path runs a
 * SmsCountDownTimer on the send button, which SmsCodeCallback starts when the request begins. All
 * clicks are ignored once the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.AccountCallback;
import com.galnolor.mall.request.ChangeAccountRequest;
import com.galnolor.mall.request.SmsRequest;
import com.galnolor.mall.utils.SmsCountDownTimer;

import java.util.regex.Pattern;

/**
 * 输入密码Fragment
 */
public final class RegisterFragment extends Fragment implements View.OnClickListener
{
    
    // 主页面布局
    private View rootView;
    
    // 电话输入框
    private EditText phoneInput;
    
    // 密码输入框
    private EditText passwordInput;
    
    // 发送SMS按钮
    private Button sendCodeButton;
    
    // 结果回调
    AccountCallback listener;

    /**
     * Used by the system when it recreates the fragment; FindbackLoginPasswordActivity then puts its
     * own first step in its place.
     */
    public RegisterFragment()
    {
    }

    /**
     * The result listener is set only through this constructor; RegisterCallback reads it when a
     * response arrives and skips it when it is null.
     */
    public RegisterFragment(AccountCallback listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Clicks that arrive after the fragment is detached do nothing.
        if (getActivity() != null)
        {
            switch (view.getId())
            {
                case R.id.sms_button:
                    
                    // 发送SMS验证码
                    
                    boolean needSendSms = false;
                    
                    // 获取入力字符
                    String phone = phoneInput.getText().toString();
                    
                    // Checks run in order, and the first failure shows its toast: blank after
                    // trimming, fewer than 11 characters after trimming, then any non-digit in the
                    // untrimmed text. No upper length limit is checked. For example, "1380013800a"
                    // passes the length check but fails the digit check, and so does "
                    // 13800138000" with a leading space.
                    if (TextUtils.isEmpty(phone.trim()))
                    {
                        Toast.makeText(getActivity(), R.string.phone_empty, Toast.LENGTH_SHORT).show();
                    }
                    else if (phone.trim().length() < 11)
                    {
                        Toast.makeText(getActivity(), R.string.phone_incomplete, Toast.LENGTH_SHORT).show();
                    }
                    else if (!Pattern.compile("^[0-9]*$").matcher(phone).find())
                    {
                        Toast.makeText(getActivity(), R.string.phone_incomplete, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        needSendSms = true;
                    }
                    
                    if (needSendSms)
                    {
                        // 开启定时器
                        SmsCountDownTimer timer = new SmsCountDownTimer();
                        
                        timer.setButton(sendCodeButton);
                        
                        // Reads the same untrimmed text that passed the checks.
                        String mobile = phoneInput.getText().toString();
                        
                        new SmsRequest().sendSms(mobile, new SmsCodeCallback(this, timer));
                    }
                    
                    break;
                
                case R.id.save_button:
                    // 注册
                    
                    // 获取入力字符
                    String mobile = phoneInput.getText().toString();
                    String password = passwordInput.getText().toString();
                    
                    // Saving checks only that both fields are non-blank; the phone rules of the
                    // SMS path do not apply here, and the untrimmed values are sent.
                    if (mobile.trim().equals(""))
                    {
                        Toast.makeText(getActivity(), R.string.register_phone_empty, Toast.LENGTH_SHORT).show();
                    }
                    else if (password.trim().equals(""))
                    {
                        Toast.makeText(getActivity(), R.string.register_password_empty, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The phone number is captured in the callback so that onFailure can
                        // report which number the request was for.
                        new ChangeAccountRequest().requestFindPassStep1(mobile, password, new RegisterCallback(this,
                            mobile));
                    }
                    
                    break;
                
                case R.id.back_button:
                    
                    // 返回前页
                    getActivity().onBackPressed();
                    
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_register, null);
        
        // 主页面标题文字表示
        TextView titleTextView = (TextView)rootView.findViewById(R.id.title_text);
        titleTextView.setText(R.string.register_title);
        
        // 电话输入框
        phoneInput = (EditText)rootView.findViewById(R.id.phone_input);
        
        // 密码输入框
        passwordInput = (EditText)rootView.findViewById(R.id.password_input);
        
        // 发送SMS按钮
        sendCodeButton = (Button)rootView.findViewById(R.id.sms_button);
        sendCodeButton.setOnClickListener(this);
        
        // 注册设定
        rootView.findViewById(R.id.save_button).setOnClickListener(this);
        
        // 返回键
        rootView.findViewById(R.id.back_button).setOnClickListener(this);
        
        return rootView;
    }
}
