package com.norrevo.view;

import a.a.c.c_2;

import android.app.Activity;

public interface RequestView {
    void addDisposable(c_2 disposable);
    void removeDisposable(c_2 disposable);
    void showError(String msg, int code);
    void hideLoading();
    void showLoading();
    void showContent();
    void showEmptyState();
    Activity getActivity();
}
