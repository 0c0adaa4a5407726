/*
 * Bottom tab bar with five tabs (home, category, cart, profile, forum) that swaps the matching
 * child fragment into one content container. onCreateView inflates and wires the bar once, then
 * calls selectTab(0), so every view creation shows the home tab. Tab clicks go through onClick to
 * selectTab, which resets all tab styling, highlights one tab and lazily creates its fragment.
 * setUrl replaces the forum fragment, and releaseFragments drops the cached home and category
 * fragments so they are rebuilt on their next selection.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.request.UrlRewriter;

public final class MainTabFragment extends Fragment implements View.OnClickListener {
	private View homeTab;
	private ImageView homeIcon;
	private TextView homeLabel;
	private View categoryTab;
	private ImageView categoryIcon;
	private TextView categoryLabel;
	private View cartTab;
	private ImageView cartIcon;
	private TextView cartLabel;
	private View profileTab;
	private ImageView profileIcon;
	private TextView profileLabel;
	private ForumFragment forumFragment;
	/**
	 * Fragment last chosen by selectTab; the forum branch compares against it to decide between a
	 * replace and a reload.
	 */
	private Fragment currentFragment;
	private FragmentManager fragmentManager;
	private HomeFragment homeFragment;
	private CategoryFragment categoryFragment;
	private CartFragment cartFragment;
	private ProfileFragment profileFragment;
	/**
	 * Stored only by setUrl; selectTab reads the forum fragment's own url field instead.
	 */
	private String url;
	private View forumTab;
	private ImageView forumIcon;
	private TextView forumLabel;
	private View rootView;

	@Override
	@Nullable
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflation and wiring happen only on the first call; later calls reuse the same views and
		// listeners.
		if (rootView == null) {
			//主界面页面
			this.rootView  = inflater.inflate(R.layout.fragment_main_tab, null);
			//首页
			this.homeTab = rootView.findViewById(R.id.layout_main_tab_home);
			this.homeIcon = (ImageView) rootView.findViewById(R.id.imageview_main_tab_home_icon);
			this.homeLabel = (TextView) rootView.findViewById(R.id.textview_main_tab_home_label);
			this.homeTab.setOnClickListener(this);
			//分类
			this.categoryTab = rootView.findViewById(R.id.layout_main_tab_category);
			this.categoryIcon = (ImageView) rootView.findViewById(R.id.imageview_main_tab_category_icon);
			this.categoryLabel = (TextView) rootView.findViewById(R.id.textview_main_tab_category_label);
			this.categoryTab.setOnClickListener(this);
			//购物车
			this.cartTab = rootView.findViewById(R.id.layout_main_tab_cart);
			this.cartIcon = (ImageView) rootView.findViewById(R.id.imageview_main_tab_cart_icon);
			this.cartLabel = (TextView) rootView.findViewById(R.id.textview_main_tab_cart_label);
			this.cartTab.setOnClickListener(this);
			//个人中心
			this.profileTab = rootView.findViewById(R.id.layout_main_tab_profile);
			this.profileIcon = (ImageView) rootView.findViewById(R.id.imageview_main_tab_profile_icon);
			this.profileLabel = (TextView) rootView.findViewById(R.id.textview_main_tab_profile_label);
			this.profileTab.setOnClickListener(this);
			//论坛
			this.forumTab = rootView.findViewById(R.id.layout_main_tab_forum);
			this.forumIcon = (ImageView) rootView.findViewById(R.id.imageview_main_tab_forum_icon);
			this.forumLabel = (TextView) rootView.findViewById(R.id.textview_main_tab_forum_label);
			this.forumTab.setOnClickListener(this);
		}
		
		// A reused root may still be attached to the old container, and adding a view that already
		// has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		// Child manager so tab fragments live inside this fragment; it must be set before
		// selectTab uses it.
		fragmentManager = getChildFragmentManager();
		selectTab(0);
		return this.rootView;
	}

	/**
	 * Index 0 is home, 1 category, 2 cart, 3 profile and 4 forum; any other id greys every tab,
	 * commits an empty transaction and leaves currentFragment unchanged. The first four tabs are
	 * replaced in only when their fragment is not already added, so tapping the active tab changes
	 * only the styling.
	 */
	public final void selectTab(int id) {
		//设置选项成不选中
		this.homeIcon.setImageResource(R.drawable.ic_main_home_normal);
		this.homeLabel.setTextColor(Color.parseColor("#82858b"));
		this.categoryIcon.setImageResource(R.drawable.ic_main_category_normal);
		this.categoryLabel.setTextColor(Color.parseColor("#82858b"));
		this.cartIcon.setImageResource(R.drawable.ic_main_cart_normal);
		this.cartLabel.setTextColor(Color.parseColor("#82858b"));
		this.profileIcon.setImageResource(R.drawable.ic_main_profile_normal);
		this.profileLabel.setTextColor(Color.parseColor("#82858b"));
		this.forumIcon.setImageResource(R.drawable.ic_main_forum_normal);
		this.forumLabel.setTextColor(Color.parseColor("#82858b"));
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (id) {
			case 0:
				homeIcon.setImageResource(R.drawable.ic_main_home_pressed);
				homeLabel.setTextColor(getResources().getColor(R.color.main_tab_item_color_pressed));
				if (homeFragment == null) {
					homeFragment = new HomeFragment();
				}
				if (!homeFragment.isAdded()) {
					transaction.replace(R.id.fragment_main_tab_content, this.homeFragment);
				}
				currentFragment = homeFragment;
				break;
			case 1:
				categoryIcon.setImageResource(R.drawable.ic_main_category_pressed);
				categoryLabel.setTextColor(getResources().getColor(R.color.main_tab_item_color_pressed));
				if (categoryFragment == null) {
					categoryFragment = new CategoryFragment();
				}
				if (!categoryFragment.isAdded()) {
					transaction.replace(R.id.fragment_main_tab_content, categoryFragment);
				}
				currentFragment = categoryFragment;
				break;
			case 2:
				cartIcon.setImageResource(R.drawable.ic_main_cart_pressed);
				cartLabel.setTextColor(getResources().getColor(R.color.main_tab_item_color_pressed));
				if (cartFragment == null) {
					cartFragment = new CartFragment();
				}
				if (!cartFragment.isAdded()) {
					transaction.replace(R.id.fragment_main_tab_content, cartFragment);
				}
				currentFragment = cartFragment;
				break;
			case 3:
				profileIcon.setImageResource(R.drawable.ic_main_profile_pressed);
				profileLabel.setTextColor(getResources().getColor(R.color.main_tab_item_color_pressed));
				if (profileFragment == null) {
					profileFragment = new ProfileFragment();
				}
				if (!profileFragment.isAdded()) {
					transaction.replace(R.id.fragment_main_tab_content, profileFragment);
				}
				currentFragment = profileFragment;
				break;
			case 4:
				forumIcon.setImageResource(R.drawable.ic_main_forum_pressed);
				forumLabel.setTextColor(getResources().getColor(R.color.main_tab_item_color_pressed));
				// A new forum fragment is always swapped in, and an existing one only when another
				// tab is showing; tapping forum while it shows reloads its web view with the
				// rewritten url instead.
				if (forumFragment == null) {
					forumFragment = new ForumFragment();
					transaction.replace(R.id.fragment_main_tab_content, forumFragment);
				} else if (!currentFragment.equals(forumFragment)) {
					transaction.replace(R.id.fragment_main_tab_content, forumFragment);
				} else {
					forumFragment.webView.loadUrl(UrlRewriter.rewrite(forumFragment.url));//重新加载url
				}
				currentFragment = forumFragment;
				break;
		}
		// Commits even after the host has saved its state, so no exception is thrown then, but
		// such a change can be lost when state is restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Replaces any existing forum fragment; if the old one is showing, the next forum tap swaps in
	 * the new one because currentFragment no longer matches.
	 */
	public final void setUrl(String url) {
		this.url = url;
		this.forumFragment = new ForumFragment(this.url);
	}
	
	/**
	 * Stops the home banner's auto-scroll callbacks and clears its adapter before dropping the
	 * reference; home and category are recreated on their next selection, while cart, profile and
	 * forum are kept.
	 */
	public final void releaseFragments() {
		//回收homefragment资源
		if (homeFragment != null) {
			homeFragment.handler.removeCallbacks(homeFragment.autoScrollTask);
			if (homeFragment.bannerAdapter != null) {
				homeFragment.bannerAdapter.clear();
			}
			homeFragment = null; 
		}
		
		//回收categoryFragment资源
		if (categoryFragment != null) {
			categoryFragment = null;
		}
	}

	@Override
	public final void onClick(View v) {
		// Routes each tab layout's click to its selectTab index; clicks on other views are
		// ignored.
		switch (v.getId()) {
			case R.id.layout_main_tab_cart:
				selectTab(2);
				return;
			case R.id.layout_main_tab_category:
				selectTab(1);
				return;
			case R.id.layout_main_tab_forum:
				selectTab(4);
				return;
			case R.id.layout_main_tab_home:
				selectTab(0);
				return;
			case R.id.layout_main_tab_profile:
				selectTab(3);
				return;
			default:
				break;
		}
	}
}
