/*
 * Callers start it through sendRequest, which puts the request type into the intent and hands that
 * intent to ServiceStarter. onHandleIntent reads the type back and blocks on the matching injected
 * call until it completes or fails. Every failure goes to handleError, which reports only the
 * errors ErrorReporter picks.
 */
package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import unnamed.BaseServiceApp;
import unnamed.ErrorReporter;
import unnamed.GhostModePreferences;
import unnamed.ServiceStarter;
import unnamed.SettingsApi;
import unnamed.UpdateGhostModeRequest;
import unnamed.UserRepository;

/**
 * Sends one request of the signed-in user: the ghost mode switch (settings/set-settings
 * location_sharing) or the logout (user/logout).
 */
public class NetworkSimpleIntentService extends BaseServiceApp {

	private static final String KEY_REQUEST_TYPE = "key_request_type";

	public enum RequestType {
		GHOST_MODE, LOGOUT
	}

	@Inject
	public SettingsApi settingsApi;
	@Inject
	public UserRepository userRepository;
	@Inject
	public GhostModePreferences ghostModePreferences;

	/**
	 * The enum travels as a Serializable extra, and onHandleIntent compares it by identity; that
	 * works because reading an enum back yields the same constant.
	 */
	public static void sendRequest(RequestType type, Context context) {
		Intent intent = new Intent(context, NetworkSimpleIntentService.class);
		intent.putExtra(KEY_REQUEST_TYPE, type);
		ServiceStarter.start(context, intent);
	}

	public NetworkSimpleIntentService() {
		super("NetworkSimpleIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		// A missing extra gives null, which matches neither branch, so nothing is sent.
		RequestType type = (RequestType) intent.getSerializableExtra(KEY_REQUEST_TYPE);
		if (type == RequestType.GHOST_MODE) {
			// The stored switch is sent, so the last toggle wins when several requests queue up.
			settingsApi.updateGhostMode(new UpdateGhostModeRequest(ghostModePreferences.isEnabled()))
					.blockingSubscribe(result -> { }, this::handleError);
		} else if (type == RequestType.LOGOUT) {
			userRepository.logOut().blockingSubscribe(result -> { }, this::handleError);
		}
	}

	/**
	 * The parameter is Object so the method fits as the error callback of both calls; those
	 * callbacks only ever pass a Throwable, so the cast holds.
	 */
	private void handleError(Object error) {
		if (ErrorReporter.shouldReport((Throwable) error)) {
			ErrorReporter.report(getApplicationContext());
		}
	}
}
