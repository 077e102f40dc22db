/*
 * Declares the account endpoints as form-encoded POST calls, each returning an Observable of
 * RxHttpResponse. login and register answer a TokenModel, getUserInfo answers a UserModel, and the
 * rest carry no data. getUserInfo and updateUserInfo send a userId and token alongside their own
 * fields.
 */
package com.calnorel.jianwei.api

import com.calnorel.jianwei.model.TokenModel
import com.calnorel.jianwei.model.UserModel
import com.norrevo.network.RxHttpResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    /**
     * The Field names are the server's keys: the parameter phone goes out as "mobile" and pwd as
     * "password".
     */
    @POST("Login")
    @FormUrlEncoded
    fun login(@Field("mobile") phone: CharSequence, @Field("password") pwd: CharSequence):
            Observable<RxHttpResponse<TokenModel>>

    /**
     * Checks the SMS code sent with smsType 0 (register); the code is sent again with register.
     */
    @POST("GetToken")
    @FormUrlEncoded
    fun getToken(@Field("mobile") phone: CharSequence, @Field("validateCode") code: CharSequence):
            Observable<RxHttpResponse<Void>>

    /**
     * passwordAgain is sent as its own field, and nothing in this interface compares it with
     * password.
     */
    @POST("Register")
    @FormUrlEncoded
    fun register(@Field("mobile") phone: CharSequence, @Field("password") pwd: CharSequence,
                 @Field("passwordAgain") pwdAgain: CharSequence, @Field("validateCode") validateCode: CharSequence):
            Observable<RxHttpResponse<TokenModel>>

    @POST("ResetPwd")
    @FormUrlEncoded
    fun resetPwd(@Field("mobile") phone: CharSequence, @Field("password") pwd: CharSequence,
                 @Field("validateCode") code: CharSequence):
            Observable<RxHttpResponse<Void>>

    @POST("GetUserInfo")
    @FormUrlEncoded
    fun getUserInfo(@Field("userId") userId: String, @Field("token") token: String):
            Observable<RxHttpResponse<UserModel>>

    /**
     * Every profile field is a required parameter and is sent on each call.
     */
    @POST("UpdateUserInfo")
    @FormUrlEncoded
    fun updateUserInfo(@Field("userId") userId: String, @Field("shopName") shopName: CharSequence,
                       @Field("mobile") mobile: CharSequence, @Field("province") province: CharSequence,
                       @Field("city") city: CharSequence, @Field("address") address: CharSequence,
                       @Field("token") token: String):
            Observable<RxHttpResponse<Void>>
}
