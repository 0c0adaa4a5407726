/*
 * Hosts the community forum in a WebView with five tab buttons, a popup for the user's own posts
 * and replies, and a publish button. Each tab loads the forum index page with its own type
 * parameter and the current session id. onCreateView must run first: it fills the tab arrays,
 * scales the tab layout to the screen width, picks the starting tab from the constructor string
 * and makes the first load. Later loads come from onClick, from onPosition (called back by the
 * publish screen) or from onResume after a login. Each of these rebuilds url and passes it through
 * UrlRewriter before loading.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MyPostInfoActivity;
import com.galnolor.mall.activity.PositionCallback;
import com.galnolor.mall.activity.PulishPostActivity;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.request.UrlRewriter;
import com.galnolor.mall.utils.JsBridge;

/**
 * 
 * 社区
 * 
 * 
 */
public final class ForumFragment extends Fragment implements View.OnClickListener, PositionCallback
{
    
    /**
     * Package-visible so that ForumWebChromeClient can swap it with progressBar once a load
     * reports progress.
     */
    WebView webView;
    
    /**
     * The last forum address loaded, before rewriting; onResume relies on it containing "sid=" to
     * splice in a new session id.
     */
    String url;
    
    private ImageView moreButton;
    
    private ImageView publishButton;
    
    private PopupWindow morePopup;
    
    private LinearLayout moreAnchor;
    
    /**
     * Set when the publish button sends the user to log in; onResume clears it and reloads the
     * page with the session id current at that time.
     */
    private boolean pendingLogin;
    
    /**
     * Tab number from 1 to 5, one more than the array index of the tab it names; it is sent to the
     * publish screen as plateId.
     */
    private int currentTab;
    
    /**
     * These four arrays hold the five tabs in order and stay empty until onCreateView fills them;
     * clearTabs and selectTab need them filled.
     */
    private View[] tabIndicators = new View[5];
    
    private TextView[] tabTitles = new TextView[5];
    
    private ImageView[] tabIcons = new ImageView[5];
    
    private LinearLayout[] tabButtons = new LinearLayout[5];
    
    /**
     * The tab number as text, turned into currentTab by Integer.valueOf in onCreateView; a
     * non-numeric value throws NumberFormatException there.
     */
    private String initialTab = "1";
    
    ProgressBar progressBar;
    
    public ForumFragment()
    {
        
    }
    
    /**
     * Only this constructor sets the starting tab; the no-argument one keeps "1", the first tab.
     */
    public ForumFragment(String type)
    {
        this.initialTab = type;
    }
    
    private void resetWebView()
    {
        // Stops the current load and shows the spinner in place of the page; ForumWebChromeClient
        // reverses this on the next progress report.
        webView.stopLoading();
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }
    
    /**
     * Marks one tab as selected with the highlight colour and its indicator; callers run clearTabs
     * first so that only one tab looks selected.
     */
    private static void selectTab(TextView textView, View view)
    {
        textView.setTextColor(Color.parseColor("#ff9900"));
        view.setVisibility(View.VISIBLE);
    }
    
