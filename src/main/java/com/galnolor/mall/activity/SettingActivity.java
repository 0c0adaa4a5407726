/*
 * Hosts a main screen and a SlidingMenu whose panel shows one of several settings fragments chosen
 * by showFragment. The main fragment is kept in currentFragment, saved under "mContent" in
 * onSaveInstanceState and restored in onCreate, with ProfileFragment2 as the fallback.
 * switchContent changes the main fragment and shows it. onBackPressed closes an open menu back to
 * ProfileFragment2, leaves from ProfileFragment2, and otherwise reopens the menu. Results from
 * ZonesListActivity go to the fragment tagged "basket", which showFragment(5) installs.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.AccountBindFragment;
import com.galnolor.mall.ui.HousePublishFragment;
import com.galnolor.mall.ui.NoticeFragment;
import com.galnolor.mall.ui.ProfileFragment2;
import com.galnolor.mall.ui.PushSettingFragment;
import com.galnolor.mall.ui.SettingFragment;
import com.galnolor.mall.ui.SettingsFragment;
import com.galnolor.mall.ui.SettingsFragment2;
import com.galnolor.mall.ui.UsernameFragment;

public class SettingActivity extends BaseActivity {
    private Fragment currentFragment;
    private SlidingMenu slidingMenu;

    /**
     * The result returns through onActivityResult, which hands it to the HousePublishFragment
     * tagged "basket".
     */
    public final void openZoneSelector() {
        this.startActivityForResult(new Intent(this, ZonesListActivity.class), HousePublishFragment.addressRequestCode);
    }

    /**
     * Codes 0 and 2 to 8 each place a new fragment instance on every call; code 1 or any other
     * value places nothing and just opens the menu with its current content.
     */
    public final void showFragment(final int n) {
        this.slidingMenu.setMode(1);
        if (n == 0) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new UsernameFragment()).commit();
        }
        if (n == 2) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new AccountBindFragment()).commit();
        }
        if (n == 3) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new SettingFragment()).commit();
        }
        if (n == 4) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new SettingsFragment()).commit();
        }
        if (n == 5) {
            // Tagged so that onActivityResult can find this fragment again.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new HousePublishFragment(), "basket").commit();
        }
        if (n == 6) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new NoticeFragment()).commit();
        }
        if (n == 7) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new SettingsFragment2()).commit();
        }
        if (n == 8) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_fragment, new PushSettingFragment()).commit();
        }
        this.slidingMenu.showMenu();
    }

    public final void switchContent(final Fragment currentFragment) {
        this.slidingMenu.setMode(0);
        this.currentFragment = currentFragment;
        this.getSupportFragmentManager().beginTransaction().replace(R.id.register_main_fragment, this.currentFragment).commit();
        this.slidingMenu.showContent();
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Results reach the fragment only while the menu is open, which is where showFragment placed
     * it; otherwise they are not passed on.
     */
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        if (this.slidingMenu.isMenuShowing()) {
            this.getSupportFragmentManager().findFragmentByTag("basket").onActivityResult(n, n2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.slidingMenu.isMenuShowing()) {
            this.slidingMenu.toggle();
            this.currentFragment = new ProfileFragment2();
            this.getSupportFragmentManager().beginTransaction().replace(R.id.register_main_fragment, this.currentFragment).commit();
            return;
        }
        if (this.currentFragment != null) {
            if (this.currentFragment instanceof ProfileFragment2) {
                super.onBackPressed();
                return;
            }
            this.slidingMenu.showMenu();
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The saved fragment is restored first so that it, not a new profile, goes back into the
        // main container.
        if (bundle != null) {
            this.currentFragment = this.getSupportFragmentManager().getFragment(bundle, "mContent");
        }
        if (this.currentFragment == null) {
            this.currentFragment = new ProfileFragment2();
        }
        this.setContentView(R.layout.activity_register_everyday);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.register_main_fragment, this.currentFragment).commit();
        (this.slidingMenu = new SlidingMenu(this)).setMode(1);
        this.slidingMenu.setTouchModeAbove(2);
        this.slidingMenu.attachToActivity(this, 1);
        this.slidingMenu.setMenu(R.layout.activity_more_menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.getSupportFragmentManager().putFragment(bundle, "mContent", this.currentFragment);
    }
}
