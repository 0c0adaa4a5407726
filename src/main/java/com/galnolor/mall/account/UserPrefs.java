/*
 * Lazily created singleton that reads and writes account data and the customer service QQ number
 * in two SharedPreferences files. It holds the application context rather than the caller's, so
 * the static instance does not retain an activity. saveUserInfo and getUserInfo use matching key
 * names in user_info, and clearUserInfo wipes that whole file, including keys other code stores
 * there.
 */
package com.galnolor.mall.account;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

	private Context context;
	private static UserPrefs instance = null;
	
	private UserPrefs(Context context) {
		this.context = context;
	}
	/**
	 * 获取实例
	 * @return UserPreferences's object
	 */
	public static UserPrefs getInstance(Context context) {
		// The outer check skips locking once the instance exists, and the inner check stops two
		// threads from both constructing it. The context passed by later callers is ignored.
		if (instance == null) {
			synchronized (UserPrefs.class) {
				if (instance == null) {
					instance = new UserPrefs(context.getApplicationContext());
				}
			}
		}
		return instance;
	}
	
	/**
	 * 线上客服QQ.
	 * @return QQ number saved in SharedPreferences
	 */
	public final String getServiceQqNumber() {
		SharedPreferences preferences = context.getSharedPreferences("service_qqnumber", 0);
		if (preferences != null) {
	        // Returns an empty string when no number has been saved.
	        return preferences.getString("CustomServiceQQNumber", "");
		}
		return "";
	}
	
	/**
	 * 线上客服QQ.
	 * @param serviceQQ 线上客服QQ
	 */
	public final void saveServiceQqNumber(String serviceQQ) {
		// A null number is ignored and any stored value stays in place.
		if(serviceQQ == null) {
			return;
		}
		
		SharedPreferences preferences = context.getSharedPreferences("service_qqnumber", 0);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("CustomServiceQQNumber", serviceQQ);
			editor.commit();
		}
	}
	
	/**
	 * 保存用户信息
	 * @param user：user's detailed info.
	 */
	public final void saveUserInfo(UserAccount user) {
		// A null user leaves stored data unchanged. Otherwise every key is overwritten in one
		// commit, including with null strings.
		if (user == null) {
			return;
		}
		
		SharedPreferences preferences = context.getSharedPreferences("user_info", 0);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("AccountUserInfoSessionId", user.sessionId);
			editor.putString("AccountUserInfoUserName", user.userName);
			editor.putString("AccountUserInfoPassword", user.password);
			editor.putInt("AccountUserInfoPayPsdFlag", user.payPsdFlag);
			editor.putInt("AccountUserInfoNoNeedPayPsd", user.noNeedPayPsd);
			editor.putString("AccountUserInfoTelNumber", user.telNumber);
			editor.putInt("AccountUserInfoBasket", user.basket);
			editor.putBoolean("AccountUserInfoBasketStatus", user.basketStatus);
			editor.putInt("AccountUserInfoAddress", user.address);
			editor.putString("AccountUserInfoLevel", user.level);
			editor.putInt("AccountUserInfoPoints", user.points);
			editor.commit();
		}
	}
	
	/**
	 * 获取用户信息
	 * @return user's detailed info.
	 */
	public final UserAccount getUserInfo() {
		SharedPreferences preferences = context.getSharedPreferences(
				"user_info", 0);
		// Missing keys give defaults: null for the session ID, zero for numeric fields, false for
		// basketStatus and empty strings for the rest. The user name is the exception and falls
		// back to the fixed literal below.
		UserAccount user = new UserAccount();
		user.sessionId = preferences.getString("AccountUserInfoSessionId", null);
		user.userName = preferences.getString("AccountUserInfoUserName", "Xaaaxau782348@#jlLLhf");
		user.password = preferences.getString("AccountUserInfoPassword", "");
		user.payPsdFlag = preferences.getInt("AccountUserInfoPayPsdFlag", 0);
		user.noNeedPayPsd = preferences.getInt("AccountUserInfoNoNeedPayPsd", 0);
		user.telNumber = preferences.getString("AccountUserInfoTelNumber", "");
		user.basket = preferences.getInt("AccountUserInfoBasket", 0);
		user.address = preferences.getInt("AccountUserInfoAddress", 0);
		user.basketStatus = preferences.getBoolean("AccountUserInfoBasketStatus", false);
		user.level = preferences.getString("AccountUserInfoLevel", "");
		user.points = preferences.getInt("AccountUserInfoPoints", 0);
		
		return user;
	}
	
	/**
	 * 清除用户文件
	 */
	public final void clearUserInfo() {
		SharedPreferences preferences = context.getSharedPreferences(
				"user_info", 0);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			// clear removes every key in user_info, so MainApplication's image-cache flag also
			// resets and the cleanup runs on the next launch.
			editor.clear();
			editor.commit();
		}
	}
}
