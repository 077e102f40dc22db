/*
 * Runs a form for listing a stone. It gathers price, size, quantity and description fields, a
 * colour and a line choice from radio groups, a variety picked on a search screen, and a grid of
 * pictures, and passes them all to the presenter's submitStone. The last argument of that call is
 * 1 for save or 0 for publish. For a picture, tapping a grid cell records its position and asks
 * for camera permission before offering a take-or-pick dialog; takeSuccess uploads the image and
 * onSuccess writes the returned file into that position. After a success callback, the options
 * menu appears, and choosing any item in it posts stoneState on EventBus and finishes the host
 * activity.
 */
package com.calnorel.jianwei.module.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.jph.takephoto.model.TResult
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.PublicStoneBinding
import com.calnorel.jianwei.model.FileModel
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.model.StonePictureModel
import com.calnorel.jianwei.model.StoneStates
import com.calnorel.jianwei.module.search.SearchTypeActivity
import com.calnorel.jianwei.ui.adapter.StonePicAdapter
import com.calnorel.jianwei.ui.dialog.TakePictureDialog
import com.calnorel.jianwei.util.FragmentHelper
import com.calnorel.jianwei.util.ImagePickerHelper
import com.calnorel.jianwei.util.PermissionHelper
import com.calnorel.jianwei.util.SnackBarUtils
import org.greenrobot.eventbus.EventBus

