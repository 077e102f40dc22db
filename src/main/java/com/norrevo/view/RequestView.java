/*
 * Contract a screen meets for network callbacks: it keeps request subscriptions, shows loading,
 * error, content or empty states, and provides its Activity.
 */
package com.norrevo.view;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

public interface RequestView {
    void addDisposable(Disposable disposable);
    void removeDisposable(Disposable disposable);
    void showError(String msg, int code);
    void hideLoading();
    void showLoading();
    void showContent();
    void showEmptyState();
    Activity getActivity();
}
