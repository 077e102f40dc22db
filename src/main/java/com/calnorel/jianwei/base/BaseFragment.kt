/*
 * Wraps each subclass's layout in a shared frame with a content area and an empty-state layout,
 * and reuses that root on later onCreateView calls. Only the first inflation runs initView and
 * then initData, so subclass views exist before data setup starts. The dialog and empty layout
 * built here show loading, errors and empty states. Disposables collect in one list that onDestroy
 * clears before detaching the presenter.
 */
package com.calnorel.jianwei.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.calnorel.jianwei.R
import com.calnorel.jianwei.module.login.LoginActivity
import com.calnorel.jianwei.util.SnackBarUtils
import com.fenvobex.emptylayout.EmptyLayout
import com.fenvobex.emptylayout.LoadingDialog
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.ListCompositeDisposable

abstract class BaseFragment<Presenter : BasePresenter<*>> : Fragment(), BaseView<Presenter> {

    override fun getHostActivity(): Activity? {
        return activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mRoot outlives onDestroyView and is reset only in onDestroy, so a fragment returning
        // from the back stack skips inflation, initView and initData and keeps its old views.
        if (mRoot == null) {
            mInflater = inflater
            mRoot = inflater.inflate(R.layout.layout_base, container, false)
            mContent = mRoot?.findViewById(R.id.rlContent)
            mEmptyLayout = mRoot?.findViewById(R.id.emptyLayout)
            // mContent is passed only for layout params; addView then places the subclass layout
            // inside the content area.
            val view = inflater.inflate(getLayoutId(), mContent, false)
            mContent?.addView(view)
            initView(view)
            initData()
        } else {
            // the cached root is still attached to the previous container
            val parent = mRoot!!.parent
            if (parent != null) {
                parent as ViewGroup
                parent.removeView(mRoot)
            }
        }
        return mRoot
    }

    abstract override fun getLayoutId(): Int

    /**
     * An override that skips super leaves mDialogLayout null until showLoading creates it lazily.
     */
    protected open fun initView(root: View?) {
        mDialogLayout = LoadingDialog(context)
    }

    protected open fun initData() {}

    override fun setPresenter(presenter: Presenter) {
        mPresenter = presenter
    }

    override fun hideLoading() {
        mDialogLayout?.dismiss()
        // hideLoading runs before every error branch so a dialog left by showLoading never stays
        // on screen over the error.
        mEmptyLayout?.setState(EmptyLayout.STATE_HIDDEN)
    }

    override fun showError(message: String?, code: Int) {
        hideLoading()
        // Only -2 differs from the default snackbar path: it shows the no-data state, whose action
        // button opens LoginActivity and finishes the host activity.
        when (code) {
            2, 2000 ->
                SnackBarUtils.hideKeyboardAndShowMessage(this, message!!)

            -2 -> {
                /*未登录*/
                mEmptyLayout?.setState(EmptyLayout.STATE_NO_DATA)
                mEmptyLayout?.setOnActionClickListener {
                    startActivity(LoginActivity::class.java)
                    activity?.finish()
                }
            }
            else -> SnackBarUtils.hideKeyboardAndShowMessage(this, message!!)
        }
    }

    override fun showEmpty() {
        mEmptyLayout?.setState(EmptyLayout.STATE_EMPTY)
    }

    override fun showEmptyState() {
        showEmpty()
    }

    override fun showContent() {
        hideLoading()
    }

    override fun showLoading() {
        if (mDialogLayout == null)
            mDialogLayout = LoadingDialog(context)
        mDialogLayout?.show()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Runs after super.startActivity so the slide animation replaces the default transition;
        // both startActivity(Class) overloads end here.
        activity!!.overridePendingTransition(
                R.anim.tl_in_left_to_right, R.anim.tl_out_right_to_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode, null)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        activity!!.overridePendingTransition(R.anim.tl_in_left_to_right, R.anim.tl_out_right_to_left)
    }

    override fun addDisposable(disposable: Disposable?) {
        // A disposable stays here until removeDisposable, clear or onDestroy; clear disposes
        // everything the list holds.
        mListDisposable.add(disposable)
    }

    override fun removeDisposable(disposable: Disposable?) {
        mListDisposable.remove(disposable)
    }

    override fun clear() {
        mListDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are disposed before the presenter detaches its view.
        clear()
        mPresenter?.detachView()
        mRoot = null
    }

    fun startActivity(target: Class<*>) {
        startActivity(target, null)
    }

    fun startActivity(target: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, target)
        if (bundle != null) {
            // The bundle goes in as one nested extra under BUNDLE_TAG, so the started activity
            // reads it with getBundleExtra(BUNDLE_TAG), not from its top-level extras.
            intent.putExtra(BUNDLE_TAG, bundle)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun <V : View> findView(id: Int): V? {
        return mRoot?.findViewById(id)
    }

    /**
     * The default does no caching and searches the cached root, so it returns null before the
     * first onCreateView.
     */
    open fun findCachedView(id: Int): View? {
        return findView(id)
    }

    open fun clearViewCache() {}

    private var mRoot: View? = null
    protected var mInflater: LayoutInflater? = null
    private var mDialogLayout: LoadingDialog? = null
    protected var mEmptyLayout: EmptyLayout? = null
    protected var mContent: RelativeLayout? = null
    private var hasInit = false
    @JvmField
    protected var mPresenter: Presenter? = null
    private var mListDisposable = ListCompositeDisposable()
    val BUNDLE_TAG = "BUNDLE_TAG"

}
