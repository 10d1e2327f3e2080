/*
 * Retrofit GET endpoints under location/ that create, extend or fetch a live-tracking link. Each
 * takes no parameters and returns RestResponse<LiveLocationResponse>.
 */
package com.fennetec.tracker.network.location;

import retrofit2.http.GET;

import unnamed.LiveLocationResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface LocationNetworkService {

    @GET("location/generate-tracking-link")
    Observable<RestResponse<LiveLocationResponse>> generateLiveLocationLink();

    @GET("location/extend-tracking-link")
    Observable<RestResponse<LiveLocationResponse>> extendLiveLocationLink();

    @GET("location/get-tracking-link")
    Observable<RestResponse<LiveLocationResponse>> getLiveLocationLink();

}
