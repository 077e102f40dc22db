// Stand-in for TakePhoto (com.jph.takephoto), which is not served: a plain camera and gallery that hand back a generated picture.
package com.jph.takephoto.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * There is no camera or gallery to open: the camera writes a generated JPEG into the file it is
 * given, the gallery "picks" one it writes into the app's cache. The listener hears of it on the
 * main thread, as after the camera or gallery screen closed. With compression on, the picture is
 * already within the limits, so its compressed path is the file itself.
 */
public class TakePhotoImpl implements TakePhoto {
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        deliver(new File(fragment.getContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        deliver(new File(outPutUri.getPath()));
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void deliver(final File file) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = file.getAbsolutePath();
                TResult result = new TResult(Collections.singletonList(new TImage(path, compressConfig != null ? path : null)));
                try {
                    writePicture(file);
                } catch (IOException e) {
                    listener.takeFail(result, e.getMessage());
                    return;
                }
                listener.takeSuccess(result);
            }
        });
    }

    /** A 640x480 JPEG: an oval stone on a plain ground, its colours taken from the clock. */
    private static void writePicture(File file) throws IOException {
        long now = System.currentTimeMillis();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200 + (int) (now % 50), 200, 190));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb((int) (now % 160), (int) (now / 7 % 160), 110));
        canvas.drawOval(120, 100, 520, 380, paint);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bitmap.recycle();
    }
}
