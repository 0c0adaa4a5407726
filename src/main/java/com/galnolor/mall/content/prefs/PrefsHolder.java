/*
 * Lazily created process-wide singleton, built under a class lock with a second null check; its
 * preferences field is not assigned anywhere in the class.
 */
package com.galnolor.mall.content.prefs;

import android.content.SharedPreferences;

public class PrefsHolder {
	private SharedPreferences prefs = null;
	private PrefsHolder() {
	}

	private static PrefsHolder instance = null;

	public static PrefsHolder getInstance() {
		if (instance == null) {
			synchronized (PrefsHolder.class) {
				if (instance == null)
					instance = new PrefsHolder();
			}
		}
		return instance;
	}

}
