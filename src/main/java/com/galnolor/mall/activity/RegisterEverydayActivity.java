/*
 * Shows SignInFragment as the main content and hosts a SlidingMenu whose panel holds
 * BannerFragment or ExchangeListFragment, picked by the code passed to onProgress. Back closes an
 * open menu before it leaves the screen.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.BannerFragment;
import com.galnolor.mall.ui.ExchangeListFragment;
import com.galnolor.mall.ui.SignInFragment;

public class RegisterEverydayActivity extends BaseActivity implements ProgressCallback {
    private SlidingMenu slidingMenu;
    private SignInFragment homeFragment;
    private BannerFragment calendarFragment;
    private ExchangeListFragment prizeFragment;

    /**
     * The menu fragments are made once, so each onProgress call reuses the same instance.
     */
    public RegisterEverydayActivity() {
        this.homeFragment = new SignInFragment();
        this.calendarFragment = new BannerFragment();
        this.prizeFragment = new ExchangeListFragment();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_register_everyday);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.register_main_fragment, this.homeFragment).commit();
        (this.slidingMenu = new SlidingMenu(this)).setMode(1);
        this.slidingMenu.setTouchModeAbove(2);
        this.slidingMenu.attachToActivity(this, 1);
        this.slidingMenu.setMenu(R.layout.activity_more_menu);
    }

    @Override
    public void onBackPressed() {
        // An open menu is closed and the press consumed, so leaving takes a second press.
        if (this.slidingMenu.isMenuShowing()) {
            this.slidingMenu.toggle();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onProgress(final int n) {
        if (n == 32833) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, this.calendarFragment).commit();
            // Only BannerFragment is told it is visible after being placed.
            this.calendarFragment.setUserVisibleHint(true);
        }
        if (n == 32841) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, this.prizeFragment).commit();
        }
        this.slidingMenu.showMenu();
    }
}
