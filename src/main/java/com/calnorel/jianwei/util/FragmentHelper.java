/*
 * Static helpers for two fragment transactions: adding a fragment into a container, and showing a
 * dialog fragment. Each checks its arguments with Gson's internal precondition helper before
 * touching the FragmentManager.
 */
package com.calnorel.jianwei.util;

import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;

public class FragmentHelper {
    /**
     * 添加fragment
     * @param fragment 显示的fragment
     * @param containerId 目标容器
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId) {
        // Throws NullPointerException on a null argument before any transaction begins.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
        // Uses add rather than replace, so fragments already in the container stay and two calls
        // stack two fragments.
        fragmentTx.add(containerId, fragment);
        // 提交事务
        fragmentTx.commit();
    }

    /**
     * 显示提示框
     * @param dialogFragment 要显示的提示框
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialogFragment) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(dialogFragment);
        // The tag is the dialog's simple class name, so dialogs of the same class share one tag;
        // show commits the transaction itself.
        dialogFragment.show(fragmentManager.beginTransaction(), dialogFragment.getClass().getSimpleName());
    }
}
