/*
 * Broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is accepted
 * and ignored.
 */
package com.fennetec.tracker.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiReceiver extends BroadcastReceiver {

	public WifiReceiver() {
	}

	@SuppressLint("HardwareIds")
	@Override
	public void onReceive(final Context context, final Intent intent) {
	}

}
