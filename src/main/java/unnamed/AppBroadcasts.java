/*
 * Builds and sends the app's broadcast intents, each with a fixed action string and at most two
 * extras, through the caller's Context. The static send methods share no state and can be called
 * in any order. BroadcastListener is the callback that ListenerReceiver forwards received intents
 * to.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

public final class AppBroadcasts {

	public interface BroadcastListener {

		void onReceive(Context context, Intent intent);

	}

	public static void sendLocationBroadcast(final Location location, final LocationSource locationSource, final Context context) {
		final Intent intent = new Intent("com.fennetec.app.location");
		// setPackage limits delivery to receivers in the calling app's own package. The location
		// and its source travel as extras under two fixed keys.
		intent.setPackage(context.getPackageName());
		intent.putExtra("com.fennetec.app.key_location", location);
		intent.putExtra("com.fennetec.app.key_location_type", locationSource);
		context.sendBroadcast(intent);
	}

	public static void sendUnauthorizedBroadcast(final Context context) {
		context.sendBroadcast(new Intent("com.fennetec.app.unauthorize"));
	}

	public static void sendNewMessageBroadcast(final Context context) {
		context.sendBroadcast(new Intent("com.fennetec.app.new.message"));
	}

	public static void sendProfileUpdateBroadcast(final Context context) {
		context.sendBroadcast(new Intent("com.fennetec.app.update.profile.info"));
	}

	public static void sendForegroundStateBroadcast(final boolean appInForeground, final Context context) {
		// The foreground flag is stored under the key named for network state, so receivers must
		// read it from that key.
		context.sendBroadcast(new Intent("com.fennetec.app.app.foreground.state.changed").putExtra("com.fennetec.app.key_network_state", appInForeground));
	}

	public static void sendRefreshCirclesBroadcast(final Context context) {
		context.sendBroadcast(new Intent("com.fennetec.app.do.refresh.circles"));
	}

	public static void sendCircleChangesBroadcast(final Context context) {
		context.sendBroadcast(new Intent("com.fennetec.app.circle.changes"));
	}
}
