/*
 * Starts picking images from the gallery or the camera through the TakePhoto library, using a
 * picker obtained from a BaseBindFragment. Both entry points follow the same order: take the
 * picker from the fragment, set compression from the screen size, set picker options, then start
 * the request. Results are delivered through the picker, not through this class.
 */
package com.calnorel.jianwei.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.Display;

import com.calnorel.jianwei.base.BaseBindFragment;
import com.calnorel.jianwei.model.SimplePictureModel;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper {
    static ImagePickerHelper instance;
    /**
     * Set only when the fragment passed in is a BaseBindFragment; otherwise the picker from an
     * earlier call is reused, and with none stored initPicker fails on null.
     */
    private TakePhoto picker;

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
            picker = ((BaseBindFragment) fragment).takePhoto();
        }

        initPicker(fragment.getActivity());

        // Options are applied after compression is configured and before the request starts.
        applyConfig(picker);

        picker.onPickMultiple(requestCode);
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
        // The file name is the current time in milliseconds plus .jpg, e.g. 1234567890123.jpg,
        // inside the DCIM directory from StorageUtils.
        File file = new File(dir, filename);
        // Creates the directory when missing so the camera has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // File Uri handed to the picker as the place where the captured photo is written.
        Uri resultUri = Uri.fromFile(file);

        initPicker(fragment.getActivity());

        applyConfig(picker);

        picker.onPickFromCapture(resultUri);
    }

    // 按屏幕尺寸配置压缩参数
    private void initPicker(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Caps output at 2 * 1024 * 1024 = 2097152 bytes, with a pixel limit equal to the longer
        // screen side, e.g. 1920 on a 1080x1920 screen.
        CompressConfig imageConfig = new CompressConfig.Builder()
                .setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(screenWidth < screenHeight ? screenHeight : screenWidth)
                .enableReserveRaw(false)
                .create();

        picker.onEnableCompress(imageConfig, true);
    }

    private void applyConfig(TakePhoto picker) {
        TakePhotoOptions.Builder configOpt = new TakePhotoOptions.Builder();
        // Uses the library's own gallery and turns on its image correction for every request.
        configOpt.setWithOwnGallery(true);
        configOpt.setCorrectImage(true);

        picker.setTakePhotoOptions(configOpt.create());
    }
}
