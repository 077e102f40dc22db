/*
 * Base for screens that share one toolbar layout: onCreate sets the common frame, tints the status
 * bar, inflates the subclass layout into it and then calls initView. Screen changes started or
 * finished from here play matching slide animations.
 */
package com.calnorel.jianwei.base

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.RelativeLayout
import com.calnorel.jianwei.R
import com.calnorel.jianwei.ui.TitleBar

abstract class BaseActivity : AppCompatActivity() {

    private var mToolbar : Toolbar? = null

    var rootView: View? = null

    private var mTitleBar: TitleBar? = null
    /**
     * Built on first access and then reused; mToolbar is set only in onCreate, so reading this
     * before onCreate has run throws.
     */
    val titleBar: TitleBar
        get() {
            if (mTitleBar == null) {
                mTitleBar = TitleBar(this, mToolbar!!)
            }
            return mTitleBar!!
        }

    abstract fun getLayoutId(): Int

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_base_toolbar)
        com.readystatesoftware.systembartint.SystemBarTintManager(this).setStatusBarTintResource(R.color.colorPrimaryDark)

        val contentView = findViewById<RelativeLayout>(R.id.rlContent)!!
        // Passing contentView as parent with attach false gives the layout RelativeLayout params,
        // and the addView below attaches it once.
        rootView = layoutInflater.inflate(getLayoutId(), contentView, false)
        // The toolbar is found before initView, so a subclass can use titleBar inside initView, as
        // LandingPageActivity does.
        mToolbar = findViewById(R.id.toolBar)
        contentView.addView(rootView)

        // Runs last, when rootView is attached and the toolbar is known.
        initView()
    }

    protected open fun initView() {

    }

    /**
     * The base version only delegates to findViewById; clearViewCache does nothing until a
     * subclass overrides both.
     */
    open fun findCachedView(id: Int): View? {
        return findViewById(id)
    }

    open fun clearViewCache() {}

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The enter slide applies to every plain start made through this class, as well as to starts
     * for a result.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.tl_in_left_to_right,
                R.anim.tl_out_right_to_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.tl_in_left_to_right,
                R.anim.tl_out_right_to_left)
    }

    /**
     * The closing slide runs in the opposite direction to the opening one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.tl_in_right_to_left,
                R.anim.tl_out_left_to_right)
    }
}
