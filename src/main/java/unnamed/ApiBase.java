/*
 * Wraps the Observables returned by the network services so that requests subscribe on the RxJava
 * io scheduler, results arrive on the Android main thread, and unsuccessful responses become
 * errors. The subscribe* helpers set both threads, the map* helpers only unwrap, and the delayed*
 * helpers add a one-second wait on top of a subscribe* helper. Unwrapping throws
 * RestResponseException when isSuccess() is false, so subscribers get that failure in onError
 * instead of as an item.
 */
package unnamed;

import com.fennetec.tracker.network.RestResponseException;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ApiBase {

    protected static <T> Observable<RestResponse<T>> delayedResponse(Observable<RestResponse<T>> observable) {
        // delaySubscription is applied last, so the one-second wait comes before the upstream
        // subscription, and each new subscriber waits again.
        return subscribeAndObserve(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    protected static <T> Observable<T> delayedBody(Observable<RestResponse<T>> observable) {
        return subscribeBody(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    protected static Observable<EmptyRestResponse> delayedEmpty(Observable<EmptyRestResponse> observable) {
        return subscribeAndObserveEmpty(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    protected static <T> Observable<T> subscribeBody(Observable<RestResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(restResponse -> {
                    // A throw inside map ends the stream with onError, so the data is emitted only
                    // when isSuccess() is true.
                    if (!restResponse.isSuccess()) {
                        throw new RestResponseException(restResponse);
                    }
                    return restResponse.getData();
                });
    }

    /**
     * Sets no schedulers, unlike subscribeEmpty, so the check runs on whatever thread the source
     * emits on.
     */
    protected static Observable<ApiResponse> mapEmptyResponse(Observable<EmptyRestResponse> observable) {
        return observable.map(emptyRestResponse -> {
            if (!emptyRestResponse.isSuccess()) {
                throw new RestResponseException(emptyRestResponse);
            }
            return ApiResponse.INSTANCE;
        });
    }

    /**
     * Same check as subscribeBody but without thread switching; the caller decides the schedulers.
     */
    protected static <T> Observable<T> mapBody(Observable<RestResponse<T>> observable) {
        return observable.map(restResponse -> {
            if (!restResponse.isSuccess()) {
                throw new RestResponseException(restResponse);
            }
            return restResponse.getData();
        });
    }

    protected static Observable<ApiResponse> delayedEmptyResponse(Observable<EmptyRestResponse> observable) {
        return subscribeEmpty(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    /**
     * On success it emits the shared ApiResponse.INSTANCE, which carries no data.
     */
    protected static Observable<ApiResponse> subscribeEmpty(Observable<EmptyRestResponse> observable) {
        // observeOn comes before map, so the isSuccess check and any throw run on the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(emptyRestResponse -> {
                    if (!emptyRestResponse.isSuccess()) {
                        throw new RestResponseException(emptyRestResponse);
                    }
                    return ApiResponse.INSTANCE;
                });
    }

    /**
     * Passes every response through unchanged, failed ones included, so callers must check
     * isSuccess themselves.
     */
    protected static <T> Observable<RestResponse<T>> subscribeAndObserve(Observable<RestResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected static Observable<EmptyRestResponse> subscribeAndObserveEmpty(Observable<EmptyRestResponse> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
