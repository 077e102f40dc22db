/*
 * Base for fragments built on a data-binding layout. After BaseFragment's initView it binds the
 * root view into mBinding. It also forwards onCreate, onSaveInstanceState and onActivityResult to
 * one TakePhoto instance created on first use. presenter reads and writes BaseFragment's
 * mPresenter.
 */
package com.calnorel.jianwei.base

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.model.TResult

/**
 * Fragment bound to its layout's binding class; it also owns the TakePhoto instance whose results
 * come back through takeSuccess.
 */
abstract class BaseBindFragment<B : ViewDataBinding, P : BasePresenter<*>> : BaseFragment<P>(), TakePhoto.TakeResultListener {

    /**
     * Set only in initView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B

    val binding: B
        get() = mBinding

    var presenter: P?
        get() = mPresenter
        @JvmName("setBindPresenter")
        set(value) {
            mPresenter = value
        }

    private var mTakePhoto: TakePhoto? = null

    override fun initView(root: View?) {
        super.initView(root)
        // Runs after super.initView, so root must already be the inflated binding layout whose tag
        // DataBindingUtil resolves.
        mBinding = DataBindingUtil.bind(root)
    }

    fun openActivity(cls: Class<*>) {
        startActivity(cls)
    }

    fun takePhoto(): TakePhoto {
        if (mTakePhoto == null) {
            mTakePhoto = TakePhotoImpl(this, this)
        }
        return mTakePhoto!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takePhoto().onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        takePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto sees the result first and reports through takeSuccess, takeFail or takeCancel,
        // which are empty here for subclasses to override.
        takePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun takeSuccess(result: TResult) {}

    override fun takeFail(result: TResult?, msg: String?) {}

    override fun takeCancel() {}
}
