package com.fennetec.tracker.network.receipt;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.RestResponse;
import unnamed.dia;

public interface ReceiptNetworkService {

	/**
	 * Form-encoded body; the three strings go out under the field names given here.
	 */
	@FormUrlEncoded
	@POST("receipt/check")
	dia<RestResponse<Object>> verifyReceipt(
			@Field("product_name") String productName,
			@Field("purchase_token") String purchaseToken,
			@Field("email") String email
	);

	@POST("receipt/disable-premium")
	dia<RestResponse<Object>> disablePremium();

}
