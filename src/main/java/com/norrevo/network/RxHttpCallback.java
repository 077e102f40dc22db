package com.norrevo.network;

import a.a.ae;

import android.util.Log;

import com.norrevo.view.RequestView;

import java.lang.ref.WeakReference;
import java.net.ConnectException;

public abstract class RxHttpCallback<T> implements ae<RxHttpResponse<T>> {
    private WeakReference<RequestView> viewRef;
    private static final String TAG = NetworkConstants.TAG;

    public RxHttpCallback(RequestView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void a(a.a.c.c_2 d) {
        if (viewRef.get() != null) {
            viewRef.get().addDisposable(d);
        }
    }

    @Override
    public void a_(RxHttpResponse<T> response) {
        handleResponse(response);
    }

    public void handleResponse(RxHttpResponse<T> response) {
        if (viewRef.get() != null) {
            viewRef.get().hideLoading();
        }

        if (response.success) {
            onSuccess(response);
        } else if (viewRef.get() != null) {
            viewRef.get().showError(response.message, response.code);
        }
    }

    @Override
    public void a(Throwable e) {
        Log.d(NetworkConstants.TAG, "onError: ");
        com.b.a.a.a.a.a.a_2.b(e);
        if (viewRef.get() != null) {
            int errorCode = -1;
            if (e instanceof com.c.a.a.a.c_2) {
                errorCode = ((com.c.a.a.a.c_2) e).a();
                Log.d(TAG, "onError() called with: e = [" + ((com.c.a.a.a.c_2) e).a() + "]");
            } else if (e instanceof ConnectException) {
                errorCode = 600;
            }
            viewRef.get().hideLoading();
            viewRef.get().showError(e.getMessage(), errorCode);
        }
    }

    @Override
    public void I_() {
        Log.d(TAG, "onComplete: ");
    }

    public abstract void onSuccess(RxHttpResponse<T> t);
}
