package com.calnorel.jianwei.base

/**
 * Presenter holding its view.
 */
abstract class BasePresenter<V>(val view: V) {
    private var viewAttached = true

    /**
     * Starts the presenter's loading; subclasses that load data override it.
     */
    open fun start() {}

    fun detachView() {
        // Nothing sets the flag back, so after this call ensureViewAttached never starts the
        // presenter again.
        viewAttached = false
    }

    /**
     * Called when the view is ready for data (first resume, reload): starts the presenter while
     * its view is attached.
     */
    fun ensureViewAttached() {
        if (viewAttached) start()
    }
}
