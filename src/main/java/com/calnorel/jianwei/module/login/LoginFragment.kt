/*
 * Shows the login form and passes its input to LoginPresenter. The presenter checks the input and
 * reports back through the show methods, each of which hides the keyboard and shows a string
 * resource in a snackbar, or through loginSuccess, which opens the home screen. Setting the
 * binding's fragment variable exposes login and reset to the bound layout. The options menu leads
 * to registration.
 */
package com.calnorel.jianwei.module.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.LoginBinding
import com.calnorel.jianwei.module.home.HomePageActivity
import com.calnorel.jianwei.module.register.RegisterActivity
import com.calnorel.jianwei.module.reset.ResetPwdActivity
import com.calnorel.jianwei.util.SnackBarUtils

class LoginFragment : BaseBindFragment<LoginBinding, LoginContract.Presenter>(), LoginContract.View {
    override fun getLayoutId(): Int {
        return R.layout.fg_login
    }

    override fun initView(root: View?) {
        super.initView(root)
        // Without this call, onCreateOptionsMenu is not invoked and the register menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun initData() {
        super.initData()
        // login reaches the presenter only through mPresenter, so while it is null a tap on login
        // does nothing.
        mPresenter = LoginPresenter(this)
        mBinding.fragment = this
        // Show or hide the password, keeping the cursor at its end
        mBinding.cbShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // When checked, the characters appear as typed. When unchecked, the password
                // transformation masks them again.
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
            } else {
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
            }
        }
    }

    override fun loginSuccess() {
        openActivity(HomePageActivity::class.java)
    }

    override fun showPhoneEmpty() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_empty)
    }

    override fun showPwdEmpty() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_pwd_empty)
    }

    override fun showPhoneError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_error)
    }

    override fun showPwdError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_pwd_error)
    }

    /**
     * The raw text of each field goes to the presenter unchanged. All checks for empty or
     * malformed input happen there.
     */
    fun login(v: View) {
        mPresenter?.let {
            it.login(
                    mBinding.etPhone.text,
                    mBinding.etPassword.text
            )
        }
    }

    fun reset(v: View) {
        openActivity(ResetPwdActivity::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_login, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any item, whatever its id, opens registration and finishes the hosting activity.
        openActivity(RegisterActivity::class.java)
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }
}
