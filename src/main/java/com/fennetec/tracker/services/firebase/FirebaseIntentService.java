package com.fennetec.tracker.services.firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennetec.tracker.App;
import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import unnamed.BaseServiceApp;
import unnamed.LanguageProvider;
import unnamed.LocationFoundResponse;
import unnamed.LocationNotificationSender;
import unnamed.NotificationHelper;
import unnamed.ServiceStarter;

/**
 * Handles the push channel: a new push token is stored and sent to the server with the user's
 * info (user/set-info carries it), and each incoming push becomes a notification.
 */
public class FirebaseIntentService extends BaseServiceApp {

	private static final String ACTION_TOKEN_REFRESH = "com.fennetec.app.push.token.refresh";
	private static final String ACTION_PUSH = "com.fennetec.app.push.received";

	/** Keys of a push's data. */
	public static final String KEY_TYPE = "type";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_CIRCLE_ID = "circle_id";
	public static final String KEY_DATA = "data";

	/** Push types; any other push shows its message. */
	public static final String TYPE_LOCATION_FOUND = "location_found";
	public static final String TYPE_LIVE_LOCATION = "live_location";

	public static void startTokenRefresh(Context context) {
		ServiceStarter.start(context, new Intent(context, FirebaseIntentService.class).setAction(ACTION_TOKEN_REFRESH));
	}

	public static void startPush(Bundle data, Context context) {
		ServiceStarter.start(context, new Intent(context, FirebaseIntentService.class).setAction(ACTION_PUSH).putExtras(data));
	}

	public FirebaseIntentService() {
		super("FirebaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		if (ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
			LanguageProvider.create().setPushToken(FirebaseInstanceId.getInstance().getToken());
			// An empty location request sends the user's info, the new token with it.
			NetworkLocationIntentService.startEmptyLocation(this);
		} else if (ACTION_PUSH.equals(intent.getAction())) {
			showPush(intent);
		}
	}

	private void showPush(Intent intent) {
		String type = intent.getStringExtra(KEY_TYPE);
		if (TYPE_LOCATION_FOUND.equals(type)) {
			LocationFoundResponse response = new Gson().fromJson(intent.getStringExtra(KEY_DATA), LocationFoundResponse.class);
			if (response != null) {
				LocationNotificationSender.sendLocationFound(response, (App) getApplication());
			}
		} else if (TYPE_LIVE_LOCATION.equals(type)) {
			NotificationHelper.showLiveLocation(this);
		} else {
			String message = intent.getStringExtra(KEY_MESSAGE);
			if (!TextUtils.isEmpty(message)) {
				String circleId = intent.getStringExtra(KEY_CIRCLE_ID);
				NotificationHelper.show(message, TextUtils.isEmpty(circleId) ? 0 : Integer.parseInt(circleId), this);
			}
		}
	}
}
