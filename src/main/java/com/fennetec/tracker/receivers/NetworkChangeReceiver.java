/*
 * Broadcast receiver that reacts to connectivity changes and re-broadcasts whether the device is
 * online. register installs a fresh instance at runtime for CONNECTIVITY_ACTION. onReceive
 * classifies the active network as Wi-Fi, mobile or unknown. The app broadcast it sends carries
 * only the boolean from DeviceUtils.isOnline.
 */
package com.fennetec.tracker.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.DeviceUtils;

/**
 * Receiver for network state changes
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

	private static int wifiState = 1;
	private static int mobileState = 2;
	/**
	 * Left unassigned, so it is 0, which differs from the Wi-Fi (1) and mobile (2) codes.
	 */
	private static int unknownState;

	/**
	 * Each call registers a new instance, so calling it twice delivers every change twice.
	 */
	public static void register(Context context) {
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(new NetworkChangeReceiver(), filter);
	}

	public NetworkChangeReceiver() {
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which falls through to the
		// unknown state.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		int state;

		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				state = wifiState;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				state = mobileState;
			} else {
				state = unknownState;
			}
		} else {
			state = unknownState;
		}

		int status;
		// Maps the state to a status code: Wi-Fi gives 1, mobile gives 2, anything else gives 0.
		if (state == wifiState) {
			status = 1;
		} else if (state == mobileState) {
			status = 2;
		} else {
			status = 0;
		}

		boolean online = DeviceUtils.isOnline(context);


		// Receivers of this action get only the online flag, not the network type.
		context.sendBroadcast(new Intent("com.fennetec.app.network.state.changed")
				.putExtra("com.fennetec.app.key_network_state", online));

	}

}
