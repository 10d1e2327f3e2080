package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.App;

import unnamed.BaseServiceComponent;
import unnamed.BoundService;
import unnamed.ChatClient;

/**
 * Keeps the app's socket client (chat, member status, real-time tracking) connected while screens
 * are bound to it, and passes the map's tracking commands on to it.
 */
public class SocketService extends BaseServiceComponent<SocketService, SocketService.SocketBinder> {

	public enum TrackingCommand {
		REALM_TIME_START_TRACK, REALM_TIME_STOP_TRACK
	}

	private ChatClient chatClient;

	public static Intent createIntent(Context context) {
		return new Intent(context, SocketService.class);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		chatClient = ((App) getApplication()).getSession();
		// Screens bind this service only while one of them is started, so the app is in front.
		chatClient.setForeground(true);
	}

	/**
	 * The client stays connected in the background, so new messages still reach the
	 * notifications; it only tells the server the app is no longer in front.
	 */
	@Override
	public void onDestroy() {
		chatClient.setForeground(false);
		super.onDestroy();
	}

	public void handleTrackingCommand(TrackingCommand command, int memberId) {
		if (command == TrackingCommand.REALM_TIME_START_TRACK) {
			chatClient.startTrackingLocation(memberId);
		} else {
			chatClient.stopTrackingLocation(memberId);
		}
	}

	@Override
	protected SocketService createComponent() {
		return this;
	}

	@Override
	protected SocketBinder createBinder() {
		return new SocketBinder();
	}

	public class SocketBinder extends BoundService.LocalBinder {
	}
}
