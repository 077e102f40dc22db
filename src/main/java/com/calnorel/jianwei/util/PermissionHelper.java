package com.calnorel.jianwei.util;

import com.calnorel.jianwei.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 权限申请助手
 */
public class PermissionHelper {

    /**
     * Only the most recent host is kept; a new request replaces the reference used by release.
     */
    private static WeakReference<BaseView> hostRef;

    /**
     * 申请权限
     *
     * @param permissions 申请的权限
     * @param callback 申请权限的回调
     */
    public static void requestPermissions(BaseView host, PermissionCallback callback, String... permissions) {
        // A new request overwrites the host kept for release; callbacks still pending from an
        // earlier call keep their own host.
        hostRef = new WeakReference<>(host);
        RxPermissions rxPermissions = new RxPermissions(hostRef.get().getHostActivity());
        Disposable disposable = rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        callback.onGranted();
                    } else {
                        // On denial this asks whether a rationale should be shown; either answer
                        // leaves the permission denied, so both map to onRequestDenied.
                        Disposable rationaleDisposable = rxPermissions.shouldShowRequestPermissionRationale(host.getHostActivity(), permissions)
                                .subscribe(showRationale -> callback.onRequestDenied());
                        host.addDisposable(rationaleDisposable);
                    }
                });
        // The subscription is tied to the host so clearing the host disposes it.
        hostRef.get().addDisposable(disposable);
    }

    /**
     * 释放
     */
    public static void release(){
        // Does nothing once the host has been collected, leaving its disposables uncleared.
        if (hostRef != null && hostRef.get() != null) {
            hostRef.get().clear();
            hostRef.clear();
        }
    }

    public interface PermissionCallback{
        /**
         * 申请已授权
         */
        void onGranted();

        /**
         * 再次申请后被授权
         */
        default void onRequestGranted(){}

        /**
         * 再次申请后被拒绝
         */
        default void onRequestDenied(){}
    }
}
