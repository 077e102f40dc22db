package com.norrevo.network;

import a.a.ac;
import a.a.ad;
import a.a.y;

import com.norrevo.view.RequestView;

import java.lang.ref.WeakReference;

public class RxProgressObserver<T> implements ad<RxHttpResponse<T>, RxHttpResponse<T>> {
    private final long delaySeconds = 3;
    private WeakReference<RequestView> viewRef;
    private boolean showLoading = true;

    public RxProgressObserver(RequestView view, boolean showLoading) {
        viewRef = new WeakReference<>(view);
        this.showLoading = showLoading;
    }

    @Override
    public ac a(y upstream) {
        return upstream.d(delaySeconds)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.a_2.b())
                .h(o -> {
                    if (NetworkUtils.isNetworkAvailable(viewRef.get().getActivity().getApplicationContext())) {
                        if (showLoading) {
                            viewRef.get().showLoading();
                        }
                        onNetworkChecked(true);
                    } else {
                        onNetworkChecked(false);
                    }
                });
    }

    protected void onNetworkChecked(boolean connect) {

    }
}
