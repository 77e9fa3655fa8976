/*
 * Declares the Retrofit endpoints the app calls; each returns a Call that callers run once with
 * enqueue, and the result arrives in a Callback. Option lists such as brands, memory, battery and
 * RAM are plain GETs. Paged phone lists pass limit and offset as query parameters. Form-encoded
 * POSTs carry filter, account, contact and order data. Endpoints typed as ResponseBody hand back
 * the raw body for the caller to parse.
 */
package com.branevan.api;

import com.branevan.mobile.model.Battery;
import com.branevan.mobile.model.ExpandableMemory;
import com.branevan.mobile.model.InternalMemory;
import com.branevan.mobile.model.MobileBrand;
import com.branevan.mobile.model.MobileDetail;
import com.branevan.mobile.model.Ram;
import com.branevan.mobile.model.history.OrderHistory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("V1/getbrands")
    Call<List<MobileBrand>> getMobileBrands();

    @GET("V1/getInternalMemory")
    Call<List<InternalMemory>> getInternalMemory();

    @GET("V1/getExpandableMemory")
    Call<List<ExpandableMemory>> getExpandableMemory();

    @GET("V1/getBattery")
    Call<List<Battery>> getBattery();

    @GET("V1/getRam")
    Call<List<Ram>> getRam();

    /**
     * All seven filter values are sent as strings, and Retrofit leaves out a form field whose
     * value is null, so an unset criterion is not sent at all.
     */
    @FormUrlEncoded
    @POST("V1/postFilter")
    Call<List<MobileDetail>> postFilter(@Field("minPrice") String minPrice,
                                        @Field("maxPrice") String maxPrice,
                                        @Field("brand") String brand,
                                        @Field("ram") String ram,
                                        @Field("internal") String internal,
                                        @Field("external") String external,
                                        @Field("battery") String battery);

    @FormUrlEncoded
    @POST("V1/authenticate")
    Call<ResponseBody> postAuthenticate(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("V1/getSearchDetails")
    Call<ArrayList<MobileDetail>> postSearchDetails(@Field("search") String search);

    @FormUrlEncoded
    @POST("V1/resetPassword")
    Call<ResponseBody> postResetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("V1/contactUs")
    Call<ResponseBody> postContactUs(@Field("email") String email,
                                     @Field("message") String message,
                                     @Field("mobile_number") String mobileNumber);

    @FormUrlEncoded
    @POST("V1/getOrders")
    Call<List<OrderHistory>> getOrders(@Field("email") String email);

    @GET("V1/getMobileDetails")
    Call<MobileDetail> getMobileDetails(@Query("id") int id);

    /**
     * Each array is sent as a repeated form field, one mobile_id[] and one qty[] entry per
     * element, in array order.
     */
    @FormUrlEncoded
    @POST("V1/buyMobile")
    Call<ResponseBody> postBuyMobile(@Field("name") String name,
                                     @Field("email") String email,
                                     @Field("mobile_number") String mobileNumber,
                                     @Field("address") String address,
                                     @Field("mobile_id[]") String[] mobileId,
                                     @Field("qty[]") String[] qty,
                                     @Field("pincode") String pincode);

    /**
     * Both ints go into the query string, so limit 20 and offset 0 produce ?limit=20&offset=0 on
     * this path.
     */
    @GET("V1/getMobiles")
    Call<List<MobileDetail>> getMobiles(@Query("limit") int limit, @Query("offset") int offset);

    @GET("V1/getMobileDetailsByBrandId")
    Call<List<MobileDetail>> getMobilesBrand(@Query("id") int id, @Query("limit") int limit, @Query("offset") int offset);

    @GET("V1/getMinMaxPrice")
    Call<ResponseBody> getMinMaxPrice();

    /**
     * Sent as a multipart body: the image part carries its own name and headers, while each text
     * value must already be wrapped in a RequestBody and is sent under the part name given here.
     */
    @Multipart
    @POST("V1/SignUp")
    Call<ResponseBody> postSignUp(@Part MultipartBody.Part image,
                                  @Part("name") RequestBody name,
                                  @Part("email") RequestBody email,
                                  @Part("password") RequestBody password,
                                  @Part("mobile_number") RequestBody mobileNumber);
}