    private void clearTabs()
    {
        // Resets all five titles to grey and hides their indicators; the arrays must already be
        // filled by onCreateView.
        for (int index = 0; index < tabTitles.length; index++)
        {
            tabTitles[index].setTextColor(Color.parseColor("#555555"));
            tabIndicators[index].setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public final void onPosition(int position)
    {
        // Positions 0 to 3 map to forum types 2 to 5 and to the second through fifth tabs. For
        // example, position 2 loads type=4 and highlights tabTitles[3]. Unlike the tab buttons,
        // this path leaves currentTab and the WebView visibility unchanged, and any other position
        // does nothing.
        switch (position)
        {
            case 0:
                clearTabs();
                url = "http://www.shop.example/mobile/control/forum/index.php?type=2&sid="
                    + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                // 设定导航栏
                selectTab(tabTitles[1], tabIndicators[1]);
                break;
            case 1:
                clearTabs();
                url = "http://www.shop.example/mobile/control/forum/index.php?type=3&sid="
                    + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                // 设定导航栏
                selectTab(tabTitles[2], tabIndicators[2]);
                break;
            case 2:
                clearTabs();
                url = "http://www.shop.example/mobile/control/forum/index.php?type=4&sid="
                    + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                // 设定导航栏
                selectTab(tabTitles[3], tabIndicators[3]);
                break;
            case 3:
                clearTabs();
                url = "http://www.shop.example/mobile/control/forum/index.php?type=5&sid="
                    + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                // 设定导航栏
                selectTab(tabTitles[4], tabIndicators[4]);
                break;
            default:
                break;
        }
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            // 帖子
            case R.id.bt_post:
                
                // 跳转到主题帖Reply页面
                Intent postIntent = new Intent(getActivity(), MyPostInfoActivity.class);
                // The flag extra tells MyPostInfoActivity which list to show: "mypost" here and
                // "myreply" for the reply item.
                postIntent.putExtra("flag", "mypost");
                startActivity(postIntent);
                
                // 改变Activity切换动画
                getActivity().overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
                break;
            case R.id.bt_reply:
                
                // 跳转到回复帖Reply页面
                Intent replayIntent = new Intent(getActivity(), MyPostInfoActivity.class);
                replayIntent.putExtra("flag", "myreply");
                startActivity(replayIntent);
                
                // 改变Activity切换动画
                getActivity().overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
                break;
            // Every tab button follows the same steps: reset the WebView, record the tab number,
            // clear the highlights, rebuild url with the session id read now, load it, then
            // highlight the tab.
            case R.id.button1:
                
                // 重置WebView
                resetWebView();
                
                // 改变现有tab
                currentTab = 1;
                
                // 设定URL(加入sid)
                clearTabs();
                // button1 loads the index with no type parameter, while buttons 2 to 5 send type=2
                // through type=5.
                url = "http://www.shop.example/mobile/control/forum/index.php?sid=" + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                
                // 设定导航栏
                selectTab(tabTitles[0], tabIndicators[0]);
                
                break;
            case R.id.button2:
                
                // 重置WebView
                resetWebView();
                
                // 改变现有tab
                currentTab = 2;
                
                // 设定URL(加入sid)
                clearTabs();
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=2&sid=" + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                
                // 设定导航栏
                selectTab(tabTitles[1], tabIndicators[1]);
                
                break;
            case R.id.button3:
                
                // 重置WebView
                resetWebView();
                
                // 改变现有tab
                currentTab = 3;
                
                // 设定URL(加入sid)
                clearTabs();
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=3&sid=" + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                
                // 设定导航栏
                selectTab(tabTitles[2], tabIndicators[2]);
                
                break;
            case R.id.button4:
                
                // 重置WebView
                resetWebView();
                
                // 改变现有tab
                currentTab = 4;
                
                // 设定URL(加入sid)
                clearTabs();
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=4&sid=" + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                
                // 设定导航栏
                selectTab(tabTitles[3], tabIndicators[3]);
                
                break;
            case R.id.button5:
                
                // 重置WebView
                resetWebView();
                
                // 改变现有tab
                currentTab = 5;
                
                // 设定URL(加入sid)
                clearTabs();
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=5&sid=" + BaseRequest.sessionId;
                webView.loadUrl(UrlRewriter.rewrite(url));
                // 设定导航栏
                selectTab(tabTitles[4], tabIndicators[4]);
                
                break;
            
            // 显示|关闭更多列表
            case R.id.more_button:
                
                // Toggles the popup below moreAnchor, shifted 30 pixels to the right;
                // onHiddenChanged and onStop also close it.
                if (morePopup.isShowing())
                {
                    // 关闭更多列表
                    morePopup.dismiss();
                }
                else
                {
                    // 显示更多列表
                    morePopup.showAsDropDown(moreAnchor, 30, 0);
                }
                break;
            
            // 跳转到发表新帖页面
            case R.id.publish_button:
                
                // If the RequestManager instance's running flag is false, the user is sent to
                // LoginActivity and pendingLogin is set so that onResume reloads the page.
                // Otherwise the publish screen opens.
                if (!RequestManager.getInstance().running)
                {
                    // 设定flag，从Login返回的时候reload页面
                    pendingLogin = true;
                    
                    // 跳转到登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    
                    // 改变Activity切换动画
                    getActivity().overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
                }
                else
                {
                    // 跳转到发帖页面
                    Intent intent = new Intent(getActivity(), PulishPostActivity.class);
                    // plateId is the tab number from 1 to 5, not the array index.
                    intent.putExtra("plateId", currentTab);
                    // Registers this fragment statically so that the publish screen can later call
                    // onPosition on it.
                    PulishPostActivity.setPublishCallback(this);
                    startActivity(intent);
                    
                    // 改变Activity切换动画
                    getActivity().overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
                }
                
                break;
            default:
                break;
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_post, null);
        
        // 获取选择列表Anchor
        moreAnchor = (LinearLayout)rootView.findViewById(R.id.more_anchor);
        
        // 获取tab序号1-5选中状态显示
        tabIndicators[0] = rootView.findViewById(R.id.tab_1_selected);
        tabIndicators[1] = rootView.findViewById(R.id.tab_2_selected);
        tabIndicators[2] = rootView.findViewById(R.id.tab_3_selected);
        tabIndicators[3] = rootView.findViewById(R.id.tab_4_selected);
        tabIndicators[4] = rootView.findViewById(R.id.tab_5_selected);
        
        // 获取tab序号1-5文字表示
        tabTitles[0] = (TextView)rootView.findViewById(R.id.tab_1_text);
        tabTitles[1] = (TextView)rootView.findViewById(R.id.tab_2_text);
        tabTitles[2] = (TextView)rootView.findViewById(R.id.tab_3_text);
        tabTitles[3] = (TextView)rootView.findViewById(R.id.tab_4_text);
        tabTitles[4] = (TextView)rootView.findViewById(R.id.tab_5_text);
        
        // 获取tab序号1-5表示图片
        tabIcons[0] = (ImageView)rootView.findViewById(R.id.tab_1_image);
        tabIcons[1] = (ImageView)rootView.findViewById(R.id.tab_2_image);
        tabIcons[2] = (ImageView)rootView.findViewById(R.id.tab_3_image);
        tabIcons[3] = (ImageView)rootView.findViewById(R.id.tab_4_image);
        tabIcons[4] = (ImageView)rootView.findViewById(R.id.tab_5_image);
        
        // tab导航
        this.tabButtons[0] = (LinearLayout)rootView.findViewById(R.id.button1);
        this.tabButtons[1] = (LinearLayout)rootView.findViewById(R.id.button2);
        this.tabButtons[2] = (LinearLayout)rootView.findViewById(R.id.button3);
        this.tabButtons[3] = (LinearLayout)rootView.findViewById(R.id.button4);
        this.tabButtons[4] = (LinearLayout)rootView.findViewById(R.id.button5);
        
        moreButton = (ImageView)rootView.findViewById(R.id.more_button);
        publishButton = (ImageView)rootView.findViewById(R.id.publish_button);
        
        // 设备尺寸
        int screenWidth = DeviceInfo.getInstance().getScreenWidth();
        
        // 设备向导标识尺寸
        LayoutParams imgParams = new LayoutParams(43 * screenWidth / 360, 43
            * screenWidth / 360);
        // Icons are sized to 43/360 of the screen width, multiplying before dividing so the
        // integer division loses less; on a 720-pixel screen each icon is 86 by 86 pixels. All
        // five icons share one LayoutParams object.
        for (int index = 0; index < tabIcons.length; index++)
        {
            tabIcons[index].setLayoutParams(imgParams);
        }
        
        // Weight 1 with zero width splits the row equally among the five buttons. The top margin
        // is 12/360 of the width, or 24 pixels at 720, and all five buttons share this params
        // object.
        LayoutParams buttonParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        buttonParams.setMargins(0, 12 * screenWidth / 360, 0, 0);
        for (int index = 0; index < tabButtons.length; index++)
        {
            tabButtons[index].setOnClickListener(this);
            tabButtons[index].setLayoutParams(buttonParams);
        }
        
        // 设备文字尺寸
        LayoutParams textParams =
            new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Title margins scale the same way: 8/360 above and 10/360 below, giving 16 and 20 pixels
        // at a width of 720.
        textParams.setMargins(0, 8 * screenWidth / 360, 0, 10 * screenWidth
            / 360);
        for (int index = 0; index < tabTitles.length; index++)
        {
            tabTitles[index].setLayoutParams(textParams);
        }
        
        moreButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        
        // 利用构造参数初始化tab
        currentTab = Integer.valueOf(initialTab);
        // Picks the first highlight and url from the tab number, mirroring the tab buttons. Any
        // number outside 1 to 5 leaves url null and no tab highlighted.
        switch (currentTab)
        {
        
            case 1:
                selectTab(tabTitles[0], tabIndicators[0]);
                // 设定URL(加入sid)
                url = "http://www.shop.example/mobile/control/forum/index.php?sid=" + BaseRequest.sessionId;
                break;
            
            case 2:
                selectTab(tabTitles[1], tabIndicators[1]);
                // 设定URL(加入sid)
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=2&sid=" + BaseRequest.sessionId;
                break;
            case 3:
                selectTab(tabTitles[2], tabIndicators[2]);
                // 设定URL(加入sid)
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=3&sid=" + BaseRequest.sessionId;
                break;
            case 4:
                selectTab(tabTitles[3], tabIndicators[3]);
                // 设定URL(加入sid)
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=4&sid=" + BaseRequest.sessionId;
                break;
            case 5:
                selectTab(tabTitles[4], tabIndicators[4]);
                // 设定URL(加入sid)
                url =
                    "http://www.shop.example/mobile/control/forum/index.php?type=5&sid=" + BaseRequest.sessionId;
                break;
            default:
                break;
        }
        
        webView = (WebView)rootView.findViewById(R.id.hot_post_web);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
        
        // 设置webView属性
        webView.getSettings().setJavaScriptEnabled(true);
        
        // 暴露 Java 对象给 Javascript
        webView.addJavascriptInterface(new JsBridge(getActivity()), "Android");
        
        // 加载webView URL
        webView.loadUrl(UrlRewriter.rewrite(url));
        
        // ForumWebViewClient decides how links inside the page open, and ForumWebChromeClient
        // swaps the spinner for the page as loading progresses.
        webView.setWebViewClient(new ForumWebViewClient(this));
        
        webView.setWebChromeClient(new ForumWebChromeClient(this));
        
        // 禁止长按
        webView.setOnLongClickListener(new DisableLongClickListener(this));
        
        // 去掉客户端里的滚动标识
        webView.setVerticalScrollBarEnabled(false);
        
        // 帖子回复popup
        View popupMenu = inflater.inflate(R.layout.popup_menu_post, null);
        // Created as a non-focusable, wrap-sized popup; its two items route their clicks back to
        // onClick.
        morePopup = new PopupWindow(popupMenu, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        morePopup.setOutsideTouchable(true);
        popupMenu.findViewById(R.id.bt_post).setOnClickListener(this);
        popupMenu.findViewById(R.id.bt_reply).setOnClickListener(this);
        
        return rootView;
    }
    
    @Override
    public final void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        
        // Closes the popup when the fragment is hidden, so it is not left showing.
        if (hidden)
        {
            // 关闭更多列表
            if (morePopup.isShowing())
            {
                morePopup.dismiss();
            }
        }
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        
        // Example: a url ending in "type=3&sid=old" keeps everything before "sid=" and becomes
        // "...type=3&sid=" followed by the current session id. Without "sid=", indexOf returns -1
        // and substring throws. The page is reloaded without going through resetWebView.
        if (pendingLogin)
        {
            // reset flag
            pendingLogin = false;
            
            // initially sid must exist
            int index = url.indexOf("sid=");
            String oldStr = url.substring(0, index);
            url = oldStr + "sid=" + BaseRequest.sessionId;
            
            // reset url
            webView.loadUrl(UrlRewriter.rewrite(url));
        }
    }
    
    @Override
    public final void onStop()
    {
        super.onStop();
        
        // Closes the popup when the fragment stops, so it does not outlive the visible screen.
        if (morePopup.isShowing())
        {
            morePopup.dismiss();
        }
    }
    
}