class PublicStoneFragment : BaseBindFragment<PublicStoneBinding, PublicStoneContract.Presenter>(), PublicStoneContract.View {
    override fun showDesError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_stone_des_error)
    }

    /**
     * Binds the loaded model and syncs the radio groups. The picture list is swapped for the
     * model's own list only when that list is non-empty; otherwise the grid keeps its current
     * pictures.
     */
    override fun onStoneLoaded(model: StoneModel?) {
        binding.stoneModel = model
        model?.stonePicInfoEntityList!!.let {
            if (!it.isEmpty()) {
                list = it as ArrayList
                adapter?.replaceItems(list)
            }
        }
        initRgs(model)
    }

    /**
     * With null, every button is unchecked and both cached choices are cleared afterwards, so they
     * end up null whatever the group listeners did. Otherwise each model string is compared with
     * the button labels, and a value that matches no label leaves that group as it was.
     */
    private fun initRgs(model: StoneModel?) {
        if (model == null) {
            binding.rbBlack.isChecked = false
            binding.rbGray.isChecked = false
            binding.rbOther.isChecked = false
            binding.rbWhite.isChecked = false
            binding.rbYellow.isChecked = false
            binding.rbXie.isChecked = false
            binding.rbHen.isChecked = false
            binding.rbLuan.isChecked = false
            stoneColor = null
            stoneLines = null
        } else {
            val color = model.stoneColor
            if (color == binding.rbBlack.text.toString()) {
                binding.rbBlack.isChecked = true
            } else if (color == binding.rbGray.text.toString()) {
                binding.rbGray.isChecked = true
            } else if (color == binding.rbOther.text.toString()) {
                binding.rbOther.isChecked = true
            } else if (color == binding.rbWhite.text.toString()) {
                binding.rbWhite.isChecked = true
            } else if (color == binding.rbYellow.text.toString()) {
                binding.rbYellow.isChecked = true
            }
            val lines = model.stoneLines
            if (lines == binding.rbXie.text.toString()) {
                binding.rbXie.isChecked = true
            } else if (lines == binding.rbHen.text.toString()) {
                binding.rbHen.isChecked = true
            } else if (lines == binding.rbLuan.text.toString()) {
                binding.rbLuan.isChecked = true
            }
        }
    }

    /**
     * Only takes effect once a success callback has called setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_stone_publish, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every menu item does the same thing: it posts the current stoneState (state 0 after publish,
     * 2 after save), then sets RESULT_OK and finishes the host activity.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        EventBus.getDefault().post(stoneState)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun showPictureError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_stone_picture_error)
    }

    override fun showStoneColorError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_stone_color_error)
    }

    override fun showVarietyNameError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_stone_name_error)
    }

    override fun showStoneLineError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_stone_line_error)
    }

    override fun showCurError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_cur_error)
    }

    override fun showPositiveError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_positive_error)
    }

    /**
     * Shows the success panel and the menu and records state 0. The continue button clears the
     * bound model, the radios and the pictures, then hides the panel and the menu again, so the
     * form is ready for a new entry.
     */
    override fun publishSuccess() {
        setHasOptionsMenu(true)
        binding.llSuccess.visibility = View.VISIBLE
        binding.tvStates.setText(R.string.c1_publish_success)
        binding.tvCon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.stoneModel = null
                initRgs(null)
                list?.clear()
                adapter?.replaceItems(list)
                binding.llSuccess.visibility = View.GONE
                setHasOptionsMenu(false)
            }

        })
        stoneState.setState(0)
    }

    /**
     * Works like publishSuccess but records state 2, and it switches the title to save_product
     * until the continue button restores title_publish.
     */
    override fun saveSuccess() {
        setHasOptionsMenu(true)
        binding.llSuccess.visibility = View.VISIBLE
        binding.tvStates.setText(R.string.tv_save_success)
        binding.tvCon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.stoneModel = null
                initRgs(null)
                list?.clear()
                adapter?.replaceItems(list)
                binding.llSuccess.visibility = View.GONE
                hostActivity?.titleBar?.setTitle(R.string.title_publish)
                setHasOptionsMenu(false)
            }

        })
        hostActivity?.titleBar?.setTitle(R.string.save_product)
        stoneState.setState(2)
    }

    /**
     * Set in initView by casting the activity, and used only to change the title bar.
     */
    var hostActivity: BaseActivity? = null
    /**
     * Label text of the checked colour button. It stays null until a button is chosen or after a
     * reset, and null is passed as is to submitStone.
     */
    private var stoneColor: CharSequence? = null
    private var stoneLines: CharSequence? = null
    private var adapter: StonePicAdapter? = null
    /**
     * Backs the picture grid. It is created empty in initView, can be replaced by the model's list
     * in onStoneLoaded, and is sent whole with every submit.
     */
    private var list: ArrayList<StonePictureModel>? = null
    var stoneState: StoneStates = StoneStates()
    /**
     * The uploaded file replaces the entry at the last tapped position with flag 0. For example,
     * tapping cell 2 sets index to 2, and the upload result then overwrites list[2] before the
     * grid is refreshed.
     */
    override fun onSuccess(fileModel: FileModel?) {
        val model = StonePictureModel()
        model.stonePicId = fileModel?.fileId
        model.picAdrr = fileModel?.filePath
        model.flag = 0
        list?.set(index, model)
        adapter?.replaceItems(list)
    }

    /**
     * Stays -1 until a grid cell is tapped.
     */
    private var index: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fg_public_stone
    }

    /**
     * Creates the list before the adapter so the adapter starts with an empty set of items.
     * Deleting removes the item at the given position and rebinds the whole list.
     */
    override fun initView(root: View?) {
        super.initView(root)
        list = arrayListOf()
        adapter = StonePicAdapter(context!!, R.layout.layout_item_stone_pic)
        adapter?.replaceItems(list)
        binding.cvPicture.adapter = adapter
        binding.fragment = this
        hostActivity = activity as BaseActivity?

        adapter?.setOnDeleteListener(
                object : StonePicAdapter.OnDeletePic {
                    override fun delete(position: Int) {
                        list?.removeAt(position)
                        adapter?.replaceItems(list!!)
                    }
                }
        )
    }

    /**
     * The presenter is created here, before any listener can call it, and ensureViewAttached runs
     * only after all listeners are in place.
     */
    override fun initData() {
        super.initData()
        mPresenter = PublicStonePresenter(this)
        binding.cvPicture.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Saved before the permission request, so the later upload result knows which cell
                // to fill.
                index = position
                PermissionHelper.requestPermissions(this@PublicStoneFragment, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        val dialog = TakePictureDialog()
                        dialog.setOnWayChoose(object : TakePictureDialog.OnWayChoose {
                            override fun onTake() {
                                ImagePickerHelper.getInstance().takePhoto(this@PublicStoneFragment)
                            }

                            override fun onPick() {
                                ImagePickerHelper.getInstance().pickImage(this@PublicStoneFragment, 1)
                            }
                        })
                        // The dialog is shown only after camera permission is granted; the chosen
                        // action then calls takePhoto, or pickImage with a count of 1.
                        FragmentHelper.showDialog(childFragmentManager,dialog)
                    }
                }, Manifest.permission.CAMERA)
            }
        }
        // Stores the label text, not the id, because submitStone and initRgs both work with the
        // visible text.
        binding.rgColor.setOnCheckedChangeListener { _, checkedId ->
            val rb: RadioButton = view!!.findViewById<RadioButton>(checkedId)!!
            stoneColor = rb.text
        }
        binding.rgLine.setOnCheckedChangeListener { _, checkedId ->
            val rb: RadioButton = view!!.findViewById<RadioButton>(checkedId)!!
            stoneLines = rb.text
        }
        mPresenter?.ensureViewAttached()

    }


    /**
     * Request code 4100 must match the check in onActivityResult.
     */
    fun goSearch(v: View) {
        startActivityForResult(Intent(context, SearchTypeActivity::class.java), 4100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result leaves the variety untouched. A missing KEY_TYPE extra
        // sets the text to null.
        if (requestCode == 4100 && resultCode == Activity.RESULT_OK) {
            binding.varietyText.text = data?.getStringExtra("KEY_TYPE")
        }
    }

    /**
     * Only the compressed path is uploaded; the presenter's reply arrives in onSuccess.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        mPresenter?.let {
            it.uploadPicture(result.image.compressPath)
        }
    }

    /**
     * Sends the raw field text together with the cached colour and line choices and flag 1,
     * meaning save.
     */
    fun save(v: View) {
        mPresenter?.let {
            it.submitStone(
                    binding.priceEdit.text,
                    binding.curPriceEdit.text,
                    binding.lengthEdit.text,
                    binding.widthEdit.text,
                    binding.heightEdit.text,
                    binding.quantityEdit.text,
                    binding.descEdit.text,
                    stoneColor,
                    stoneLines,
                    binding.varietyText.text,
                    list!!
                    , 1
            )
        }
    }


    /**
     * Identical to save except for flag 0, meaning publish.
     */
    fun publish(v: View) {
        mPresenter?.let {
            it.submitStone(
                    binding.priceEdit.text,
                    binding.curPriceEdit.text,
                    binding.lengthEdit.text,
                    binding.widthEdit.text,
                    binding.heightEdit.text,
                    binding.quantityEdit.text,
                    binding.descEdit.text,
                    stoneColor,
                    stoneLines,
                    binding.varietyText.text,
                    list!!
                    , 0
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
