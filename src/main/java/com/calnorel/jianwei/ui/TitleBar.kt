package com.calnorel.jianwei.ui

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import com.calnorel.jianwei.R

/**
 * The screen's title bar over the shared toolbar. The toolbar becomes the support action bar, so
 * fragments' options menus show on it; its back arrow finishes the activity directly, without
 * passing through the menu handlers as android.R.id.home.
 */
class TitleBar(private val activity: AppCompatActivity, private val toolbar: Toolbar) {

    init {
        activity.setSupportActionBar(toolbar)
        // Runs after setSupportActionBar, since supportActionBar is null until a toolbar is set.
        setBackEnabled(true)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }

    fun hide(): TitleBar {
        toolbar.visibility = View.GONE
        return this
    }

    fun show(): TitleBar {
        toolbar.visibility = View.VISIBLE
        return this
    }

    fun setTitle(resId: Int): TitleBar {
        return setTitleText(activity.getString(resId))
    }

    fun setTitleRes(resId: Int): TitleBar {
        // A second name for setTitle(resId); both end in setTitleText.
        return setTitle(resId)
    }

    fun setTitleText(text: String): TitleBar {
        // With no support action bar, the title is silently not set.
        activity.supportActionBar?.title = text
        return this
    }

    fun setBackEnabled(enabled: Boolean): TitleBar {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        return this
    }

    fun setBack(show: Boolean): TitleBar {
        return setBackEnabled(show)
    }

    /**
     * Shows the toolbar's text action (tvTitleAction) and makes it run the given listener.
     */
    fun setActionClickListener(listener: View.OnClickListener): TitleBar {
        // The toolbar layout must contain tvTitleAction; the non-null assertion throws otherwise.
        val action = toolbar.findViewById<View>(R.id.tvTitleAction)!!
        action.visibility = View.VISIBLE
        action.setOnClickListener(listener)
        return this
    }

    fun setRightClickListener(listener: View.OnClickListener): TitleBar {
        // Same as setActionClickListener, including making the action visible.
        return setActionClickListener(listener)
    }
}
