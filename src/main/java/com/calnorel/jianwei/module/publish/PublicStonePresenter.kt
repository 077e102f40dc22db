/*
 * Drives the publish form. start loads an existing stone when an id was passed, uploadPicture
 * sends one image file, and submitStone checks the form and sends it. stoneId is the only state:
 * it decides whether start loads, goes with every submit, and is set to -1 after a successful
 * submit. All three calls go through RxServiceGenerator's StoneApi with RxProgressObserver and
 * report to the view through RxHttpCallback.
 */
package com.calnorel.jianwei.module.publish

import android.text.TextUtils
import com.calnorel.jianwei.api.StoneApi
import com.calnorel.jianwei.model.FileModel
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.model.StonePictureModel
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.StringUtils
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class PublicStonePresenter(view: PublicStoneContract.View) : PublicStoneContract.Presenter(view) {

    // -1 for a new stone, otherwise the stone being edited
    private var stoneId: Int = view.activity.intent.getIntExtra("KEY_STONE_ID", -1)

    override fun start() {
        super.start()
        // With stoneId -1 nothing is loaded and the form starts empty. Here userId is asserted
        // with !!, so a null id throws. submitStone instead falls back to an empty string.
        if (stoneId != -1) {
            RxServiceGenerator.createService(StoneApi::class.java)
                    .getStoneDetail(stoneId, SPUtil.getInstance().userInfo.userId!!)
                    .compose(RxProgressObserver(view, false))
                    .subscribe(object : RxHttpCallback<StoneModel>(view) {
                        override fun onSuccess(response: RxHttpResponse<StoneModel>?) {
                            // A null response hands null to onStoneLoaded.
                            view.onStoneLoaded(response?.data)
                        }
                    })
        }
    }

    override fun uploadPicture(path: String) {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        RxServiceGenerator.createService(StoneApi::class.java)
                .uploadFile(part)
                .compose(RxProgressObserver(view, true))
                .subscribe(object : RxHttpCallback<FileModel>(view) {
                    override fun onSuccess(response: RxHttpResponse<FileModel>?) {
                        view.onSuccess(response?.data)
                    }
                })
    }

    /**
     * Checks in this order, stopping at the first failure: pictures, colour, lines, type, current
     * price, positive numbers, description. The "add picture" cell (flag 1) is not sent. A
     * logged-out user gets the server's login message.
     */
    override fun submitStone(origin: CharSequence, price: CharSequence, length: CharSequence, width: CharSequence,
                             height: CharSequence, quantity: CharSequence, des: CharSequence, color: CharSequence?,
                             lines: CharSequence?, type: CharSequence, pictures: ArrayList<StonePictureModel>, flag: Int) {
        // Example: [picture A, add cell] leaves [A], so the add cell never counts toward the
        // picture check or the ids sent. Two pictures with ids 11 and 12 are sent as 11,12.
        val stonePictures = pictures.filter { it.flag != 1 }
        when {
            stonePictures.isEmpty() -> view.showPictureError()
            // TextUtils.isEmpty is true for null as well, so passing these two checks is what lets
            // the later color!! and lines!! hold.
            TextUtils.isEmpty(color) -> view.showStoneColorError()
            TextUtils.isEmpty(lines) -> view.showStoneLineError()
            TextUtils.isEmpty(type) -> view.showVarietyNameError()
            TextUtils.isEmpty(price) -> view.showCurError()
            // price already passed the empty check above. This check takes all six numbers
            // together, so any one of them failing shows the single positive error.
            !StringUtils.checkIsPositive(origin, price, length, width, height, quantity) -> view.showPositiveError()
            TextUtils.isEmpty(des) -> view.showDesError()
            else -> RxServiceGenerator.createService(StoneApi::class.java)
                    .submitStone(origin, price, length, width, height, quantity, des, color!!, lines!!, type,
                            stonePictures.joinToString(",") { it.stonePicId }, flag, stoneId,
                            SPUtil.getInstance().userInfo?.userId ?: "", SPUtil.getInstance().token)
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view) {
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            // "Continue" then starts a new stone, even after an edit.
                            stoneId = -1
                            // flag is the value given to submitStone: 0 reports publishSuccess,
                            // and any other value reports saveSuccess.
                            if (flag == 0) view.publishSuccess() else view.saveSuccess()
                        }
                    })
        }
    }
}
