/*
 * start puts the request type into an intent and hands it to ServiceStarter. onHandleIntent
 * accepts only INIT: it fills a device-info request with the auth repository's common fields, then
 * blocks on the init call, ignoring both the result and any error.
 */
package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import unnamed.AuthRepository;
import unnamed.BaseDeviceInfoRequest;
import unnamed.BaseServiceApp;
import unnamed.ServiceStarter;

/**
 * Sends one request that needs no signed-in user: the device and app registration (auth/init).
 */
public class NetworkSimpleNotAuthIntentService extends BaseServiceApp {

	private static final String KEY_REQUEST_TYPE = "key_request_type";

	public enum RequestType {
		INIT
	}

	@Inject
	public AuthRepository authRepository;

	/**
	 * The type is stored as a Serializable extra and compared by identity on arrival, which holds
	 * for enum constants.
	 */
	public static void start(RequestType type, Context context) {
		Intent intent = new Intent(context, NetworkSimpleNotAuthIntentService.class);
		intent.putExtra(KEY_REQUEST_TYPE, type);
		ServiceStarter.start(context, intent);
	}

	public NetworkSimpleNotAuthIntentService() {
		super("NetworkSimpleNotAuthIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, a missing extra and any other value all end here alike.
		if (intent == null || intent.getSerializableExtra(KEY_REQUEST_TYPE) != RequestType.INIT) {
			return;
		}

		// fillCommonFields has to run before the fields are read in the next call; otherwise init
		// would carry unset values.
		BaseDeviceInfoRequest request = new BaseDeviceInfoRequest();
		authRepository.fillCommonFields(request);
		// A failed registration is dropped; the next login screen sends it again.
		authRepository.service.init(request.appBundle, request.appVersion, request.deviceId, request.deviceModel, 1)
				.blockingSubscribe(result -> { }, error -> { });
	}
}
