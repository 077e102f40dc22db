/*
 * Collects phone, verification code and password for the reset flow and hands them to a
 * ResetPwdPresenter built in initData. Click handlers bound through the layout call the presenter,
 * which answers through the View callbacks here: input errors become snackbar messages, a sent
 * code starts the send button's countdown, and success closes the screen.
 */
package com.calnorel.jianwei.module.reset

import android.os.Handler
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.ResetPwdFragmentBinding
import com.calnorel.jianwei.util.SnackBarUtils

/**
 * 重置密码fragment
 */
class ResetPwdFragment : BaseBindFragment<ResetPwdFragmentBinding, ResetPwdContract.Presenter>(), ResetPwdContract.View {
    override fun getLayoutId(): Int {
        return R.layout.fg_reset_pwd
    }

    override fun initData() {
        super.initData()
        mBinding.handler = this
        // Until this runs, mPresenter is null and both click handlers do nothing.
        mPresenter = ResetPwdPresenter(this)
    }

    override fun showCodeError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_code_error)
    }

    override fun getCode() {
        mBinding.sendCodeButton.startCountDown()
    }

    override fun showPwdError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_pwd_error)
    }

    override fun showPhoneError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_error)
    }

    /**
     * Finishes the host activity 1500 ms after the message, skipping it if the fragment has been
     * detached by then.
     */
    override fun onSuccess() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_reset_success)
        // 自己手动关闭页面
        Handler().postDelayed({ if (activity != null) activity!!.finish() }, 1500)
    }

    fun getCode(v: View) {
        val presenter = mPresenter
        if (presenter != null) {
            val phone = mBinding.phoneEdit.text
            presenter.getCode(phone)
        }
    }

    fun reset(v: View) {
        val presenter = mPresenter
        if (presenter != null) {
            val phone = mBinding.phoneEdit.text
            val pwd = mBinding.pwdEdit.text
            val code = mBinding.codeEdit.text
            presenter.reset(phone, code, pwd)
        }
    }
}
