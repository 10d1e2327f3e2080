/*
 * Intent service that uploads locally pending member settings, grouped per circle, then clears the
 * ones that were sent. onHandleIntent loads all pending rows and groups them by circle id. Each
 * group becomes one UpdateMemberSettingListRequest, sent through UserRepository while the thread
 * blocks. Only if every request completes does syncSettings run. An error goes to ErrorReporter
 * and leaves all rows pending for a later run. The repository is closed on both the empty path and
 * the normal path.
 */
package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.App;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ApiResponse;
import unnamed.BaseServiceApp;
import unnamed.CircleItemRepository;
import unnamed.ErrorReporter;
import unnamed.LocalMemberSettings;
import unnamed.MemberSettings;
import unnamed.MemberSettingsRequest;
import unnamed.ServiceStarter;
import unnamed.UpdateMemberSettingListRequest;
import unnamed.UserRepository;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observables.GroupedObservable;

public class NetworkSettingsIntentService extends BaseServiceApp {

	@Inject
	public UserRepository locationApi;
	@Inject
	public Lazy<CircleItemRepository> userSessionProvider;

	public static void start(Context context) {
		Intent intent = new Intent(context, NetworkSettingsIntentService.class);
		ServiceStarter.start(context, intent);
	}

	public NetworkSettingsIntentService() {
		super("NetworkSettingsIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		final CircleItemRepository userSessionRepository = userSessionProvider.get();

		// The same list is passed to syncSettings, which compares it with what is stored after
		// sending.
		final List<LocalMemberSettings> settingList = userSessionRepository.store.findAllUnmanaged();

		// With nothing pending, no request is made and the repository is closed right away.
		if (settingList.isEmpty()) {
			userSessionRepository.close();
			return;
		}

		// Settings for circles 3, 3 and 7 become two requests: circle 3 with two entries and
		// circle 7 with one.
		Observable.fromIterable(settingList)
				.groupBy(LocalMemberSettings::getCircleIdValue)
				.flatMapSingle(NetworkSettingsIntentService::collectGroup)
				.map(Map::entrySet)
				.flatMapIterable(NetworkSettingsIntentService::asIterable)
				.map(NetworkSettingsIntentService::copyEntry)
				.map(NetworkSettingsIntentService::toBufferEntry)
				.map(NetworkSettingsIntentService::toBatch)
				.flatMap(locationApi::updateMemberSettings)
				.blockingSubscribe(result -> ignoreResult(result), error -> handleError(error),
						() -> syncSettings(userSessionRepository, settingList));

		userSessionRepository.close();
	}

	/**
	 * Each group is folded into a one-key map from its circle id to a list of that group's
	 * settings.
	 */
	private static Single<Map> collectGroup(GroupedObservable<Integer, LocalMemberSettings> groupedObservable) throws Exception {
		final Integer groupId = groupedObservable.getKey();
		return groupedObservable.collect(
				() -> createGroupMap(groupId),
				(map, item) -> addToGroup(groupId, map, item)
		);
	}

	/**
	 * The singleton map is immutable, but its ArrayList value can still be appended to, which
	 * addToGroup relies on.
	 */
	private static Map createGroupMap(Integer groupId) throws Exception {
		return Collections.singletonMap(groupId, new ArrayList<>());
	}

	/**
	 * Looks up the list under the same group id the map was created with, so the lookup is never
	 * null.
	 */
	private static void addToGroup(Integer groupId, Map<Integer, List<LocalMemberSettings>> groupMap, LocalMemberSettings item) throws Exception {
		List<LocalMemberSettings> groupList = groupMap.get(groupId);
		groupList.add(item);
	}

	/**
	 * Copies the key and keeps the same list reference.
	 */
	private static AbstractMap.SimpleEntry copyEntry(Map.Entry<Integer, ArrayList<LocalMemberSettings>> entry) throws Exception {
		return new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue());
	}

	/**
	 * Builds one request per setting from its circle id, user id, battery alert and speed limit,
	 * and keeps the circle id as the key.
	 */
	private static AbstractMap.SimpleEntry toBufferEntry(AbstractMap.SimpleEntry<Integer, ArrayList<LocalMemberSettings>> entry) throws Exception {
		ArrayList<MemberSettingsRequest> requestList = new ArrayList<>();

		ArrayList<LocalMemberSettings> settingList = entry.getValue();

		for (LocalMemberSettings setting : settingList) {
			requestList.add(new MemberSettingsRequest(setting.getCircleIdValue(), setting.getUserId(),
					setting.getBatteryAlert(), setting.getSpeedLimit()));
		}

		return new AbstractMap.SimpleEntry<>(entry.getKey(), requestList);
	}

	/**
	 * The key becomes the request's circle id and the list its entries.
	 */
	private static UpdateMemberSettingListRequest toBatch(AbstractMap.SimpleEntry<Integer, List<MemberSettingsRequest>> bufferedItems) throws Exception {
		return new UpdateMemberSettingListRequest(bufferedItems.getKey(), bufferedItems.getValue());
	}

	/*
	* Synchronize Settings DB after successfully sending them
	* */
	private static void syncSettings(CircleItemRepository userSessionRepository, List<LocalMemberSettings> settingList) throws Exception {
		// Only the rows that were sent are deleted, and only while they still hold the sent values;
		// a row added or changed during the request stays pending for the next run.
		// Begins and commits only when no transaction is open, so a caller's open transaction is
		// joined rather than nested.
		boolean isInTransaction = userSessionRepository.isInTransaction();

		if (!isInTransaction) {
			userSessionRepository.beginTransaction();
		}

		int size = settingList.size();
		for (int i = 0; i <size; i++) {
			LocalMemberSettings localSetting = settingList.get(i);
			LocalMemberSettings pending = userSessionRepository.store.findByKey(localSetting.getId());
			if (pending != null && pending.getBatteryAlert() == localSetting.getBatteryAlert()
					&& pending.getSpeedLimit() == localSetting.getSpeedLimit()) {
				userSessionRepository.store.deleteByKey(localSetting.getId());
			}
			// The sent values are copied onto the MemberSettings row with the same key, whether or
			// not the pending row was deleted.
			MemberSettings realmSetting = userSessionRepository.findByKey(localSetting.getId());
			if (realmSetting != null) {
				realmSetting.setSpeedLimit(localSetting.getSpeedLimit());
				realmSetting.setBatteryAlertEnabled(localSetting.isBatteryAlertOn());
			}
		}

		if (!isInTransaction) {
			userSessionRepository.commitTransaction();
		}
	}

	/**
	 * Reports only errors that ErrorReporter flags; others are dropped.
	 */
	private void handleError(Throwable e) throws Exception {
		if (ErrorReporter.shouldReport(e)) {
			ErrorReporter.report((App) getApplicationContext());
		}
	}

	private static void ignoreResult(ApiResponse result) throws Exception {
	}

	/**
	 * Passes the entry set through unchanged as a typed Iterable so flatMapIterable can emit each
	 * group's entry.
	 */
	private static Iterable<Map.Entry<Integer, ArrayList<LocalMemberSettings>>> asIterable(Set entries) throws Exception {
		return entries;
	}

}
