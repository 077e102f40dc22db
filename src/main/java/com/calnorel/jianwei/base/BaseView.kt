package com.calnorel.jianwei.base

import android.app.Activity
import com.norrevo.view.RequestView

/**
 * View side of a contract: the screen a presenter drives. It is a RequestView, so presenters hand
 * it to RxProgressObserver and RxHttpCallback directly.
 */
interface BaseView<P> : RequestView {
    /**
     * Nullable, so callers must handle a view that has no activity.
     */
    fun getHostActivity(): Activity?

    fun getLayoutId(): Int

    fun setPresenter(presenter: P)

    /**
     * Shown for an empty result, which is different from clear.
     */
    fun showEmpty()

    fun clear()
}
