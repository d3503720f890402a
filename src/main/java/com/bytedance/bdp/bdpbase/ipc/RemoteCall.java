/*
 * Turns one proxied interface call into a Request, runs it, and gives back a Response. execute
 * first checks the ServiceMethod's cache. It then builds the request, swaps callback arguments for
 * keys when the call is remote, and lets each interceptor see the request. Finally it sends the
 * request over the fetched ITransfer, or over the process's own binder when local. enqueue runs
 * the same execute on the dispatcher and reports the outcome to a Callback. The ServiceMethod is
 * shared by every call of its method, so its cache is shared as well.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One call of an interface method. In the serving process itself (local) it runs on the process's
 * own serving binder with the arguments as they are; otherwise it goes over the connection's
 * ITransfer, the @Callback arguments left with this side's Invoker under their keys.
 */
final class RemoteCall implements Call<Object> {
    private static final String TAG = "IPC_RemoteCall";

    private final ServiceMethod mServiceMethod;
    private final Object[] mArgs;
    private final IDispatcher mDispatcher;
    private final TransFerServiceFetcher mFetcher;
    private final boolean mIsLocal;
    private final Invoker mInvoker;
    /**
     * Set by the first execute, even when the result comes from the cache; nothing in this class
     * resets it.
     */
    private final AtomicBoolean mExecuted = new AtomicBoolean(false);

    /**
     * How a call reaches the serving process's binder, and where its failures are told.
     */
    interface TransFerServiceFetcher {
        ITransfer getTransfer();

        void onRemoteCallException(boolean isDeathReturnNull, Exception e, String errTag, String errMsg);
    }

    RemoteCall(ServiceMethod serviceMethod, Object[] args, IDispatcher dispatcher,
               TransFerServiceFetcher fetcher, boolean isLocal, Invoker invoker) {
        mServiceMethod = serviceMethod;
        // A null argument array becomes an empty one, so the clone and the cache key below need no
        // null check.
        mArgs = args == null ? new Object[0] : args;
        mDispatcher = dispatcher;
        mFetcher = fetcher;
        mIsLocal = isLocal;
        mInvoker = invoker;
    }

    ServiceMethod getServiceMethod() {
        return mServiceMethod;
    }

    /**
     * The other side's response; a failure to reach it, or a refused request, is a response with
     * an error status.
     */
    @Override
    public Response<Object> execute() {
        mExecuted.set(true);
        // A cache hit returns before any request is built, so the interceptors and the transfer
        // are skipped.
        Object cached = mServiceMethod.getCached(mArgs);
        if (cached != null) {
            return Response.success(cached);
        }
        // The copy gets the callback keys, while mArgs keeps the caller's objects, so the cache
        // key below is built from the real arguments.
        Object[] args = mArgs.clone();
        // A local call sends no callback indexes, so the Invoker passes the objects themselves
        // instead of turning keys into proxies.
        Request request = new Request(mServiceMethod.targetName, 0, mServiceMethod.methodName,
                mServiceMethod.parameterTypes, args, mIsLocal ? null : mServiceMethod.callbackIndexes);
        request.setTargetClass(mServiceMethod.targetClass);
        if (!mIsLocal) {
            for (int index : mServiceMethod.callbackIndexes) {
                if (args[index] != null) {
                    // The key puts the process id above the request id's low 40 bits: pid 1234 and
                    // request 7 give 1234·2^40 + 7. The other side's proxy sends this key back so
                    // the Invoker finds the object.
                    long key = Invoker.getKey(request.getRequestId(), request.getPid());
                    mInvoker.registerCallbackObject(key, args[index]);
                    args[index] = key;
                }
            }
        }
        try {
            // An interceptor refuses by throwing. The first throw stops the remaining
            // interceptors, and the request is never sent.
            for (Interceptor interceptor : mServiceMethod.interceptors) {
                interceptor.intercept(request);
            }
        } catch (Exception e) {
            return new Response<>(Response.STATUS_INVOKE_ERROR, "intercepted: " + e, null);
        }
        ITransfer transfer = mIsLocal
                ? (ITransfer) BdpIPCBinder.Default.get()
                : mFetcher.getTransfer();
        if (transfer == null) {
            // The fetcher is told with no exception, and the caller gets a NOT_CONNECTED response
            // instead of a throw.
            String msg = "no connection for " + request;
            mFetcher.onRemoteCallException(true, null, TAG, msg);
            return new Response<>(Response.STATUS_NOT_CONNECTED, msg, null);
        }
        Response<Object> response;
        try {
            response = transfer.execute(request);
        } catch (RemoteException e) {
            mFetcher.onRemoteCallException(false, e, TAG, String.valueOf(request));
            return new Response<>(Response.STATUS_NOT_CONNECTED, String.valueOf(e), null);
        }
        // A null response is handled like an unreachable process.
        if (response == null) {
            return new Response<>(Response.STATUS_NOT_CONNECTED, "no response for " + request, null);
        }
        if (response.isSuccess()) {
            // Only successful results are offered; putCache itself drops nulls and ignores methods
            // without @Cache.
            mServiceMethod.putCache(mArgs, response.getResult());
        } else {
            BdpLogger.e(TAG, response.getStatusMessage());
        }
        return response;
    }

    @Override
    public void enqueue(final Callback<Object> callback) {
        // The dispatcher decides the thread: execute runs there, and the callback is called on
        // that same thread.
        mDispatcher.enqueue(new Runnable() {
            @Override
            public void run() {
                Response<Object> response = execute();
                // A null callback makes the call fire-and-forget, which is how @Event methods use
                // it.
                if (callback == null) {
                    return;
                }
                if (response.isSuccess()) {
                    callback.onResponse(RemoteCall.this, response.getResult());
                } else {
                    // Failures reach the callback as an IllegalStateException carrying the status
                    // message; the status code itself is not passed on.
                    callback.onFailure(RemoteCall.this, new IllegalStateException(response.getStatusMessage()));
                }
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return mExecuted.get();
    }
}
