/*
 * Asks for a new password twice. Once both entries pass its checks, it sends the value given
 * through setPassword, together with the new one, to ChangeAccountRequest.resetPassword, with a
 * SetPasswordCallback reporting success. setPassword has to be called before save is pressed, or
 * null is sent as the first argument.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.AccountCallback;
import com.galnolor.mall.request.ChangeAccountRequest;

public final class SetPasswordFragment extends Fragment implements View.OnClickListener
{
    
    // 主页面布局
    private View rootView;
    
    // 修改密码入力框
    private EditText newPasswordInput;
    
    // 确认密码入力框
    private EditText confirmInput;
    
    // 结果回调
    AccountCallback listener;
    
    /**
     * Filled only by setPassword and never read from the screen.
     */
    private String password;
    
    public SetPasswordFragment()
    {
    }
    
    /**
     * The listener is set only here and is read by SetPasswordCallback when the request returns.
     */
    public SetPasswordFragment(AccountCallback listener)
    {
        this.listener = listener;
    }
    
    public final void setPassword(String password)
    {
        this.password = password;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Clicks that arrive after the fragment loses its activity are ignored.
        if (getActivity() != null)
        {
            if (view.getId() == R.id.conf_save_button)
            {
                // 获取入力内容
                String newPassword = newPasswordInput.getText().toString().trim();
                String comfireNewPassword = confirmInput.getText().toString().trim();
                
                // Both entries are trimmed before every check and before sending. The checks run
                // in order (new password empty, length outside 6 to 20 inclusive, confirmation
                // empty, the two differ), and the first that fails shows its toast. For example,
                // "abc12" has 5 characters and shows password_error, while " secret1 " matches
                // "secret1" after trimming. The request is sent only when every check passes.
                if (TextUtils.isEmpty(newPassword))
                {
                    Toast.makeText(getActivity(), R.string.input_new_password, Toast.LENGTH_SHORT).show();
                }
                else if (newPassword.length() < 6 || newPassword.length() > 20)
                {
                    Toast.makeText(getActivity(), R.string.password_error, Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(comfireNewPassword))
                {
                    Toast.makeText(getActivity(), R.string.input_four_longer, Toast.LENGTH_SHORT).show();
                }
                else if (!newPassword.equals(comfireNewPassword))
                {
                    Toast.makeText(getActivity(), R.string.password_base_shift, Toast.LENGTH_SHORT).show();
                }
                else if (newPassword.equals(comfireNewPassword))
                {
                    
                    // 调用重置密码接口
                    new ChangeAccountRequest().resetPassword(password, newPassword, new SetPasswordCallback(this));
                }
            }
            else if (view.getId() == R.id.back_button)
            {
                getActivity().onBackPressed();
            }
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_settingpass, null);
        
        // 主页面标题文字表示
        TextView titleTextView = (TextView)rootView.findViewById(R.id.title_text);
        titleTextView.setText(R.string.change_password);
        
        // 新密码入力框
        newPasswordInput = (EditText)rootView.findViewById(R.id.conf_new_input);
        
        // 确认密码入力框
        confirmInput = (EditText)rootView.findViewById(R.id.conf_con_input);
        
        // 保存
        rootView.findViewById(R.id.conf_save_button).setOnClickListener(this);
        
        // 返回
        rootView.findViewById(R.id.back_button).setOnClickListener(this);
        
        return rootView;
    }
    
}
