/*
 * Retrofit endpoints under geo-place/ for listing, creating, updating, deleting and toggling
 * places in a circle, plus per-member place settings. All are form-encoded POSTs that emit RxJava
 * Observables. An existing place is addressed by a string id, while a circle uses an int id.
 */
package com.fennetec.tracker.network.place;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import unnamed.PlaceResponse;
import unnamed.PlacesListResponse;
import io.reactivex.Observable;

public interface PlaceNetworkService {

    @FormUrlEncoded
    @POST("geo-place/list")
    Observable<RestResponse<PlacesListResponse>> getPlacesList(
            @Field("circle_id") int circleId
    );

    @FormUrlEncoded
    @POST("geo-place/create")
    Observable<RestResponse<PlaceResponse>> createPlace(
            @Field("circle_id") int circleId,
            @Field("title") String title,
            @Field("lat") double lat,
            @Field("lon") double lon,
            @Field("radius") int radius,
            @Field("address") String address,
            @Field("type") int type,
            @FieldMap Map<String, String> body
    );

    /**
     * Updates only the fixed place fields. It takes no circle id and no map; member settings go
     * through updateMembersSettings.
     */
    @FormUrlEncoded
    @POST("geo-place/update")
    Observable<EmptyRestResponse> updatePlace(
            @Field("place_id") String placeId,
            @Field("title") String title,
            @Field("lat") double lat,
            @Field("lon") double lon,
            @Field("radius") int radius,
            @Field("address") String address,
            @Field("type") int type
    );

    /**
     * The place id is a fixed field, and each map entry is sent as a separate form field alongside
     * it.
     */
    @FormUrlEncoded
    @POST("geo-place/update-user-settings")
    Observable<EmptyRestResponse> updateMembersSettings(
            @Field("place_id") String placeId,
            @FieldMap Map<String, String> body
    );

    /**
     * Sends the place id under the key id, unlike the place_id key used by the other calls.
     */
    @FormUrlEncoded
    @POST("geo-place/delete")
    Observable<EmptyRestResponse> deletePlace(
            @Field("id") String placeId
    );

    /**
     * Sets the place's state from the int status field.
     */
    @FormUrlEncoded
    @POST("geo-place/status")
    Observable<EmptyRestResponse> enablePlace(
            @Field("place_id") String placeId,
            @Field("status") int status
    );

}
