/*
 * Retrofit declaration of a form-encoded POST that sends a mobile number and SMS type; the Void
 * body means only success or failure carries meaning.
 */
package com.calnorel.jianwei.api

import com.norrevo.network.RxHttpResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsApi {
    @POST("SendSmsValidateCode")
    @FormUrlEncoded
    fun getCode(@Field("mobile") mobile: CharSequence, @Field("smsType") type: String):
            Observable<RxHttpResponse<Void>>
}
