/*
 * Form for a new type. save() passes the entered name to the presenter, which calls success() once
 * the request succeeds. success() then hands the name back to the host activity and closes it.
 */
package com.calnorel.jianwei.module.add

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.FgAddTypeBinding
import com.calnorel.jianwei.util.SnackBarUtils

class AddTypeFragment : BaseBindFragment<FgAddTypeBinding, AddTypeContract.Presenter>(), AddTypeContract.View {

    override fun getLayoutId(): Int {
        return R.layout.fg_add_type
    }

    override fun initData() {
        super.initData()
        mBinding.setFragment(this)
        // save() does nothing while presenter is null, so this must run before the save button can
        // work.
        this.presenter = AddTypePresenter(this)
    }

    override fun success() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_type_success)
        val intent = Intent()
        // The name is read from the field again here, so it is the text at success time, which may
        // differ from what save() sent.
        intent.putExtra("AddTypeFragment",mBinding.etName.text.toString())
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun save(v: View) {
        presenter?.create(mBinding.etName.text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
