package com.calnorel.jianwei.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.Display;

import com.calnorel.jianwei.base.BaseBindFragment;
import com.calnorel.jianwei.model.SimplePictureModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One lazily created shared helper; picker is replaced on each pick call by the fragment's own
 * instance.
 */
public class ImagePickerHelper {
    /**
     * Lazy creation is unsynchronized, so it assumes calls only from the main thread.
     */
    static ImagePickerHelper instance;
    private com.d.a.a.a_2 picker;

    public static final String IMAGE_PREFIX = "IMG_";
    public static final String JPG_EXTENSION = ".jpg";

    public static ImagePickerHelper getInstance() {
        if (instance == null) {
            instance = new ImagePickerHelper();
        }
        return instance;
    }
    private static List<SimplePictureModel> pictures = new ArrayList<>();
    private static List<SimplePictureModel> selectedPictures;
    private static int maxCount = 1;
    private static String lastPhotoPath = null;

    /**
     * 选图，单选或者多选
     * @param fragment 目的fragment
     * @param requestCode 请求码
     */
    public void pickImage(Fragment fragment, int requestCode) {
        // 检查是否为BaseBindFragment
        if (fragment instanceof BaseBindFragment) {
            // For a fragment that is not a BaseBindFragment picker keeps its previous value, which
            // is null on first use and then fails in initPicker.
            picker = ((BaseBindFragment) fragment).takePhoto();
        }

        initPicker(fragment.getActivity());

        applyConfig(picker);

        // The picker is configured with compression first, then options, then started;
        // configuration must precede this call.
        picker.a(requestCode);
    }

    /**
     * 拍照
     * @param fragment 目的fragment
     */
    public void takePhoto(Fragment fragment) {
        // 检查是否为BaseBindFragment
        if (fragment instanceof BaseBindFragment) {
            picker = ((BaseBindFragment) fragment).takePhoto();
        }

        // 指定路径
        File dir = StorageUtils.getDirectory(fragment.getActivity(), Environment.DIRECTORY_DCIM);
        // 指定文件名
        String filename = System.currentTimeMillis() + JPG_EXTENSION;
        // The file name is the current millisecond time, so two shots in the same millisecond
        // would share a file.
        File file = new File(dir, filename);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri resultUri = Uri.fromFile(file);

        initPicker(fragment.getActivity());

        applyConfig(picker);

        picker.a(resultUri);
    }

    // 按屏幕尺寸配置压缩参数
    private void initPicker(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Deprecated Display size calls; the longer side is used below so the limit holds in
        // either orientation.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Compression caps the file at 2 MB, 2 * 1024 * 1024 = 2097152 bytes, and the longer edge
        // at the screen's longer side, e.g. 1920 on a 1080x1920 screen.
        com.d.a.b.a_2 imageConfig = new com.d.a.b.a_2.a_3()
                .a(2 * 1024 * 1024)
                .b(screenWidth < screenHeight ? screenHeight : screenWidth)
                .c(false)
                .a();

        picker.a(imageConfig, true);
    }

    private void applyConfig(com.d.a.a.a_2 picker) {
        com.d.a.c.j.a_2 configOpt = new com.d.a.c.j.a_2();
        configOpt.a(true);
        configOpt.b(true);

        picker.a(configOpt.a());
    }
}
