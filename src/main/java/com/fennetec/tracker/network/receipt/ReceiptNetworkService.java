/*
 * Retrofit interface for purchase receipts: verifyReceipt posts the product name, purchase token
 * and email as a form to receipt/check, and disablePremium posts with no body.
 */
package com.fennetec.tracker.network.receipt;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.RestResponse;
import io.reactivex.Observable;

public interface ReceiptNetworkService {

	@FormUrlEncoded
	@POST("receipt/check")
	Observable<RestResponse<Object>> verifyReceipt(
			@Field("product_name") String productName,
			@Field("purchase_token") String purchaseToken,
			@Field("email") String email
	);

	@POST("receipt/disable-premium")
	Observable<RestResponse<Object>> disablePremium();

}
