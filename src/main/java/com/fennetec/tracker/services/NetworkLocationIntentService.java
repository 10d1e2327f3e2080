/*
 * Intent service that uploads device locations through UserRepository, first draining locations
 * cached in the Realm-backed TrackStore. The static starters pack either a location or a flag into
 * intent extras, and onHandleIntent reads them back. Every intent drains the cache: missing
 * addresses are reverse-geocoded, items are sorted by date and sent in batches of 20. On an error
 * that ErrorReporter does not flag, the cached items are written back. The intent's own location
 * is sent only after a successful drain. Otherwise, or when sending fails with such an error, it
 * is stored in TrackStore for a later run.
 */
package com.fennetec.tracker.services;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.fennetec.tracker.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AddressFormatter;
import unnamed.AddressGeocoder;
import unnamed.ApiResponse;
import unnamed.BaseServiceApp;
import unnamed.ErrorReporter;
import unnamed.LocalLocation;
import unnamed.LocationConverter;
import unnamed.LocationSource;
import unnamed.ServiceStarter;
import unnamed.TrackStore;
import unnamed.UserInfoRequest;
import unnamed.DetailedLocationRequest;
import unnamed.UserMassInfoRequest;
import unnamed.UserRepository;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

/**
 * Service that retries saved results of locations that could not have been sent to the server
 */

public class NetworkLocationIntentService extends BaseServiceApp {

	/**
	 * Extra keys shared by the static starters and onHandleIntent; the two sides must use the same
	 * keys and types.
	 */
	private static final String KEY_EMPTY_LOCATION = "key_empty_location";
	private static final String KEY_CHECK_CACHED_LOCATIONS = "key_check_cached_locations";
	private static final String KEY_LATITUDE = "key_latitude";
	private static final String KEY_LONGITUDE = "key_longitude";
	private static final String KEY_SPEED = "key_speed";
	private static final String KEY_ACCURACY = "key_accuracy";
	private static final String KEY_LOCATION_TYPE = "key_location_type";
	private static final String KEY_DATE = "key_date";
	private static final String KEY_PROVIDER_DATE = "key_provider_date";

	/**
	 * Serves both the single-location update and the batched cache upload.
	 */
	@Inject
	public UserRepository locationApi;
	@Inject
	public AddressGeocoder settingsStorage;

	/**
	 * Recreated for every intent in onHandleIntent before resolveAddress or fillAddress run, both
	 * of which depend on it.
	 */
	private Geocoder geocoder;

	public static void startEmptyLocation(Context context) {
		Intent intent = new Intent(context, NetworkLocationIntentService.class);
		intent.putExtra(KEY_EMPTY_LOCATION, true);
		ServiceStarter.start(context, intent);
	}

	public static void startCheckCachedLocations(Context context) {
		Intent intent = new Intent(context, NetworkLocationIntentService.class);
		intent.putExtra(KEY_CHECK_CACHED_LOCATIONS, true);
		ServiceStarter.start(context, intent);
	}

	/**
	 * Location.getSpeed is in metres per second, and multiplying by 3.6 and truncating gives km/h,
	 * e.g. 5.0 m/s becomes 18. date is the current time in seconds, and providerDate is the fix
	 * time from Location.getTime.
	 */
	public static void enqueueLocation(Location location, LocationSource source, Context context) {
		enqueueLocationData(location.getLatitude(), location.getLongitude(), (int) (location.getSpeed() * 3.6F),
				(int) location.getAccuracy(), source, System.currentTimeMillis() / 1000L, location.getTime(), context);
	}

	/**
	 * Re-enqueues a stored item with its original date and provider date, so its time order is
	 * kept when it is later sorted.
	 */
	public static void enqueueSavedLocation(LocalLocation locationItem, Context context) {
		enqueueLocationData(locationItem.getLatitude(), locationItem.getLongitude(), locationItem.getSpeed(),
				(int) locationItem.getAccuracy(), LocationSource.parse(locationItem.getLocationType()),
				locationItem.getDate(), locationItem.getProviderDate(), context);
	}

	private static void enqueueLocationData(double latitude, double longitude, int speed, int accuracy,
											LocationSource source, long date, long providerDate, Context context) {
		Intent intent = new Intent(context, NetworkLocationIntentService.class);
		intent.putExtra(KEY_LATITUDE, latitude);
		intent.putExtra(KEY_LONGITUDE, longitude);
		intent.putExtra(KEY_SPEED, speed);
		intent.putExtra(KEY_ACCURACY, accuracy);
		// Read back with getSerializableExtra and a cast in onHandleIntent.
		intent.putExtra(KEY_LOCATION_TYPE, source);
		intent.putExtra(KEY_DATE, date);
		intent.putExtra(KEY_PROVIDER_DATE, providerDate);
		ServiceStarter.start(context, intent);
	}

