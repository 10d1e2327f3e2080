/*
 * Retrofit interface with one form-encoded POST to analytic/push that sends an identifier string
 * and emits an EmptyRestResponse through an RxJava Observable.
 */
package com.fennetec.tracker.network.analytics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import io.reactivex.Observable;

public interface AnalyticsNetworkService {

    /**
     * Post pushed identifier
     */
    @FormUrlEncoded
    @POST("analytic/push")
    Observable<EmptyRestResponse> trackAnalyticPush(
            @Field("identifier") String identifier
    );
}
