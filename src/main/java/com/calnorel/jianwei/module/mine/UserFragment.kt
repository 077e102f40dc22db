/*
 * Shows the account screen through data binding, where the layout calls this fragment's public
 * View-taking methods for login, registration, logout and navigation. On each resume, a logged-in
 * user is first drawn from the stored copy. UserPresenter then fetches fresh data, and its success
 * callback redraws the screen through fillUI. Logging out clears stored preferences only after the
 * confirm dialog is accepted.
 */
package com.calnorel.jianwei.module.mine

import android.text.TextUtils
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.FgUserBinding
import com.calnorel.jianwei.model.UserModel
import com.calnorel.jianwei.module.about.AboutUsActivity
import com.calnorel.jianwei.module.info.UserInfoActivity
import com.calnorel.jianwei.module.login.LoginActivity
import com.calnorel.jianwei.module.register.RegisterActivity
import com.calnorel.jianwei.ui.dialog.ConfirmDialog
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.FragmentHelper

class UserFragment : BaseBindFragment<FgUserBinding, UserContract.Presenter>(), UserContract.View {


    override fun success(user: UserModel) {
        fillUI(user)
    }

    override fun getLayoutId() = R.layout.fg_user
    override fun initView(root: View?) {
        super.initView(root)

        // The layout reads this fragment to wire its click handlers, and loggedIn is set only
        // here, not in onResume.
        binding.fragment = this
        binding.loggedIn = SPUtil.getInstance().isLoggedIn

    }

    //去登录
    fun goLogin(v: View) {
        openActivity(LoginActivity::class.java)
        // Finishing the host activity means the login screen replaces this one instead of sitting
        // on top of it.
        activity?.finish()
    }

    //去注册
    fun goRegister(v: View) {
        openActivity(RegisterActivity::class.java)
        activity?.finish()
    }

    //退出登录
    fun logout(v: View) {
        val dialog = ConfirmDialog()
        dialog.setOnConfirmClickListener(object : ConfirmDialog.OnConfirmClickListener {
            override fun onCancel(view: View?) {

            }

            override fun onConfirm(view: View?) {
                // Clears the stored preferences before opening login and finishing the host.
                SPUtil.getInstance().clear()
                openActivity(LoginActivity::class.java)
                activity?.finish()
            }

        })
        dialog.setContentResId(R.string.dialog_log_out)
        FragmentHelper.showDialog(childFragmentManager, dialog)
    }

    //去编辑用户信息
    fun goUserInfo(v: View) {
        // When not logged in, the tap does nothing.
        if (SPUtil.getInstance().isLoggedIn) {
            openActivity(UserInfoActivity::class.java)
        }

    }

    //去我的关注
    fun goAttention(v: View) {
        openActivity(AttentionActivity::class.java)
    }

    //去关于我们
    fun goAbout(v: View) {
        openActivity(AboutUsActivity::class.java)
    }

    override fun initData() {
        super.initData()
        // Building the presenter also registers it on this view, because UserPresenter's init
        // block calls setPresenter.
        mPresenter = UserPresenter(this)
    }


    override fun onResume() {
        super.onResume()
        if (SPUtil.getInstance().isLoggedIn) {
            // Draws the stored user at once, so the screen is filled before the network reply
            // arrives.
            fillUI(SPUtil.getInstance().user)
        }
        if (SPUtil.getInstance().isLoggedIn) {
            // Asks the server for a refresh, and the reply comes back through success into fillUI.
            mPresenter?.getUserInfo()
        }
    }

    /**
     * 填充界面
     */
    private fun fillUI(userModel: UserModel) {
        // Empty text fields fall back to the default string, but province falls back to empty
        // instead.
        if (TextUtils.isEmpty(userModel.shopName)) {
            userModel.shopName = getString(R.string.string_default)
        }
        if (TextUtils.isEmpty(userModel.mobile)) {
            userModel.mobile = getString(R.string.string_default)
        }
        if (TextUtils.isEmpty(userModel.province)) {
            userModel.province = ""
        }
        if (TextUtils.isEmpty(userModel.city)) {
            userModel.city = getString(R.string.string_default)
        }
        if (TextUtils.isEmpty(userModel.address)) {
            userModel.address = getString(R.string.string_default)
        }

        // A city that already holds its province (a municipality) is shown alone.
        if (userModel.city?.indexOf(userModel.province!!) != -1) {
            userModel.province = ""
        }
        binding.user = userModel
    }
}
