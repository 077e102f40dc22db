/*
 * Transformer applied to each request. It retries errors, subscribes on the io scheduler and
 * delivers on the main thread. On subscribe it checks the network, shows loading when asked, and
 * reports the result to onNetworkChecked.
 */
package com.norrevo.network;

import com.norrevo.view.RequestView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class RxProgressObserver<T> implements ObservableTransformer<RxHttpResponse<T>, RxHttpResponse<T>> {
    /**
     * Upstream is re-subscribed at most this many times after an error before the error reaches
     * the observer.
     */
    private final long retryCount = 3;
    private WeakReference<RequestView> viewRef;
    private boolean showLoading = true;

    public RxProgressObserver(RequestView view, boolean showLoading) {
        viewRef = new WeakReference<>(view);
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<RxHttpResponse<T>> apply(Observable<RxHttpResponse<T>> upstream) {
        return upstream.retry(retryCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> {
                    // The check does not cancel anything: with no network the request still runs,
                    // and only the loading indicator is skipped.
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

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void onNetworkChecked(boolean connect) {

    }
}
