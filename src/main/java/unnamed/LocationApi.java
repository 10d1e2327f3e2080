/*
 * Wraps the two live-location link calls of LocationNetworkService; both start without delay, emit
 * the LiveLocationResponse from the response data, and error with RestResponseException when
 * unsuccessful.
 */
package unnamed;

import com.fennetec.tracker.network.location.LocationNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class LocationApi extends ApiBase {
    private final LocationNetworkService service;

    @Inject
    LocationApi(LocationNetworkService service) {
        this.service = service;
    }

    public final Observable<LiveLocationResponse> generateLiveLocationLink() {
        return subscribeBody(service.generateLiveLocationLink());
    }

    public final Observable<LiveLocationResponse> extendLiveLocationLink() {
        return subscribeBody(service.extendLiveLocationLink());
    }
}
