/*
 * Turns calls on an IpcInterface into RemoteCall objects through a dynamic proxy, and manages the
 * Android service binding that supplies the ITransfer binder those calls go through. create builds
 * the proxy, and each interface method is resolved once into a cached ServiceMethod whose
 * CallAdapter converts the RemoteCall into the declared return type. RemoteCall obtains ITransfer
 * through mFetcher, which blocks a worker thread in blockGetITransfer until onServiceConnected
 * publishes the binder or 10000 ms pass. mGetServiceLock guards mTransferService,
 * mPendingBindService and the death monitor, and its wait pairs with notifyAll in
 * onServiceConnected and unbind. The ICallback stub lets the remote side call back into objects
 * registered with the Invoker.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.ipc.adapter.DefaultCallAdapterFactory;
import com.bytedance.bdp.bdpbase.ipc.extention.MainDefaultIpcService;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.bytedance.bdp.bdpbase.util.ServiceUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class BdpIPCImpl implements BdpIPC {
    private static final String TAG = "IPC_BdpIPC";
    /**
     * One ServiceMethod per interface Method, so parsing and adapter lookup happen once; filled by
     * loadServiceMethod with double-checked locking.
     */
    private final Map<Method, ServiceMethod> mServiceMethodCache = new ConcurrentHashMap<>();
    private final Context mContext;
    private final String mPackageName;
    private final String mAction;
    private final String mClassName;
    private final List<CallAdapter.Factory> mAdapterFactories;
    private final List<Interceptor> mInterceptors;
    public final Handler mMainHandler;
    public ITransfer mTransferService;
    public BindCallback mBindCallback;
    public final IDispatcher mDispatcher;
    public final Invoker mInvoker;
    public final ICallback mCallback;
    /**
     * Single monitor for all binding state; threads waiting in blockGetITransfer are woken by
     * notifyAll in onServiceConnected and unbind.
     */
    public final Object mGetServiceLock = new Object();
    /**
     * Set true after the first successful connection and never reset, so fireOnBind reports false
     * for the first bind and true for every later one.
     */
    public volatile boolean mBoundService = false;
    //是否正在绑定aidl
    public volatile boolean mPendingBindService = false;
    private DeathMonitor mDeathMonitor;
    private final IpcServiceConnection mServiceConnection = createServiceConnection();
    public RemoteCall.TransFerServiceFetcher mFetcher = new RemoteCall.TransFerServiceFetcher() {
        /**
         * 如果已经有缓存的Itransfer，那么会直接返回，如果没有，会调用bind，阻塞callReal线程，获取Itransfer
         * 调用者线程如果是主线程，那么会报错并返回null
         * 调用者线程如果是子线程，那么会阻塞等待
         * 如果bind失败，返回null
         */
        @Override
        public ITransfer getTransfer() {
            // The lock is reentrant for blockGetITransfer, and its wait releases every hold on the
            // monitor, so onServiceConnected can still take it while this thread waits.
            synchronized (mGetServiceLock) {
                if (mTransferService == null) {
                    mTransferService = BdpIPCImpl.this.blockGetITransfer();
                }
            }
            // Can still be null when binding is disabled, times out, or is requested from the main
            // thread.
            return mTransferService;
        }

        @Override
        public void onRemoteCallException(boolean isDeathReturnNull, Exception e, String errTag, String errMsg) {
            // Without a BindCallback, remote-call failures are simply dropped here.
            if (BdpIPCImpl.this.mBindCallback != null) {
                BdpIPCImpl.this.mBindCallback.onRemoteCallException(isDeathReturnNull, e, errTag, errMsg);
            }
        }
    };
    public final String mTargetLinkName;// 目标服务的名字
    public final boolean mIsLocal; // 是否本地调用

    /**
     * 只有类名是MainDefaultIpcService并且当前是主进程时，才走本地调用，否则走远程
     */

    BdpIPCImpl(
            Context context,
            String pkgName,
            String actionName,
            String clzName,
            List<CallAdapter.Factory> adapterFactories,
            List<Interceptor> interceptors,
            IDispatcher dispatcher
    ) {
        mContext = context;
        // Runs the 2500 ms fallback that executes the connection work if the dispatcher has not.
        mMainHandler = new Handler(Looper.getMainLooper());
        mPackageName = pkgName;
        mAction = actionName;
        mClassName = clzName;
        mInvoker = new Invoker();
        mAdapterFactories = adapterFactories;
        mDispatcher = dispatcher;
        mCallback = createCallback();
        mInterceptors = interceptors;
        // Label used in log lines: the class name when it is non-blank, otherwise the action.
        mTargetLinkName = Utils.isStringBlank(mClassName) ? mAction : mClassName;
        // For example, a null class name makes this false in every process, so calls always go
        // through the binder.
        mIsLocal = mClassName != null && mClassName.equals(MainDefaultIpcService.class.getName()) && ProcessUtil.isMainProcess(context);
    }

    @Override
    public <T extends IpcInterface> T create(final Class<T> service) {
        Utils.validateServiceInterface(service);
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(),
                new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Object methods such as toString or hashCode are answered reflectively
                        // instead of being sent over IPC.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        ServiceMethod serviceMethod = loadServiceMethod(method);
                        // Each invocation gets its own RemoteCall sharing the dispatcher, fetcher
                        // and Invoker of this instance.
                        RemoteCall remoteCall = new RemoteCall(serviceMethod, args, mDispatcher, mFetcher, mIsLocal, mInvoker);
                        return serviceMethod.getCallAdapter().adapt(remoteCall);
                    }
                });
    }


    /**
     * 1. 如果已经绑定，那么会直接返回，如果没有绑定，会调用bind，阻塞call线程，获取Itransfer
     * 2. 如果bind失败，返回null
     */
    public ITransfer blockGetITransfer() {
        synchronized (mGetServiceLock) {
            // Fast path: a cached binder that is still alive is returned without binding.
            if (isBinderAlive()) {
                BdpLogger.i(TAG, "blockGetITransfer from cache");
                return mTransferService;
            }
            // 如果不允许绑定aidl，并且现在没正在绑定，直接返回null
            if (mBindCallback != null && !mBindCallback.isBindEnable()) {
                // A bind already in flight is still waited for even though new binds are disabled.
                if (!mPendingBindService) {
                    return null;
                }
            }
        }
        long beginTs = System.currentTimeMillis();
        // If another thread has a bind pending, this returns immediately, so the caller joins that
        // binding round.
        bind();
        long costTs;
        // Waiting would block the main looper, which also runs the 2500 ms fallback for
        // onServiceConnected, so main-thread callers get null right after bind starts.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Utils.logErrorOrThrow(mContext, TAG, "please don't ues ipc in MainThread,it may block the MainThread,it's dangerous");
            return null;
        }
        synchronized (mGetServiceLock) {
            try {
                // 还没拿到binder并且正在绑定时，等待绑定结果
                if (mTransferService == null && mPendingBindService) {
                    long waitTimestamp = System.currentTimeMillis();
                    // Ends early on notifyAll from onServiceConnected or unbind; unbind leaves
                    // mTransferService null, so those waiters return null.
                    mGetServiceLock.wait(10000);
                    long waitTime = System.currentTimeMillis() - waitTimestamp;
                    // Elapsed time decides the outcome: 10003 ms counts as a timeout and clears
                    // the pending flag so the next call can start a fresh bind, while 800 ms means
                    // a notify arrived.
                    if (waitTime >= 10000) {
                        //把状态更新回来
                        mPendingBindService = false;
                        String msg = "blockGetITransfer Timeout waitTime:" + waitTime;
                        Utils.logErrorOrThrow(mContext, TAG, msg);
                    }
                }
            } catch (InterruptedException e) {
                BdpLogger.e(TAG, "blockGetITransfer", e);
                // Restores the interrupt status; the method then returns whatever mTransferService
                // holds.
                Thread.currentThread().interrupt();
            }
        }
        costTs = System.currentTimeMillis() - beginTs;
        BdpLogger.i(TAG, "blockGetITransfer cost = " + costTs);
        return mTransferService;
    }

    /**
     * An action takes precedence over the class name; with both set, only the action is used, and
     * the package is set either way.
     */
    private Intent getServiceIntent() {
        Intent intent = new Intent();
        if (!Utils.isStringBlank(mAction)) {
            intent.setAction(mAction);
        } else if (!Utils.isStringBlank(mClassName)) {
            intent.setClassName(mPackageName, mClassName);
        }
        intent.setPackage(mPackageName);
        return intent;
    }

    private boolean isBinderAlive() {
        ITransfer transferService = mTransferService;
        // Reads the field once so a concurrent clear cannot turn it null between the check and
        // asBinder.
        return transferService != null && transferService.asBinder().isBinderAlive();
    }

    @Override
    public void bind() {
        BdpLogger.i(TAG, "bind service connection start " + mTargetLinkName);
        // Checking and setting mPendingBindService under the lock lets exactly one thread per
        // binding round go on to start the service.
        synchronized (mGetServiceLock) {
            //校验是否已经绑定
            if (isBinderAlive()) {
                BdpLogger.i(TAG, "bind service return end use alive binder " + mTargetLinkName);
                return;
            }
            //如果正在绑定aidl，那就返回
            if (mPendingBindService) {
                BdpLogger.i(TAG, "bind service return end because pendingBindService " + mTargetLinkName);
                return;
            } else {
                //如果没有绑定aidl，及开始bind
                mPendingBindService = true;
            }
        }

        final Intent intent = getServiceIntent();
        // A false result, which unbind treats as "state unchanged", is only logged here; the
        // service start still goes ahead.
        if (!mServiceConnection.setBind(true)) {
            BdpLogger.i(TAG, "bind service connection rebind safeStopService " + mTargetLinkName);
        }

        // The binding result arrives later through onServiceConnected, not as a return value.
        ServiceUtil.safeStartService(mContext, intent, mServiceConnection);
        BdpLogger.i(TAG, "bind service connection end " + mTargetLinkName);
    }

    /**
     * 避免重复解绑，bind和unbind在同一把锁内同步处理
     */
    @Override
    public void unbind() {
        synchronized (mGetServiceLock) {
            //如果没有绑定？那就返回
            if (!mServiceConnection.setBind(false)) {
                BdpLogger.i(TAG, "unbind due to connection is not bind," +
                        "service connection " + mTargetLinkName);
                return;
            }
            BdpLogger.i(TAG, "unbind service connection " + mTargetLinkName);
            Intent intent = getServiceIntent();
            ServiceUtil.safeStopService(mContext, intent, mServiceConnection);
            // Unregistering is a remote call, so it is attempted only while the binder is alive;
            // failures are just printed.
            if (isBinderAlive()) {
                try {
                    mTransferService.unRegister(mCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Same Invoker cleanup the remote side can request through ICallback.gcAll.
            mInvoker.gcAll();
            unlinkToDeathMonitor();
            mTransferService = null;
            // unbind will not call onServiceDisconnected, so we notify disconnected here.
            fireOnUnBind();
            //如果unbind的时候bind没完成，那么就要把mPendingBindService置为false
            mPendingBindService = false;
            // Wakes threads in blockGetITransfer; they see mTransferService null and return null.
            mGetServiceLock.notifyAll();
        }
    }

    @Override
    public void registerObject(Object object) {
        mInvoker.registerObject(object);
    }

    @Override
    public void unRegisterObject(Object object) {
        mInvoker.unRegisterObject(object);
    }

    @Override
    public void setBindCallback(BindCallback bindCallback) {
        this.mBindCallback = bindCallback;
    }

    @Override
    public boolean isConnected() {
        synchronized (mGetServiceLock) {
            // True for any cached binder, even a dead one, until handleOnBinderDied or unbind
            // clears it.
            return mTransferService != null;
        }
    }

    @Override
    public CallAdapter<?, ?> findCallAdapter(Type returnType, Annotation[] annotations) {
        Utils.checkNotNull(returnType, "returnType == null");
        Utils.checkNotNull(annotations, "annotations == null");
        int start = 0;
        int count = mAdapterFactories.size();
        // Factory order is priority order: the first non-null adapter wins.
        for (int i = start; i < count; i++) {
            CallAdapter<?, ?> adapter = mAdapterFactories.get(i).get(returnType, annotations);
            if (adapter != null) {
                return adapter;
            }
        }
        // Fallback used when no factory matches, including when the list is empty.
        return DefaultCallAdapterFactory.INSTANCE.get(returnType, annotations);
    }


    private IpcServiceConnection createServiceConnection() {
        return new IpcServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder iBinder) {
                BdpLogger.i(TAG, "onServiceConnected start: " + mTargetLinkName);
                // The connection work can be reached from both the dispatcher and the main-thread
                // fallback; hasExecute makes sure only the first caller runs it.
                final Runnable asycnRunnable = new Runnable() {
                    private final AtomicBoolean hasExecute = new AtomicBoolean(false);

                    @Override
                    public void run() {
                        if (!hasExecute.compareAndSet(false, true)) {
                            //只执行一次
                            BdpLogger.e(TAG, "onServiceConnected has hasExecute check it : " + mTargetLinkName);
                            return;
                        }
                        BdpLogger.i(TAG, "onServiceConnected async register start: " + mTargetLinkName);
                        //移除主线程中延迟执行的那个Runnable
                        mMainHandler.removeCallbacksAndMessages(null);
                        BdpLogger.i(TAG, "onServiceConnected removeCallbacksAndMessages: " + mTargetLinkName);
                        ITransfer ITransfer = com.bytedance.bdp.bdpbase.ipc.ITransfer.Stub.asInterface(iBinder);
                        BdpLogger.d(TAG, "onServiceConnected step 1 get mTransferService = " + (ITransfer != null) + ":" + mTargetLinkName);

                        synchronized (mGetServiceLock) {
                            if (ITransfer != null) {
                                try {
                                    BdpLogger.i(TAG, "onServiceConnected step2 transferService register callback: " + mTargetLinkName);
                                    // A failed registration is only logged; the binder is still
                                    // published below.
                                    ITransfer.register(mCallback);
                                } catch (RemoteException e) {
                                    BdpLogger.e(TAG, "onServiceConnected step2 transferService register callback error: " + mTargetLinkName, e);
                                }
                            }
                            // Published even when null, replacing any earlier binder.
                            mTransferService = ITransfer;
                            try {
                                if (ITransfer == null) {
                                    BdpLogger.e(TAG, "onServiceConnected step3 mTransferService == null. " + "iBinder: " + mTargetLinkName);
                                } else {
                                    BdpLogger.i(TAG, "onServiceConnected step3 transferService linkToDeathMonitor and onBind: " + mTargetLinkName);
                                    linkToDeathMonitor();
                                    // Passes the old value, so the first connection reports
                                    // isRebind false and later ones true.
                                    fireOnBind(mBoundService);
                                    if (!mBoundService) {
                                        mBoundService = true;
                                    }
                                }
                            } catch (Exception e) {
                                BdpLogger.e(TAG, "onServiceConnected linkToDeathMonitor: " + mTargetLinkName, e);
                            }
                            //不管是否绑定成功，都把mPendingBindService置为false
                            mPendingBindService = false;
                            // Wakes every thread blocked in blockGetITransfer, whether or not a
                            // binder was obtained.
                            mGetServiceLock.notifyAll();
                            BdpLogger.i(TAG, "onServiceConnected async register end: " + mTargetLinkName);
                        }
                    }
                };
                // If the dispatcher thread has not run the work within 2500 ms, the main thread
                // runs it; whichever comes second returns at the hasExecute check.
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BdpLogger.w(TAG, "onServiceConnected handle in main thread " + mTargetLinkName);
                        asycnRunnable.run();
                    }
                }, 2500);
                mDispatcher.enqueue(asycnRunnable);
                BdpLogger.i(TAG, "onServiceConnected end: " + mTargetLinkName);
            }

            // Left empty; loss of the remote side is handled through DeathMonitor and
            // handleOnBinderDied.
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    public void fireOnBind(boolean isRebind) {
        // A local copy keeps a concurrent setBindCallback(null) from clearing it between the check
        // and the call.
        BindCallback bindCallback = mBindCallback;
        if (bindCallback != null) {
            bindCallback.onBind(isRebind);
        }
    }

    private void fireOnUnBind() {
        BindCallback bindCallback = mBindCallback;
        if (bindCallback != null) {
            bindCallback.onUnBind();
        }
    }

    private ICallback createCallback() {
        // Binder object handed to the remote side: callback requests are executed by the Invoker
        // and its Response is returned over the binder.
        return new ICallback.Stub() {
            @Override
            public Response callback(Request request) throws RemoteException {
                BdpLogger.i(TAG, "Receive id = " + request.getRequestId() + " callback " + request.getMethodName());
                return mInvoker.invoke(request);
            }

            @Override
            public void gc(List<Long> ids) throws RemoteException {
                mInvoker.gc(ids);
            }

            @Override
            public void gcAll() throws RemoteException {
                mInvoker.gcAll();
            }
        };
    }

    public ServiceMethod loadServiceMethod(Method method) {
        // Lock-free read first; the second read under the lock keeps two threads from building the
        // same ServiceMethod.
        ServiceMethod result = mServiceMethodCache.get(method);
        if (result != null) return result;

        synchronized (mServiceMethodCache) {
            result = mServiceMethodCache.get(method);
            if (result == null) {
                result = new ServiceMethod
                        .Builder(this, method)
                        .intercept(mInterceptors)
                        .build();
                mServiceMethodCache.put(method, result);
            }
        }
        return result;
    }

    private void unlinkToDeathMonitor() {
        ITransfer transferService = mTransferService;
        if (transferService != null && mDeathMonitor != null) {
            try {
                // unlinkToDeath throws NoSuchElementException when the recipient is not linked to
                // that binder.
                transferService.asBinder().unlinkToDeath(mDeathMonitor, 0);
            } catch (NoSuchElementException x) {
                Utils.logErrorOrThrowNoSuchElementException(TAG, x);
            }
            mDeathMonitor = null;
            BdpLogger.i(TAG, "unlinkToDeathMonitor" + mTargetLinkName);
        }
    }

    /**
     * @return false if failed
     */
    public boolean linkToDeathMonitor() {
        synchronized (mGetServiceLock) {
            // Drops any earlier recipient first, so at most one DeathMonitor stays linked; with no
            // binder it still returns true.
            unlinkToDeathMonitor();
            if (mTransferService != null && mDeathMonitor == null) {
                mDeathMonitor = new DeathMonitor();
                try {
                    // linkToDeath throws RemoteException when the remote process has already died;
                    // the monitor is then cleared and false returned.
                    mTransferService.asBinder().linkToDeath(mDeathMonitor, 0);
                    BdpLogger.i(TAG, "linkToDeathMonitor" + mTargetLinkName);
                } catch (RemoteException e) {
                    mDeathMonitor = null;
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * isDeathRecipient is true when called from DeathMonitor and only changes the log line;
     * clearing mTransferService last makes the next getTransfer bind again.
     */
    public void handleOnBinderDied(boolean isDeathRecipient) {
        synchronized (mGetServiceLock) {
            unlinkToDeathMonitor();
            // binder死亡时，立即通知等待中的调用失败
            mInvoker.notifyError();
            if (isDeathRecipient) {
                BdpLogger.e(TAG, "binderDied onDeathRecipient" + mTargetLinkName);
            } else {
                BdpLogger.e(TAG, "binderDied onRemoteCall" + mTargetLinkName);
            }
            if (mBindCallback != null) {
                mBindCallback.binderDied();
            }
            mTransferService = null;
        }
    }

    /**
     * Called by the binder framework when the remote process dies, outside the main thread.
     */
    private class DeathMonitor implements IBinder.DeathRecipient {

        @Override
        public void binderDied() {
            handleOnBinderDied(true);
        }
    }

}
