/*
 * Runs a two-step sign-up form that passes input to RegisterPresenter and reacts to its callbacks.
 * A step counter, mirrored into the binding's registerType, decides what the shared submit action
 * does: step 0 verifies the phone and code, and step 1 submits the full registration. Presenter
 * callbacks advance the step, start the code countdown, show validation snackbars or open the home
 * page.
 */
package com.calnorel.jianwei.module.register

import android.databinding.DataBindingUtil
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.RegisterBinding
import com.calnorel.jianwei.module.home.HomePageActivity
import com.calnorel.jianwei.util.SnackBarUtils

class RegisterFragment : BaseBindFragment<RegisterBinding, RegisterContract.Presenter>(), RegisterContract.View {

    /**
     * Current form stage: 0 until the code is verified, then 1; nothing here sets it back to 0.
     */
    private var step: Int = 0

    override fun validCodeSuccess() {
        // Advancing only in this callback, not in register, means a failed code check leaves the
        // form on step 0; the binding update pushes the new stage to the layout.
        step = 1
        mBinding.registerType = step
    }

    override fun getCodeSuccess() {
        // Starts the send-code countdown once the server confirms the SMS was sent.
        mBinding.sendCodeText.startCountDown()
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_send_sms_success)
    }

    override fun initView(root: View?) {
        super.initView(root)
        mBinding = DataBindingUtil.bind(root)
    }

    override fun initData() {
        super.initData()
        mBinding.registerType = step
        // Binds this fragment into the layout and then creates the presenter, which registers
        // itself with this view in its constructor.
        mBinding.fragment = this
        presenter = RegisterPresenter(this)
    }

    override fun success() {
        SnackBarUtils.showResMessage(context!!, R.string.snack_register_success)
        openActivity(HomePageActivity::class.java)
    }

    override fun showPhoneEmpty() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_empty)
    }

    override fun showPhoneError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_error)
    }

    override fun showCodeEmpty() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_code_empty)
    }

    override fun showPwdEmpty() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_pwd_empty)
    }

    override fun showPwdError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_pwd_error)
    }

    override fun showCodeCheckError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_code_error)
    }


    override fun getLayoutId(): Int {
        return R.layout.fg_register
    }

    fun register(v: View) {
        // Step 0 checks the SMS code against the phone; step 1 sends the passwords together with
        // the same code again.
        if (step == 0)
            presenter?.getToken(mBinding.codeEdit.getText(), mBinding.phoneEdit.getText())
        if (step == 1)
            presenter?.register(mBinding.phoneEdit.getText(), mBinding.pwdEdit.getText(),
                    mBinding.pwdConfirmEdit.getText(), mBinding.codeEdit.getText())
    }


    fun getCode(v: View) {
        presenter?.getCode(mBinding.phoneEdit.getText())
    }
}
