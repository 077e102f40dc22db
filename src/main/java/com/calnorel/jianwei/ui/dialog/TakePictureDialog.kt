/*
 * A bottom dialog that asks whether to take a new photo or pick an existing one. initialize looks
 * up three text views and sends their clicks to onClick. onClick reports the choice to the
 * OnWayChoose set through setOnWayChoose and then closes. Any other click closes the dialog
 * without a callback.
 */
package com.calnorel.jianwei.ui.dialog

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.calnorel.jianwei.R

class TakePictureDialog : BaseDialogFragment(), View.OnClickListener {

    var tvTake: TextView? = null
    var tvPick: TextView? = null
    var tvCancel: TextView? = null
    var way: OnWayChoose? = null

    override fun initialize(root: View?) {
        super.initialize(root)
        // The nullable casts mean a missing view leaves its field null, and its listener is then
        // skipped.
        tvTake = findViewById(R.id.tvTake) as TextView?
        tvPick = findViewById(R.id.tvPick) as TextView?
        tvCancel = findViewById(R.id.tvCancel) as TextView?
        tvTake?.setOnClickListener(this)
        tvPick?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
    }

    override fun getDLayoutId(): Int = R.layout.diglog_take_picture

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Stretches the window to the full screen width while keeping its current height.
        dialog.window!!.setLayout(dm.widthPixels, dialog.window!!.attributes.height)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.dialog_bottom)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTake -> {
                // The callback runs before dismiss() so the listener acts while the dialog is still
                // attached; a null way skips it and just closes.
                way?.onTake()
                dismiss()
            }
            R.id.tvPick -> {
                way?.onPick()
                dismiss()
            }
            else -> dismiss()
        }
    }

    /**
     * The callback has to be set before a click to be heard, and the last one set replaces any
     * earlier one.
     */
    fun setOnWayChoose(way: OnWayChoose) {
        this.way = way
    }

    interface OnWayChoose {
        fun onTake()
        fun onPick()
    }
}
