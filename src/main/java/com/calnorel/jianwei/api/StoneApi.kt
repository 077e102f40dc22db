package com.calnorel.jianwei.api

import com.calnorel.jianwei.model.FileModel
import com.calnorel.jianwei.model.StoneModel
import com.google.gson.JsonObject
import com.norrevo.network.RxHttpResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service for the stone calls. Every call is a POST: most send form fields, and
 * uploadFile sends one multipart part. Every answer is wrapped in RxHttpResponse, and the calls
 * typed RxHttpResponse<Void> expect no data back. Writing calls carry userId and token together.
 */
interface StoneApi {
    /**
     * The public list (state 1). Keys: pageSize, pageIndex (from 0) and the optional filters sort,
     * minPrice, maxPrice, color, lines, province, city, varietyName.
     */
    @POST("GetStoneList")
    @FormUrlEncoded
    fun getStoneList(@FieldMap params: Map<String, String?>): Observable<RxHttpResponse<List<StoneModel>>>

    /** The user's own stones in one state ("1" on sale, "-1" taken off, "0" draft): the list keys plus userId, token, state. */
    @POST("GetUserStoneListByState")
    @FormUrlEncoded
    fun getUserStoneListByState(@FieldMap params: Map<String, String?>): Observable<RxHttpResponse<List<StoneModel>>>

    /** The stones the user follows: the list keys plus userId, token. */
    @POST("GetUserStoneList")
    @FormUrlEncoded
    fun getUserStoneList(@FieldMap params: Map<String, String?>): Observable<RxHttpResponse<List<StoneModel>>>

    /** Keys "StoneColor" and "StoneLines", each an array of words. */
    @get:POST("GetStoneOptions")
    val stoneOptions: Observable<RxHttpResponse<JsonObject>>

    /** userId may be empty; it only sets followState. */
    @POST("GetStoneDetail")
    @FormUrlEncoded
    fun getStoneDetail(@Field("stoneId") stoneId: Int, @Field("userId") userId: String):
            Observable<RxHttpResponse<StoneModel>>

    /** Follow (state 1) or unfollow (state 0) a stone; Message tells which. */
    @POST("AddStoneFollow")
    @FormUrlEncoded
    fun addStoneFollow(@Field("userId") userId: String, @Field("token") token: String,
                       @Field("stoneId") stoneId: Int, @Field("state") state: Int):
            Observable<RxHttpResponse<Void>>

    /** Puts the owner's stone on sale (state 1) or takes it off (state -1). */
    @POST("UpdateStoneState")
    @FormUrlEncoded
    fun UpdateStoneState(@Field("stoneId") stoneId: Int, @Field("userId") userId: String,
                         @Field("state") state: Int, @Field("token") token: String):
            Observable<RxHttpResponse<Void>>

    /**
     * Answers the types as a plain list of strings, the same kind of text that addType sends as
     * name.
     */
    @POST("GetTypeList")
    @FormUrlEncoded
    fun getTypeList(@FieldMap params: Map<String, String?>): Observable<RxHttpResponse<List<String>>>

    /**
     * name is a CharSequence so an input's text can be passed as is; Retrofit sends its toString.
     * The call needs the user's token like the other writing calls.
     */
    @POST("AddType")
    @FormUrlEncoded
    fun addType(@Field("name") name: CharSequence, @Field("userId") userId: String, @Field("token") token: String):
            Observable<RxHttpResponse<Void>>

    /** A picture as the part "file"; answers its fileId and its address (filePath). */
    @Multipart
    @POST("UploadFile")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<RxHttpResponse<FileModel>>

    /**
     * Publishes (flag 0: on sale) or saves (flag 1: draft) a stone; stoneId -1 makes a new one,
     * another id updates that stone. stonePicIds: the pictures' stonePicId joined with ",".
     */
    @POST("SubmitStone")
    @FormUrlEncoded
    fun submitStone(@Field("stonePrice") stonePrice: CharSequence, @Field("stoneCurPrice") stoneCurPrice: CharSequence,
                    @Field("stoneLength") stoneLength: CharSequence, @Field("stoneWidth") stoneWidth: CharSequence,
                    @Field("stoneHeigth") stoneHeigth: CharSequence, @Field("quantity") quantity: CharSequence,
                    @Field("stoneDesc") stoneDesc: CharSequence, @Field("stoneColor") stoneColor: CharSequence,
                    @Field("stoneLines") stoneLines: CharSequence, @Field("varietyName") varietyName: CharSequence,
                    @Field("stonePicIds") stonePicIds: String, @Field("flag") flag: Int,
                    @Field("stoneId") stoneId: Int, @Field("userId") userId: String, @Field("token") token: String):
            Observable<RxHttpResponse<Void>>
}
