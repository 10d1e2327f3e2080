package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.util.Pair;

import com.fennetec.tracker.App;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;

@Singleton
public final class AddressGeocoder {

    private final App app;
    private Geocoder geocoder;
    private Locale locale;

    private static Observable<AddressFormatter> fromLatLng(Geocoder geocoder, LatLng latLng) {
        return Observable.create(emitter -> geocodeLatLng(geocoder, latLng, emitter));
    }

    private static void geocodeLatLng(Geocoder geocoder,
                                      LatLng latLng,
                                      ObservableEmitter emitter) throws Exception {

        try {
            // Geocoder lookups block and can throw, for example on network failure. Any exception
            // is passed on as an error instead of being thrown.
            List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            // A null or empty result is turned into an error, so callers never receive a missing
            // AddressFormatter.
            if (addressList == null || addressList.isEmpty()) {
                throw new IllegalArgumentException("addressList == null || addressList.isEmpty()");
            }

            // Nothing is delivered once the subscriber has disposed.
            if (!emitter.isDisposed()) {
                emitter.onNext(new AddressFormatter(addressList.get(0)));
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private static void geocodeLocationModel(HasAddressModel hasModel,
                                             Geocoder geocoder,
                                             ObservableEmitter emitter) throws Exception {

        try {
            LocationAddressModel model = hasModel.getAddressModel();

            if (model == null) {
                throw new NullPointerException("locationAddressModel == null");
            } else {
                // A zero latitude or a zero longitude counts as no position, so points on the
                // equator or the prime meridian are rejected too.
                boolean hasPosition = model.getLatitude() != 0.0D && model.getLongitude() != 0.0D;

                if (!hasPosition) {
                    throw new RuntimeException("locationAddressModel not exist position");
                } else {
                    List addressList = geocoder.getFromLocation(model.getLatitude(), model.getLongitude(), 1);

                    if (addressList == null || addressList.isEmpty()) {
                        throw new IllegalArgumentException("addressList == null || addressList.isEmpty()");
                    } else {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new Pair(hasModel, new AddressFormatter((Address) addressList.get(0))));
                            emitter.onComplete();
                        }

                        return;
                    }
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private static void geocodeName(Geocoder geocoder,
                                    String locationName,
                                    ObservableEmitter emitter) throws Exception {

        try {
            // Asks for up to three matches. A null list fails in the loop and becomes an error; an
            // empty list is emitted as an empty result.
            List<Address> addressList = geocoder.getFromLocationName(locationName, 3);
            List addressResultList = new ArrayList();

            for (Address listAddress : addressList) {
                AddressFormatter result = new AddressFormatter(listAddress);
                addressResultList.add(result);
            }

            if (!emitter.isDisposed()) {
                emitter.onNext(addressResultList);
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    public static AddressGeocoder create(App app) {
        return new AddressGeocoder(app);
    }

    public final Observable<AddressFormatter> getAddress(LatLng latLng) {
        updateLocaleIfChanged();

        // Geocoding runs on a background scheduler, and results are delivered on the main thread.
        return fromLatLng(geocoder, latLng).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<AddressFormatter> getAddressRaw(LatLng latLng) {
        updateLocaleIfChanged();

        // No schedulers are applied, so the blocking lookup runs on whatever thread subscribes.
        return fromLatLng(geocoder, latLng);
    }

    public final Observable<String> getAddressName(LatLng latLng) {
        updateLocaleIfChanged();

        // Any failure, including no address found, becomes an empty string instead of an error.
        return fromLatLng(geocoder, latLng).subscribeOn(Schedulers.io())
                .map(AddressFormatter::format)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> emptyString(throwable));
    }

    public final <T extends HasAddressModel> Observable<Pair<T, String>> getLocationAddress(T model) {
        updateLocaleIfChanged();
        // The geocoder is captured now, so a later locale change does not affect this Observable.
        Geocoder geocoder = this.geocoder;

        // No subscribeOn is applied, so the lookup runs on the subscribing thread. Failures yield
        // the model paired with an empty string.
        return Observable.<Pair>create(emitter -> geocodeLocationModel(model, geocoder, emitter))
                .<Pair<T, String>>map(pair -> formatAddressPair(pair))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> errorToPair(model, throwable));
    }

    public final Observable<List<Pair<String, LatLng>>> searchLocations(String query) {
        updateLocaleIfChanged();

        Geocoder geocoder = this.geocoder;
        return Observable.<List<AddressFormatter>>create(emitter -> geocodeName(geocoder, query, emitter)).subscribeOn(Schedulers.io())
                .<AddressFormatter>flatMapIterable(list -> toIterable(list))
                .<Pair<String, LatLng>>map(geolocated -> toLocationPair(geolocated)).toList().toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void updateLocaleIfChanged() {
        // Right after construction this finds the same locale; the geocoder is rebuilt only when
        // the default changes.
        boolean changed = !Locale.getDefault().equals(locale);

        if (changed) {
            updateGeocoder();
        }
    }

    private void updateGeocoder() {
        locale = Locale.getDefault();
        geocoder = new Geocoder(app, locale);
    }

    private static String emptyString(Throwable it) throws Exception {
        return "";
    }

    private static <T> Pair<T, String> formatAddressPair(Pair pair) throws Exception {
        return new Pair<>((T) pair.first, ((AddressFormatter) pair.second).format());
    }

    private static <T extends HasAddressModel> Pair<T, String> errorToPair(T model, Throwable it) throws Exception {
        return new Pair<>(model, "");
    }

    private static Pair toLocationPair(AddressFormatter geolocated) throws Exception {
        return new Pair(geolocated.format(), new LatLng(geolocated.address.getLatitude(), geolocated.address.getLongitude()));
    }

    private static Iterable<AddressFormatter> toIterable(List<AddressFormatter> it) throws Exception {
        return it;
    }

    @Inject
    AddressGeocoder(App app) {
        this.app = app;

        updateGeocoder();
    }
}
