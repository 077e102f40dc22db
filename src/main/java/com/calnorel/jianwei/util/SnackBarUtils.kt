/*
 * Shows short snackbars through SnackbarManager from a context or a fragment, with text from a
 * string or a resource id; the fragment variants first hide the soft keyboard.
 */
package com.calnorel.jianwei.util

import android.content.Context
import android.support.v4.app.Fragment
import android.view.inputmethod.InputMethodManager
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager

/**
 * 弹出窗口的工具类
 */
object SnackBarUtils {

    /**
     * Shows a short snackbar from a string resource id; the view is built and queued through
     * SnackbarManager.
     */
    fun showResMessage(context: Context, res: Int) {
        SnackbarManager.show(Snackbar.with(context).text(res).duration(Snackbar.SnackbarDuration.LENGTH_SHORT))
    }

    fun show(context: Context, str: String) {
        SnackbarManager.show(Snackbar.with(context).text(str).duration(Snackbar.SnackbarDuration.LENGTH_SHORT))
    }

    fun hideKeyboardAndShowMessage(fragment: Fragment, str: String) {
        // Needs the fragment attached: context and activity are forced with !!, so a detached
        // fragment throws before anything shows.
        val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any open soft input on the activity's window, using its decor view token, before
        // the snackbar is queued.
        imm.hideSoftInputFromWindow(fragment.activity!!.window.decorView.windowToken, 0)
        SnackbarManager.show(Snackbar.with(fragment.context).text(str).duration(Snackbar.SnackbarDuration.LENGTH_SHORT))
    }

    fun hideKeyboardAndShowResMessage(fragment: Fragment, res: Int) {
        // Same steps as hideKeyboardAndShowMessage, with the text taken from a resource id.
        val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.activity!!.window.decorView.windowToken, 0)
        SnackbarManager.show(Snackbar.with(fragment.context).text(res).duration(Snackbar.SnackbarDuration.LENGTH_SHORT))
    }

}
