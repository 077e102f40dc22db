/*
 * Shows a list of StonePictureModel images full screen in a swipeable pager, starting at a
 * position given by the launching Intent. onCreate does its steps in a set order. It sets the
 * window flags and hides the title bar, looks up the ViewPager, and reads the extras. Only then
 * does it build the adapter, so the adapter gets the list from the Intent rather than the empty
 * default.
 */
package com.calnorel.jianwei.module.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.base.BaseActivity;
import com.calnorel.jianwei.model.StonePictureModel;
import com.calnorel.jianwei.ui.adapter.StonePicturePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */
public class ImagePreviewActivity extends BaseActivity {

    public static final String EXTRA_SELECT_IMAGES = "BUNDLE_KEY_SELECT_IMAGES";        // 图片列表
    public static final String EXTRA_SELECT_INDEX = "BUNDLE_KEY_SELECT_INDEX";          // 当前显示下标

    private ViewPager viewPager;    // 预览图
    private TextView indicator;     // 下标指示器
    private List<StonePictureModel> images = new ArrayList<>(); // 需要预览的图片
    private int selectIndex = 0;    // 当前显示下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 隐藏标题栏
        getTitleBar().hide();

        // 查找View
        initViews();

        // 读取传递过来的图片等数据
        readIntentExtras();

        // 设置适配器
        viewPager.setAdapter(new StonePicturePagerAdapter(getApplicationContext(), images));

        // 跳转position
        if (null != images && (images.size() + 1) > selectIndex) {
            viewPager.setCurrentItem(selectIndex);
        }
    }

    /**
     * 读取传递过来的图片等数据
     */
    private void readIntentExtras(){
        // Unchecked cast of the serialized extra. If the extra is missing this yields null and
        // replaces the empty default list, which is why onCreate tests images for null before
        // moving to a position.
        images = (List<StonePictureModel>) getIntent().getSerializableExtra(EXTRA_SELECT_IMAGES);
        // Falls back to the first page (index 0) when no index was passed.
        selectIndex = getIntent().getIntExtra(EXTRA_SELECT_INDEX, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_vp;
    }

    /**
     * 查找View
     */
    private void initViews() {
        // R.id.vp must exist in the layout named by getLayoutId, or viewPager stays null and
        // setAdapter in onCreate throws.
        viewPager = findViewById(R.id.vp);
    }
}
