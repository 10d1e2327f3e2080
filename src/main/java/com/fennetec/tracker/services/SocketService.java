package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.App;
import com.google.android.gms.maps.model.LatLng;

import unnamed.BaseServiceComponent;
import unnamed.BoundService;
import unnamed.ChatClient;
import unnamed.PositionChangeListener;

/**
 * Keeps the app's socket client (chat, member status, real-time tracking) connected while screens
 * are bound to it, passes the map's tracking commands on to it, and hands the positions it gets
 * on to the map.
 */
public class SocketService extends BaseServiceComponent<SocketService, SocketService.SocketBinder>
		implements PositionChangeListener {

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
		chatClient.memberStatusListener = this;
	}

	/** A member's real-time position, for the map (MainMapFragment's receiver). */
	@Override
	public void onPositionChanged(int userId, LatLng latLng) {
		sendBroadcast(new Intent("com.fennetec.app.real.time.member.location.changed")
				.putExtra("com.fennetec.app.key_member_id", userId)
				.putExtra("com.fennetec.app.key_location_lat_lng", latLng));
	}

	/**
	 * The client stays connected in the background, so new messages still reach the
	 * notifications; it only tells the server the app is no longer in front.
	 */
	@Override
	public void onDestroy() {
		chatClient.memberStatusListener = null;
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
