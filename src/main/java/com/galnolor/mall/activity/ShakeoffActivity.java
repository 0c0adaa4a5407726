/*
 * Runs a shake-to-draw lottery screen. onCreate asks LotteryRequest for its first step and wires a
 * ShakeDetector, a Handler and a close listener, each given this activity so they can use its
 * fields. The detector is registered in onResume and unregistered in onPause and onDestroy, and
 * resumed records which of the two ran last. startShakeAnimation moves two panels in opposite
 * directions, and the result codes and message strings are held here for the helpers to use.
 */
package com.galnolor.mall.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.request.LotteryRequest;
import com.galnolor.mall.utils.ShakeDetector;
import com.galnolor.mall.widgets.LotteryResultDialog;

public class ShakeoffActivity extends BaseActivity {
    /**
     * Values are set in the static block below: only the win code is positive, and the other three
     * are -3, -2 and -1.
     */
    static int RESULT_ERROR;
    static int RESULT_LIMIT;
    static int RESULT_NONE;
    static int RESULT_WIN;
    int shakeCount;
    String winTitle;
    String loseTitle;
    String loseMessage;
    String limitMessage;
    String tomorrowMessage;
    ShakeDetector shakeDetector;
    UserAccount account;
    LotteryRequest shakeApi;
    Handler handler;
    LotteryResultDialog resultDialogHolder;
    AlertDialog resultDialog;
    TextView titleView;
    TextView hintView;
    TextView messageView;
    int shakeTimes;
    int pendingResult;
    Vibrator vibrator;
    boolean isShaking;
    boolean resumed;
    private ImageView shakeIcon;
    private RelativeLayout leftPanel;
    private RelativeLayout rightPanel;

    static {
        ShakeoffActivity.RESULT_ERROR = -3;
        ShakeoffActivity.RESULT_LIMIT = -2;
        ShakeoffActivity.RESULT_NONE = -1;
        ShakeoffActivity.RESULT_WIN = 1;
    }

    public ShakeoffActivity() {
        this.shakeDetector = null;
        this.winTitle = "恭喜您！";
        this.loseTitle = "很遗憾！";
        this.loseMessage = "这一次什么也没有摇得";
        this.limitMessage = "您今天3次机会已用完";
        this.tomorrowMessage = "明天再来吧";
        this.shakeApi = new LotteryRequest();
        this.resultDialogHolder = null;
        this.resultDialog = null;
        this.shakeTimes = 0;
        this.pendingResult = 0;
        this.isShaking = false;
    }

    /**
     * Translations are measured relative to each panel's own size: the left panel moves by half
     * its height upward for 1000 ms and then, starting at 1000 ms, by half its height downward,
     * while the right panel does the mirror image.
     */
    public final void startShakeAnimation() {
        final AnimationSet animationSet = new AnimationSet(true);
        final TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.5f);
        translateAnimation.setDuration(1000L);
        final TranslateAnimation translateAnimation2 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 0.5f);
        translateAnimation2.setDuration(1000L);
        translateAnimation2.setStartOffset(1000L);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(translateAnimation2);
        this.leftPanel.startAnimation(animationSet);
        final AnimationSet animationSet2 = new AnimationSet(true);
        final TranslateAnimation translateAnimation3 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 0.5f);
        translateAnimation3.setDuration(1000L);
        final TranslateAnimation translateAnimation4 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.5f);
        translateAnimation4.setDuration(1000L);
        translateAnimation4.setStartOffset(1000L);
        animationSet2.addAnimation(translateAnimation3);
        animationSet2.addAnimation(translateAnimation4);
        this.rightPanel.startAnimation(animationSet2);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_shakeoff);
        this.titleView = (TextView) this.findViewById(R.id.lottery_title);
        this.hintView = (TextView) this.findViewById(R.id.shaking_hint);
        this.messageView = (TextView) this.findViewById(R.id.shaking_message);
        this.shakeApi.requestStep1(new ShakeResultCallback(this));
        (this.shakeIcon = (ImageView) this.findViewById(R.id.shaking_icon)).setOnClickListener(new ShakeoffCloseListener(this));
        this.account = UserPrefs.getInstance(this).getUserInfo();
        this.handler = new ShakeoffHandler(this);
        this.vibrator = (Vibrator) this.getApplication().getSystemService("vibrator");
        this.leftPanel = (RelativeLayout) this.findViewById(R.id.lottery_left_panel);
        this.rightPanel = (RelativeLayout) this.findViewById(R.id.lottery_right_panel);
        (this.shakeDetector = new ShakeDetector(this)).setListener(new ShakeoffShakeListener(this));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted to the
        // handler runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (this.shakeDetector != null) {
            this.shakeDetector.unregister();
        }
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        // The detector stops while the screen is paused, so shakes are not picked up in the
        // background; onResume registers it again.
        if (this.shakeDetector != null) {
            this.shakeDetector.unregister();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Each resume drops the old result dialog holder, reloads the account, and stops any
        // vibration still running before shakes are accepted again.
        this.resultDialogHolder = null;
        this.account = UserPrefs.getInstance(this).getUserInfo();
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
        // shakeDetector is created in onCreate, which always runs before onResume, so it is set by
        // this point.
        this.shakeDetector.register();
        this.resumed = true;
        super.onResume();
    }
}
