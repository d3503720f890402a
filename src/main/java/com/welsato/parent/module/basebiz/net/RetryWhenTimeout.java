/*
 * A retryWhen handler for RxJava that retries only on timeouts, waiting a configured number of
 * seconds before each retry. Each upstream error increments mRetryCounter. If the counter still
 * indexes mRetryDelay and the error's final cause is a TimeoutException or SocketTimeoutException,
 * a timer of mRetryDelay[counter] seconds is returned, and its emission triggers resubscription.
 * Otherwise the original error is re-emitted, which ends retrying. The counter is never reset in
 * this class, so one instance allows at most mRetryDelay.length retries over its lifetime; with
 * {1, 2}, the first timeout waits 1 s, the second waits 2 s, and a third error passes through.
 */
package com.welsato.parent.module.basebiz.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWhenTimeout implements Function<Observable<Throwable>, ObservableSource<?>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    int[] mRetryDelay;
    /**
     * Starts at -1 so that the first increment yields index 0.
     */
    int mRetryCounter = -1;

    public RetryWhenTimeout(int[] mRetryDelay) {
        // A null or empty array becomes a single retry after 1 second; any other array is kept by
        // reference.
        if (mRetryDelay == null || mRetryDelay.length == 0) {
            this.mRetryDelay = new int[]{1};
        } else {
            this.mRetryDelay = mRetryDelay;
        }
    }

    @Override
    public Observable apply(Observable<Throwable> throwableObservable) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwableObservable}, this, changeQuickRedirect, false, 11619);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            return throwableObservable.flatMap(throwable -> {
                PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 11618);
                if (proxyResult1.isSupported) {
                    return (Observable) proxyResult1.result;
                } else {
                    ++mRetryCounter;

                    // The timeout test uses the cause returned by RpcException.getFinalCause, but
                    // the error passed downstream is the original throwable.
                    Throwable cause = RpcException.getFinalCause(throwable);

                    // The counter has already advanced, even for errors that are not timeouts, so
                    // every error uses up one slot.
                    if (mRetryCounter < mRetryDelay.length && (cause instanceof TimeoutException || cause instanceof SocketTimeoutException)) {
                        return Observable.timer(mRetryDelay[mRetryCounter], TimeUnit.SECONDS);
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }
}
