package unnamed;

import com.fennetec.tracker.network.RestResponseException;

import java.util.concurrent.TimeUnit;

/**
 * Shared helpers that attach schedulers and the success check to each service call. The "delayed"
 * variants hold back subscription by one second, so each subscribe starts its request one second
 * later.
 */
public class ApiBase {

    /**
     * Keeps the whole RestResponse. isSuccess is not checked, so failed responses arrive as normal
     * items.
     */
    protected static <T> dia<RestResponse<T>> delayedResponse(dia<RestResponse<T>> observable) {
        return subscribeAndObserve(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    protected static <T> dia<T> delayedBody(dia<RestResponse<T>> observable) {
        return subscribeBody(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    protected static dia<EmptyRestResponse> delayedEmpty(dia<EmptyRestResponse> observable) {
        return subscribeAndObserveEmpty(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    /**
     * Unwraps the data. A response whose isSuccess is false becomes a RestResponseException error,
     * not an item. The check runs after observeOn, on that scheduler.
     */
    protected static <T> dia<T> subscribeBody(dia<RestResponse<T>> observable) {
        return observable
                .subscribeOn(dtb.b())
                .observeOn(din.a())
                .map(restResponse -> {
                    if (!restResponse.isSuccess()) {
                        throw new RestResponseException(restResponse);
                    }
                    return restResponse.getData();
                });
    }

    /**
     * Same check as subscribeEmpty but sets no schedulers, so it runs wherever the caller's stream
     * runs.
     */
    protected static dia<ApiResult> mapEmptyResponse(dia<EmptyRestResponse> observable) {
        return observable.map(emptyRestResponse -> {
            if (!emptyRestResponse.isSuccess()) {
                throw new RestResponseException(emptyRestResponse);
            }
            return ApiResult.INSTANCE;
        });
    }

    protected static <T> dia<T> mapBody(dia<RestResponse<T>> observable) {
        return observable.map(restResponse -> {
            if (!restResponse.isSuccess()) {
                throw new RestResponseException(restResponse);
            }
            return restResponse.getData();
        });
    }

    protected static dia<ApiResult> delayedEmptyResponse(dia<EmptyRestResponse> observable) {
        return subscribeEmpty(observable)
                .delaySubscription(1, TimeUnit.SECONDS);
    }

    /**
     * On success it emits the shared ApiResult.INSTANCE, which carries no data.
     */
    protected static dia<ApiResult> subscribeEmpty(dia<EmptyRestResponse> observable) {
        return observable
                .subscribeOn(dtb.b())
                .observeOn(din.a())
                .map(emptyRestResponse -> {
                    if (!emptyRestResponse.isSuccess()) {
                        throw new RestResponseException(emptyRestResponse);
                    }
                    return ApiResult.INSTANCE;
                });
    }

    protected static <T> dia<RestResponse<T>> subscribeAndObserve(dia<RestResponse<T>> observable) {
        return observable
                .subscribeOn(dtb.b())
                .observeOn(din.a());
    }

    protected static dia<EmptyRestResponse> subscribeAndObserveEmpty(dia<EmptyRestResponse> observable) {
        return observable
                .subscribeOn(dtb.b())
                .observeOn(din.a());
    }
}
