/*
 * Pairs the publish form with its presenter. The presenter reports a loaded stone through
 * onStoneLoaded and an uploaded picture through onSuccess with its FileModel. Each failed form
 * check has its own show…Error callback, and a sent form ends in publishSuccess or saveSuccess.
 */
package com.calnorel.jianwei.module.publish

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView
import com.calnorel.jianwei.model.FileModel
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.model.StonePictureModel

interface PublicStoneContract {

    interface View : BaseView<Presenter> {
        fun showDesError()
        fun onStoneLoaded(model: StoneModel?)
        fun showPictureError()
        fun showStoneColorError()
        fun showVarietyNameError()
        fun showStoneLineError()
        fun showCurError()
        fun showPositiveError()
        fun publishSuccess()
        fun saveSuccess()
        fun onSuccess(fileModel: FileModel?)
    }

    /**
     * Loads the stone named by the screen's "KEY_STONE_ID" on start, uploads pictures, and checks
     * and sends the form; flag 0 publishes, 1 saves.
     */
    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun uploadPicture(path: String)

        /**
         * color and lines are nullable so an unchosen value still reaches the presenter's empty
         * check. pictures may include the add cell, which the presenter filters out.
         */
        abstract fun submitStone(origin: CharSequence, price: CharSequence, length: CharSequence, width: CharSequence,
                                 height: CharSequence, quantity: CharSequence, des: CharSequence, color: CharSequence?,
                                 lines: CharSequence?, type: CharSequence, pictures: ArrayList<StonePictureModel>, flag: Int)
    }
}
