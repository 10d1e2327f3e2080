/*
 * BroadcastReceiver that hands each accepted intent to an optional
 * AppBroadcasts.BroadcastListener.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListenerReceiver extends BroadcastReceiver {

	final AppBroadcasts.BroadcastListener listener;

	ListenerReceiver(final AppBroadcasts.BroadcastListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// A delivery whose result code is not RESULT_OK is dropped, for example when an earlier
		// receiver of an ordered broadcast changed the code.
		if (getResultCode() != Activity.RESULT_OK) {
			return;
		}
		if (listener != null) {
			listener.onReceive(context, intent);
		}
	}

}
