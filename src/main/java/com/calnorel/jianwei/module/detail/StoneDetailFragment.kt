/*
 * Shows one stone listing: the loaded StoneModel is bound to the layout, a ViewPager pages through
 * its pictures with a "current/total" counter, and the price gets a smaller currency sign.
 * initData reads the "Stone" intent extra into key and builds the picture list, adapter and
 * presenter; presenter.start() in onResume loads data that comes back through onSuccess. Layout
 * click handlers either call the presenter (follow, sale state) or open dial, edit, preview and
 * share screens. Every StoneStates event on the bus, including the one this fragment posts after a
 * state change, finishes the host activity.
 */
package com.calnorel.jianwei.module.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.support.v4.view.ViewPager
import android.text.SpannableString
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.core.Keys
import com.calnorel.jianwei.databinding.ProductDetailBinding
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.model.StonePictureModel
import com.calnorel.jianwei.model.StoneStates
import com.calnorel.jianwei.module.common.ImagePreviewActivity
import com.calnorel.jianwei.module.publish.PublicStoneActivity
import com.calnorel.jianwei.ui.adapter.StoneDetailPictureAdapter
import com.calnorel.jianwei.ui.dialog.ShareDialog
import com.calnorel.jianwei.util.AppPreferences
import com.calnorel.jianwei.util.DimenUtils
import com.calnorel.jianwei.util.FragmentHelper
import com.calnorel.jianwei.util.SnackBarUtils
import com.calnorel.jianwei.util.SpanHelper
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoneDetailFragment : BaseBindFragment<ProductDetailBinding, StoneDetailContract.Presenter>(),
        StoneDetailContract.View {

    /**
     * Position of the selected picture page, updated by onPageSelected and used as the start index
     * when a picture is tapped.
     */
    var index = 0
    var data: StoneModel? = null
    var adapter: StoneDetailPictureAdapter? = null
    /**
     * The adapter holds this same list, so onSuccess refills it in place rather than replacing it.
     */
    var list: ArrayList<StonePictureModel>? = null
    /**
     * Stays -1 until initData, which sets it to the intent extra or to 0 when the extra is absent.
     */
    private var key: Int = -1

    override fun updateSuccess(state: Int) {
        data?.state = state
        mBinding.stone = data
        // A state of -1 shows the taken-down message; any other value shows the put-up message.
        if (data?.state == -1) {
            SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_down_success)
        } else {
            SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_up_success)
        }

        // This fragment is itself subscribed, so pubStone runs and the activity closes after the
        // message.
        EventBus.getDefault().post(StoneStates())

    }

    override fun showNoLogin() {
        SnackBarUtils.showResMessage(context!!, R.string.snack_show_no_login)
    }

    override fun addFollow(message: String?) {
        SnackBarUtils.hideKeyboardAndShowMessage(this, message!!)
        // Toggles between 0 and 1: 0 becomes 1, and 1 becomes (1 + 1) % 2 = 0.
        data?.followState = (data?.followState!! + 1) % 2
        mBinding.stone = data
    }

    override fun onSuccess(data: StoneModel) {
        this.data = data
        mBinding.stone = data
        // For three pictures on the first page this reads "1/3"; with no list it reads "1/0" and
        // is hidden below.
        mBinding.idText.text = "${mBinding.vp.currentItem + 1}/${data.stonePicInfoEntityList?.size ?: 0}"
        // The share menu is enabled only when the state is 1 and key is 0.
        if (data.state == 1 && key == 0) {
            setHasOptionsMenu(true)
        }
        if (data.stonePicInfoEntityList != null && data.stonePicInfoEntityList!!.isNotEmpty()) {
            list?.clear()
            list?.addAll(data.stonePicInfoEntityList!!)
            adapter?.notifyDataSetChanged()
        } else {
            mBinding.idText.visibility = View.GONE
        }
        // 设置文字
        val spanStr = String.format(getString(R.string.string_money), data.stoneCurPrice)
        val spannableString = SpannableString(spanStr)
        //设置￥大小
        mBinding.priceText.text = SpanHelper.setSizeSpan(DimenUtils.spToPx(context, 12f),
                spanStr.indexOf("¥"), spanStr.indexOf("¥") + 1, spannableString)
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_product_detail
    }

    override fun initData() {
        super.initData()
        // A missing extra yields 0, which also drives the binding's viewMode.
        key = activity!!.intent.getIntExtra("Stone", 0)
        mBinding.viewMode = key
        mBinding.fragment = this
        list = ArrayList()
        adapter = StoneDetailPictureAdapter(list!!, context!!)
        mBinding.vp.adapter = adapter
        adapter?.setOnClickListener(View.OnClickListener {
            startPreview(index)
        })
        // The presenter is created here, so initData must run before start() is called in
        // onResume.
        presenter = StoneDetailPresenter(this)
        mBinding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                this@StoneDetailFragment.index = position
                // Keeps the counter in step with swipes, e.g. moving to the third page of five
                // gives "3/5".
                mBinding.idText.text = "${position + 1}/${data?.stonePicInfoEntityList!!.size}"
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the page refreshes after returning from other screens.
        presenter?.start()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (inflater != null) {
            inflater.inflate(R.menu.menu_stone_detail, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any menu item opens the share dialog.
        doShare()
        return super.onOptionsItemSelected(item)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // Assigning flags replaces the paint's existing flags, so anti-aliasing is switched back
        // on next.
        mBinding.moneyText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mBinding.moneyText.paint.isAntiAlias = true
    }

    fun onShareClick(v: View) {
        doShare()
    }

    private fun doShare() {
        val dialog = ShareDialog()
        dialog.data = data
        FragmentHelper.showDialog(childFragmentManager, dialog)
    }

    fun onFavourClick(v: View) {
        // Passes the current follow state; the result comes back through addFollow.
        presenter!!.addStoneFollow(data?.followState)
    }

    fun onCallClick(v: View) {
        // Not logged in shows a message and dials nothing.
        if (!AppPreferences.getInstance().isLoggedIn) {
            showNoLogin()
            return
        }
        // With no mobile number, the tap does nothing.
        if (!TextUtils.isEmpty(data?.mobile)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data?.mobile))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    fun onSaleStateClick(v: View) {
        // State 1 becomes -1; any other value, null included, becomes 1.
        val state = if (data?.state != 1) 1 else -1
        presenter?.updateStoneState(state)
    }

    fun onEditClick(v: View) {
        val intent = Intent(context, PublicStoneActivity::class.java)
        intent.putExtra("KEY_STONE_ID", data?.stoneId)
        // The result is handled in onActivityResult under the same request code.
        startActivityForResult(intent, Keys.REQUEST_CODE_MOD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Keys.REQUEST_CODE_MOD &&
                resultCode == Activity.RESULT_OK) {
            // Reloads only when the edit screen returned RESULT_OK.
            presenter?.start()
        }
    }

    private fun startPreview(index: Int) {
        // Nothing opens when there are no pictures.
        if (data?.stonePicInfoEntityList != null && data?.stonePicInfoEntityList!!.isNotEmpty()) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra(ImagePreviewActivity.EXTRA_SELECT_IMAGES, data?.stonePicInfoEntityList as Serializable)
            intent.putExtra(ImagePreviewActivity.EXTRA_SELECT_INDEX, index)
            startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pubStone(event: StoneStates) {
        // Runs for any StoneStates event, whoever posted it.
        activity?.finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
