/*
 * Declares the Retrofit service for the app's server: each method maps to a path under V1 and
 * returns a Call that the caller runs with enqueue or execute. Form-encoded POSTs send each @Field
 * as a key=value pair, GETs put their arguments in the query string, and sign-up alone sends a
 * multipart body so a picture can travel with the text fields. Typed results are parsed by the
 * converter the Retrofit instance was built with. Methods returning ResponseBody hand back the raw
 * body for the caller to read and interpret itself.
 */
package com.branevan.mobile.api;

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

    /**
     * Returns the raw body, so the caller decides how to read the login result; email and password
     * go form-encoded in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("V1/authenticate")
    Call<ResponseBody> postAuthenticate(@Field("email") String email,
                                        @Field("password") String password);

    /**
     * Orders are looked up by email alone, sent as a form field.
     */
    @FormUrlEncoded
    @POST("V1/getOrders")
    Call<List<OrderHistory>> getOrders(@Field("email") String email);

    /**
     * Array fields repeat their key once per element, e.g. mobile_id {"3","7"} with qty {"1","2"}
     * sends mobile_id[]=3&mobile_id[]=7&qty[]=1&qty[]=2, so keep both arrays in the same order,
     * since only position links an id to its quantity.
     */
    @FormUrlEncoded
    @POST("V1/buyMobile")
    Call<ResponseBody> postBuyMobile(@Field("name") String name,
                                     @Field("email") String email,
                                     @Field("mobile_number") String mobile_number,
                                     @Field("address") String address,
                                     @Field("mobile_id[]") String[] mobile_id,
                                     @Field("qty[]") String[] qty,
                                     @Field("pincode") String pincode);

    @GET("V1/getbrands")
    Call<List<MobileBrand>> getMobileBrands();

    @FormUrlEncoded
    @POST("V1/getSearchDetails")
    Call<ArrayList<MobileDetail>> postSearchDetails(@Field("search") String search);

    /**
     * The id goes in the query string as ?id=, and a single object comes back rather than a list.
     */
    @GET("V1/getMobileDetails")
    Call<MobileDetail> getMobileDetails(@Query("id") int id);

    @Multipart
    @POST("V1/SignUp")
    Call<ResponseBody> postSignUp(@Part MultipartBody.Part image,
                                  @Part("name") RequestBody name,
                                  @Part("email") RequestBody email,
                                  @Part("password") RequestBody password,
                                  @Part("mobile_number") RequestBody contact);

    @GET("V1/getRam")
    Call<List<Ram>> getRam();

    @GET("V1/getBattery")
    Call<List<Battery>> getBattery();

    @GET("V1/getExpandableMemory")
    Call<List<ExpandableMemory>> getExpandableMemory();

    @GET("V1/getInternalMemory")
    Call<List<InternalMemory>> getInternalMemory();

    @GET("V1/getMinMaxPrice")
    Call<ResponseBody> getMinMaxPrice();

    @FormUrlEncoded
    @POST("V1/contactUs")
    Call<ResponseBody> postContactUs(@Field("email") String email,
                                     @Field("message") String message,
                                     @Field("mobile_number") String contact);

    /**
     * All three ints go in the query string, e.g. brand 5, limit 20, offset 40 gives
     * ?id=5&limit=20&offset=40.
     */
    @GET("V1/getMobileDetailsByBrandId")
    Call<List<MobileDetail>> getMobilesBrand(@Query("id") int brand_id,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

    @GET("V1/getMobiles")
    Call<List<MobileDetail>> getMobiles(@Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * Every filter is a string; the filter fragments build brand and external as comma-joined id
     * lists such as "4,9", and battery as comma-joined labels.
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
    @POST("V1/resetPassword")
    Call<ResponseBody> postResetPassword(@Field("email") String email);
}
