/*
 * Callback contract notified with whether the network is currently available.
 */
package com.galnolor.mall.account;

public interface ConnectivityListener {
	void onConnectivityChanged(boolean available);
}
