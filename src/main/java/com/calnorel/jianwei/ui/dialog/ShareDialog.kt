/*
 * A bottom dialog that shares one StoneModel as a web link to social platforms through the UMeng
 * share SDK, or copies that link to the clipboard. initialize binds the layout, routes the five
 * buttons to onClick, and builds a single share listener and a single UMWeb from data. Because url
 * and web are built only there, data has to be assigned before initialize runs. onClick hands web
 * and the listener to a new ShareAction for the chosen platform, and the outcome comes back
 * through the listener. onActivityResult and onDestroy keep the SDK in step with the fragment's
 * lifecycle.
 */
package com.calnorel.jianwei.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.DialogShareBinding
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.util.LogUtils
import com.calnorel.jianwei.util.SnackBarUtils
import com.norrevo.network.ApiUrls
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareDialog : BaseDialogFragment(), View.OnClickListener {

    var mBinding: DialogShareBinding? = null
    var shareListener: UMShareListener? = null
    /**
     * Read only once, in initialize; assigning it later changes neither url nor web.
     */
    var data: StoneModel? = null
    var web: UMWeb? = null
    /**
     * Shared by the web page and the copy button, so both always carry the same link.
     */
    var url: String? = null

    override fun getDLayoutId(): Int = R.layout.dialog_share

    override fun initialize(root: View?) {
        super.initialize(root)
        mBinding = DataBindingUtil.bind(root)
        mBinding?.setPresenter(this)
        mBinding?.tvCircle?.setOnClickListener(this)
        mBinding?.tvWeChat?.setOnClickListener(this)
        mBinding?.tvQQ?.setOnClickListener(this)
        mBinding?.tvCopy?.setOnClickListener(this)
        mBinding?.tvWeiBo?.setOnClickListener(this)

        // One listener serves all four platforms, so every share ends in the same success, cancel
        // or error handling.
        shareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {
            }

            override fun onResult(platform: SHARE_MEDIA?) {
                // Success and cancel both close the dialog before showing their message; errors
                // only log and leave the dialog as it is.
                dismissAllowingStateLoss()
                SnackBarUtils.hideKeyboardAndShowResMessage(this@ShareDialog, R.string.snack_share_success)
            }

            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                // A throwable without a message, or none, is logged as it prints.
                LogUtils.error(throwable?.message ?: "$throwable")
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                dismissAllowingStateLoss()
                SnackBarUtils.hideKeyboardAndShowResMessage(this@ShareDialog, R.string.snack_share_cancel)
            }

        }
        // Concatenation turns nulls into text: with stoneId 42 the link ends in "42", while a null
        // data or context puts "null" into the string instead of failing.
        url = ApiUrls.SHARE_URL + context?.resources?.getString(R.string.share_url) +
                "${data?.stoneId}"
        web = UMWeb(url)
        // When data or a field is null, the fixed fallback text is used so the card still has a
        // title and description.
        web?.setTitle(data?.varietyName ?: "商品详情")
        web?.setDescription(data?.stoneDesc ?: "商品描述")
        // The thumbnail is always the launcher icon, whatever the item is.
        val image = UMImage(context, R.mipmap.ic_launcher)
        web?.setThumb(image)
    }

    override fun onStart() {
        super.onStart()
        super.onStart()
        // Any failure in this block, such as a null activity or window hitting !!, is printed and
        // the dialog keeps its default layout.
        try {
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            // Full screen width, while the height already set on the window is kept.
            dialog.window!!.setLayout(dm.widthPixels, dialog.window!!.attributes.height)
            // 默认点击屏幕会取消弹窗
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.dialog_bottom)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The binding gets this dialog as presenter, so the layout can call this directly.
     */
    fun cancel(v: View) {
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCircle -> {
                // Each platform branch builds a fresh ShareAction with the same web and listener;
                // only the target platform differs.
                ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share()
            }
            R.id.tvWeChat -> {
                ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share()
            }
            R.id.tvQQ -> {
                ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share()
            }
            R.id.tvWeiBo -> {
                ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share()
            }
            R.id.tvCopy -> {
                // The dialog closes first, then the link is copied and confirmed.
                dismiss()
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = url
                SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_copy_success)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK instance is released when the dialog is destroyed.
        UMShareAPI.get(context).release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the SDK can match the return from the platform app it opened
        // and call the listener.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }
}
