/*
 * Base observer for requests that return RxHttpResponse. It gives its subscription to a weakly
 * held view, hides loading, and then calls onSuccess or shows the server's message. Failures are
 * mapped to an error code. The view may be collected at any time, so each step checks the
 * reference and does nothing visible when it is gone.
 */
package com.norrevo.network;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.norrevo.view.RequestView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;

public abstract class RxHttpCallback<T> implements Observer<RxHttpResponse<T>> {
    private WeakReference<RequestView> viewRef;
    private static final String TAG = NetworkConstants.TAG;

    public RxHttpCallback(RequestView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewRef.get() != null) {
            viewRef.get().addDisposable(d);
        }
    }

    @Override
    public void onNext(RxHttpResponse<T> response) {
        handleResponse(response);
    }

    public void handleResponse(RxHttpResponse<T> response) {
        if (viewRef.get() != null) {
            viewRef.get().hideLoading();
        }

        // A response with success false goes to showError with its own message and code, and
        // onSuccess is not called.
        if (response.success) {
            onSuccess(response);
        } else if (viewRef.get() != null) {
            viewRef.get().showError(response.message, response.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError: ");
        e.printStackTrace();
        if (viewRef.get() != null) {
            // -1 for any other failure, the HTTP status for HttpException, and 600 for
            // ConnectException.
            int errorCode = -1;
            if (e instanceof HttpException) {
                errorCode = ((HttpException) e).code();
                Log.d(TAG, "onError() called with: e = [" + errorCode + "]");
            } else if (e instanceof ConnectException) {
                errorCode = 600;
            }
            viewRef.get().hideLoading();
            viewRef.get().showError(e.getMessage(), errorCode);
        }
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete: ");
    }

    public abstract void onSuccess(RxHttpResponse<T> t);
}
