package com.calnorel.jianwei.base

/**
 * Contract of a paged list: the presenter loads pages, the view shows the first page, appends
 * later ones and ends paging.
 */
interface BaseListContract {
    interface View<P, M> : BaseView<P> {
        /**
         * showItems puts the first page in place of what is shown; appendItems adds a later page
         * after it.
         */
        fun showItems(list: List<M>?)

        fun appendItems(list: List<M>?)

        /**
         * Called after the last page, so further loading can end.
         */
        fun showNoMore()

        fun onComplete()
    }

    /**
     * Not generic in the item type, so the view is held as a view of any items.
     */
    @Suppress("UNCHECKED_CAST")
    abstract class Presenter(view: View<*, *>) : BasePresenter<View<*, Any?>>(view as View<*, Any?>) {
        /**
         * Loads the first page again.
         */
        abstract fun onRefreshing()

        /**
         * Loads the next page.
         */
        abstract fun onLoadMore()
    }
}
