package com.fennetec.tracker.network.location;

import retrofit2.http.GET;

import unnamed.LiveLocationResponse;
import unnamed.RestResponse;
import unnamed.dia;

/**
 * All three are GET requests with no parameters, and all return the same LiveLocationResponse
 * type.
 */
public interface LocationNetworkService {

    @GET("location/generate-tracking-link")
    dia<RestResponse<LiveLocationResponse>> generateLiveLocationLink();

    @GET("location/extend-tracking-link")
    dia<RestResponse<LiveLocationResponse>> extendLiveLocationLink();

    @GET("location/get-tracking-link")
    dia<RestResponse<LiveLocationResponse>> getLiveLocationLink();

}