	public NetworkLocationIntentService() {
		super("NetworkLocationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent carries no work, so it returns before touching Realm.
		if (null == intent) {
			return;
		}

		geocoder = new Geocoder(this, Locale.getDefault());

		boolean isEmpty = intent.getBooleanExtra(KEY_EMPTY_LOCATION, false);
		boolean isCheckCached = intent.getBooleanExtra(KEY_CHECK_CACHED_LOCATIONS, false);

		// Flag-only intents have no location extras, so these read as 0 or null and go unused on
		// those paths.
		double latitude = intent.getDoubleExtra(KEY_LATITUDE, 0);
		double longitude = intent.getDoubleExtra(KEY_LONGITUDE, 0);
		int speed = intent.getIntExtra(KEY_SPEED, 0);
		int accuracy = intent.getIntExtra(KEY_ACCURACY, 0);
		LocationSource source = (LocationSource) intent.getSerializableExtra(KEY_LOCATION_TYPE);
		long date = intent.getLongExtra(KEY_DATE, 0);
		long providerDate = intent.getLongExtra(KEY_PROVIDER_DATE, 0);

		Realm realm = null;

		try {
			// The Realm instance is opened per intent on the service thread and closed in the
			// finally block, whatever the outcome.
			realm = Realm.getDefaultInstance();

			TrackStore trackStore = new TrackStore(realm);
			List<LocalLocation> items = trackStore.findAll();
			// A one-element array lets the anonymous observer write the flag. It starts true, so
			// an empty cache counts as a successful drain.
			final boolean[] sendChainedItemsSucceeded = new boolean[1];
			sendChainedItemsSucceeded[0] = true;

			if (items != null && !items.isEmpty()) {
				// The cache is cleared before sending. Restoring the items on failure depends on
				// onError writing them back.
				trackStore.deleteAll();
				Observable.fromIterable(items)
						.map(this::resolveAddress)
						.toSortedList(NetworkLocationIntentService::compareByTime)
						.map(list -> {
							List<List<LocalLocation>> batches = new ArrayList<>();

							// Up to 20 items go as one batch. Beyond that they are cut into chunks
							// of 20 with a smaller last chunk, e.g. 45 items become 20, 20 and 5.
							if (list.size() <= 20) {
								// send only one batch
								batches.add(list);
							} else {
								List<LocalLocation> batch = new ArrayList<>();
								int size = list.size();
								for (int i = 0; i < size; i++) {
									LocalLocation item = list.get(i);
									batch.add(item);
									if (batch.size() == 20) {
										batches.add(batch);
										batch = new ArrayList<>();
									}
								}

								if (!batch.isEmpty()) {
									batches.add(batch);
								}
							}

							new StringBuilder()
									.append("map, list - ").append(batches.toString());

							return batches;
						})
						.toObservable()
						.flatMapIterable(NetworkLocationIntentService::asIterable)
						.map(NetworkLocationIntentService::toLocationBatch)
						.flatMap(this::sendLocationBatch)
						.blockingSubscribe(new Observer<Object>() {
							@Override
							public void onSubscribe(Disposable d) {
							}

							@Override
							public void onNext(Object result) {
							}

							@Override
							public void onError(Throwable e) {
								// One failing batch marks the whole drain as failed, which decides
								// below whether the new location is sent or stored.
								sendChainedItemsSucceeded[0] = false;
								handleError(e);

								// Errors flagged by ErrorReporter are reported and the drained
								// items are not restored. All other errors write every drained
								// item back.
								if (ErrorReporter.shouldReport(e)) {
									return;
								}

								trackStore.saveAll(items);
							}

							@Override
							public void onComplete() {
								sendChainedItemsSucceeded[0] = true;
							}
						});
			}

			// A check-cached intent ends after the drain.
			if (!isCheckCached) {
				if (isEmpty) {
					// The empty-location request is sent only after a successful drain. Its
					// failure is passed to handleFailure and nothing is cached.
					if (sendChainedItemsSucceeded[0]) {
						locationApi.updateUserInfo(new UserInfoRequest(new DetailedLocationRequest()))
								.blockingSubscribe(NetworkLocationIntentService::ignoreResult, this::handleFailure);
					}
				} else {
					DetailedLocationRequest locationRequest = LocationConverter.toLocation(latitude, longitude, speed, accuracy,
								source, date, providerDate);
					final UserInfoRequest userInfoRequest = new UserInfoRequest(locationRequest);

					// After a failed drain the new location is stored rather than sent, so it
					// joins the cache and goes up in date order on a later run.
					if (sendChainedItemsSucceeded[0]) {
						Observable.just(userInfoRequest)
								.map(this::fillAddress)
								.map(NetworkLocationIntentService::logUserInfo)
								.flatMap(this::fetchUserInfo)
								.blockingSubscribe(new Observer() {
									@Override
									public void onSubscribe(Disposable d) {
									}

									@Override
									public void onNext(Object o) {
									}

									@Override
									public void onError(Throwable e) {
										handleError(e);

										// Only errors not flagged by ErrorReporter lead to the
										// location being kept locally.
										if (ErrorReporter.shouldReport(e)) {
											return;
										}

										sendUserInfoRequest(userInfoRequest, trackStore);
									}

									@Override
									public void onComplete() {
									}
								});
					} else {
						sendUserInfoRequest(userInfoRequest, trackStore);
					}
				}
			}
		} catch (Throwable ignored) {
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	private static void ignoreResult(ApiResponse result) throws Exception {
	}

	/**
	 * Orders ascending by date using explicit comparisons, so no long difference has to be
	 * narrowed to int.
	 */
	private static int compareByTime(LocalLocation left, LocalLocation right) {
		long leftDate = left.getDate();
		long rightDate = right.getDate();

		return leftDate < rightDate ? -1 : (leftDate == rightDate ? 0 : 1);
	}

	/**
	 * Reports through ErrorReporter only when shouldReport is true. The callers apply the same
	 * test to decide whether to restore or store data.
	 */
	private void handleError(Throwable e) {
		if (ErrorReporter.shouldReport(e)) {
			ErrorReporter.report((App) getApplicationContext());
		}
	}

	private Observable sendLocationBatch(UserMassInfoRequest locationBatch) throws Exception {
		return locationApi.updateMassUserInfo(locationBatch);
	}

	private static UserMassInfoRequest toLocationBatch(List<LocalLocation> buffer) throws Exception {
		new StringBuilder()
				.append("map buffer - ").append(buffer.toString());
		return LocationConverter.toBatch(buffer);
	}

	/**
	 * Geocodes only items with an empty address and takes the first result. Geocoder failures,
	 * such as an unavailable network or backend, are swallowed, and the item goes up without an
	 * address.
	 */
	private LocalLocation resolveAddress(LocalLocation item) throws Exception {
		if (TextUtils.isEmpty(item.getAddress())) {
			try {
				List<Address> addresses = geocoder.getFromLocation(item.getLatitude(), item.getLongitude(), 1);

				if (addresses != null && !addresses.isEmpty()) {
					Address address = addresses.get(0);
					AddressFormatter formatter = new AddressFormatter(address);
					String addressString = formatter.format();
					item.setAddress(addressString);
				}
			} catch (Throwable ignored) {
			}
		}

		return item;
	}

	/**
	 * Passes the list back unchanged so flatMapIterable can emit each batch separately.
	 */
	private static <T> Iterable<T> asIterable(List<T> list) throws Exception {
		return list;
	}

	private void handleFailure(Throwable throwable) throws Exception {
		handleError(throwable);
	}

	/**
	 * Unlike resolveAddress, this overwrites the address whenever the geocoder returns a result.
	 */
	private UserInfoRequest fillAddress(UserInfoRequest userInfoState) throws Exception {
		try {
			List<Address> addresses = geocoder.getFromLocation(userInfoState.locationRequest.latitude, userInfoState.locationRequest.longitude, 1);

			if (addresses != null && !addresses.isEmpty()) {
				AddressFormatter formatter = new AddressFormatter(addresses.get(0));
				String addressString = formatter.format();
				userInfoState.locationRequest.address = addressString;
			}
		} catch (Throwable ignored) {
		}

		return userInfoState;
	}

	private static UserInfoRequest logUserInfo(UserInfoRequest userInfoState) throws Exception {
		return userInfoState;
	}

	private Observable fetchUserInfo(UserInfoRequest userInfoState) throws Exception {
		return locationApi.updateUserInfo(userInfoState);
	}

	/**
	 * Stores the request as a LocalLocation in TrackStore instead of sending it, so a later drain
	 * uploads it.
	 */
	static void sendUserInfoRequest(UserInfoRequest userInfoRequest, TrackStore trackStore) {
		trackStore.save(new LocalLocation(userInfoRequest));
	}

}
