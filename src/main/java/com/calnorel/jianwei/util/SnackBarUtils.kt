package com.calnorel.jianwei.util

import android.content.Context
import android.support.v4.app.Fragment
import android.view.inputmethod.InputMethodManager

/**
 * 弹出窗口的工具类
 */
object SnackBarUtils {

    /**
     * Shows a short snackbar from a string resource id; the view is built and queued through
     * com.f.a.
     */
    fun show(context: Context, res: Int) {
        com.f.a.j.a(com.f.a.h.a(context).a(res).a(com.f.a.h.a.LENGTH_SHORT))
    }

    fun show(context: Context, str: String) {
        com.f.a.j.a(com.f.a.h.a(context).a(str).a(com.f.a.h.a.LENGTH_SHORT))
    }

    /**
     * Hides the soft keyboard before showing the snackbar, so it is not covered. Throws if the
     * fragment is detached, because context and activity are force-unwrapped.
     */
    fun show2(fragment: Fragment, str: String) {
        val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.activity!!.window.decorView.windowToken, 0)
        com.f.a.j.a(com.f.a.h.a(fragment.context).a(str).a(com.f.a.h.a.LENGTH_SHORT))
    }

    /**
     * Same as the String form, but takes a string resource id.
     */
    fun show2(fragment: Fragment, str: Int) {
        val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.activity!!.window.decorView.windowToken, 0)
        com.f.a.j.a(com.f.a.h.a(fragment.context).a(str).a(com.f.a.h.a.LENGTH_SHORT))
    }

}
