/*
 * Keeps one cached snapshot of the device's network state, refreshes it from connectivity
 * broadcasts, and answers connection-type queries from it. A receiver registered when the class
 * loads builds a fresh pooled Network on each broadcast through loadNetworkInfo. setNetworkInfo
 * then either keeps the cached snapshot or swaps in the new one and notifies registered listeners
 * with copies. The cached instance in sNetWorkInfo is guarded by the NetworkUtils class lock,
 * while the listener list has its own lock. Network objects come from a small object pool, so a
 * snapshot that has been replaced is recycled after dispatch.
 */
package com.welsato.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.internal.ObjectPool;
import com.welsato.common.internal.PoolCallbacks;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Guarded by synchronizing on the list itself; register, unregister and the snapshot taken in
     * dispatchNetworkChanged all lock it.
     */
    private static List<NetworkChangeListener> sListeners = new ArrayList<>();
    /**
     * Set only after the receiver registration call returns, so a failed registration leaves it
     * false and getCurrentNetInfoInner retries registration on its first load.
     */
    private static boolean sInitialized = false;

    static {
        // Registers the receiver and loads the first snapshot as soon as the class is first used,
        // so later queries normally read a filled cache.
        NetworkUtils.initNetworkReceiver();
    }

    private NetworkUtils() {
        // Thrown even when the constructor is reached through reflection, which keeps the class
        // purely static.
        throw new RuntimeException(String.format("%s not support to new an instance", NetworkUtils.class));
    }

    private static class NetworkChangeReceiver extends BroadcastReceiver{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            // If PatchProxy reports isSupported, the body below is skipped, and a non-void method
            // returns stub.result instead; most methods here open with the same check.
            PatchProxyResult stub = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3250);
            if (stub.isSupported) {
                return;
            }
            // A fresh pooled Network is filled from the active connection; setNetworkInfo then
            // either installs it or only copies its time into the current snapshot.
            NetworkUtils.setNetworkInfo(NetworkUtils.loadNetworkInfo(NetworkUtils.Network.obtain()));
        }
    }

    public static void registerNetworkChangListener(NetworkChangeListener listener) {
        PatchProxyResult stub = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 3255);
        if (stub.isSupported) {
            return;
        }
        // Null listeners are ignored; contains uses the listener's equals, so registering the same
        // listener twice keeps one entry and it is notified once per change.
        if (listener != null) {
            synchronized (sListeners) {
                if (!sListeners.contains(listener)) {
                    sListeners.add(listener);
                }
            }
        }
    }

    public static void unregisterNetworkChangListener(NetworkChangeListener listener) {
        PatchProxyResult stub = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 3265);
        if (stub.isSupported) {
            return;
        }
        if (listener != null) {
            synchronized (sListeners) {
                // Removes the matching entry if present; a listener that was never registered
                // makes this a no-op.
                sListeners.remove(listener);
            }
        }
    }

    @Deprecated
    public static boolean isNetWorkAvailableImmediately() {
        // Delegates straight to isNetworkAvailable, which queries the system on each call rather
        // than reading the cached snapshot.
        return NetworkUtils.isNetworkAvailable();
    }

    @SuppressWarnings("MissingPermission")
    public static boolean isNetworkAvailable() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3262);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) ResUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Scans every network, not only the active one, and returns true on the first that
                // is CONNECTED and not a VPN; for example a connected VPN plus a disconnected
                // Wi-Fi gives false.
                NetworkInfo[] allNetworkInfos = manager.getAllNetworkInfo();
                if (allNetworkInfos != null && allNetworkInfos.length > 0) {
                    for (int i = 0; i < allNetworkInfos.length; i++) {
                        if (allNetworkInfos[i].getState() == NetworkInfo.State.CONNECTED &&
                                allNetworkInfos[i].getType() != ConnectivityManager.TYPE_VPN) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached when nothing qualifies or when anything above throws, such as a missing service
        // or a null array entry; the catch turns those into false.
        return false;
    }

    public static boolean isWifiNet() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3268);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        // Reads the cached snapshot under the class lock, the same lock setNetworkInfo holds while
        // swapping it; getCurrentNetInfoInner loads the snapshot first if it is still null.
        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            return network.isWifi;
        }
    }

    public static boolean isMobileNet() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3254);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            return network.isMobile;
        }
    }

    public static boolean is4GNet() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3258);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            // Only mobile connections get 2G, 3G or 4G types; Wi-Fi is NETWORK_WIFI, so this is
            // false on Wi-Fi.
            return network.mNetworkType == NetworkType.NETWORK_4G;
        }
    }

    public static boolean is3GNet() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3256);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            return network.mNetworkType == NetworkType.NETWORK_3G;
        }
    }

    public static boolean is2GNet() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3259);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            return network.mNetworkType == NetworkType.NETWORK_2G;
        }
    }

    public static boolean isPorxyUsed() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3264);
        if (stub.isSupported) {
            return (Boolean) stub.result;
        }

        synchronized (NetworkUtils.class) {
            Network network = getCurrentNetInfoInner();
            // Only the proxy host decides: a null or empty host counts as no proxy, whatever
            // mProxyPort holds.
            return !TextUtils.isEmpty(network.getProxyHost());
        }
    }

    /***
     * 获取当前网络的描述信息
     */
    public static String getNetTypeDescription() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3251);
        if (stub.isSupported) {
            return (String) stub.result;
        }
        synchronized (NetworkUtils.class) {
            // One of "2g", "3g", "4g", "wifi" or "unreachable", as set by getNetClassByNetType
            // when the snapshot was loaded.
            return getCurrentNetInfoInner().mNetWorkClass;
        }
    }

    public static Network getCurrentNetInfo() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3263);
        if (stub.isSupported) {
            return (Network) stub.result;
        }

        // The cached instance is shared and replaced on every change. Callers get a pooled copy
        // instead, so they cannot mutate the cache. The change time is copied too.
        synchronized (NetworkUtils.class) {
            Network result = getCurrentNetInfoInner();
            return result.copy();
        }
    }

    private static void initNetworkReceiver() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3267);
        if (stub.isSupported) {
            return;
        }
        try {
            NetworkChangeReceiver receiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            ResUtils.getApplication().registerReceiver(receiver, intentFilter);
            // Set before getCurrentNetInfoInner runs so that, if the cache is still empty, that
            // call does not come back into this method.
            sInitialized = true;
            // init current network info
            getCurrentNetInfoInner();
        } catch (Exception e) {
            // Registration failure is only logged; sInitialized stays false, so the next lazy load
            // in getCurrentNetInfoInner tries again.
            HLogger.tag("NetworkUtils").e(e);
        }
    }

    private static Network loadNetworkInfo(Network result) {
        PatchProxyResult stub = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 3260);
        if (stub.isSupported) {
            return (Network) stub.result;
        }

        // With no active network the passed object is returned untouched, so every field,
        // including the change time, keeps the value it came in with.
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            // Stamped on every load that finds an active network, which is why equalWith ignores
            // it and equals checks it separately.
            result.mNetworkChangeTime =  System.currentTimeMillis();
            result.mNetworkInfo = networkInfo;
            result.isAvailable = networkInfo.isConnected();
            //Wifi Net type.
            if (ConnectivityManager.TYPE_WIFI == type) {
                result.isWifi = true;
                result.isMobile = false;
                result.mNetworkType = NetworkType.NETWORK_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                result.isWifi = false;
                result.isMobile = true;
                // The mobile subtype picks the generation, for example EDGE gives NETWORK_2G and
                // HSPA gives NETWORK_3G.
                result.mNetworkType = getNetTypeFromMobileSubType(networkInfo.getSubtype());
            } else {
                result.isWifi = false;
                result.isMobile = false;
                // Any other active type, such as Ethernet, is recorded as unreachable even though
                // isAvailable may be true.
                result.mNetworkType = NetworkType.NETWORK_UNREACHABLE;
            }
            // Derives the class string from the type just chosen, e.g. 4 becomes "4g".
            result.mNetWorkClass = getNetClassByNetType(result.mNetworkType);
            // Failures reading the operator are swallowed and leave mOperator and mOperatorName as
            // they were.
            try {
                TelephonyManager telephonyManager =
                        (TelephonyManager) ResUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                result.mOperator = telephonyManager.getNetworkOperator();
                result.mOperatorName = telephonyManager.getSimOperatorName();
            } catch (Throwable e) {
            }
            // Failures reading the system-wide proxy settings are swallowed in the same way,
            // leaving host and port as they were.
            try {
                result.mProxyHost = Proxy.getDefaultHost();
                result.mProxyPort = Proxy.getDefaultPort();
            } catch (Throwable e) {
            }
        }
        return result;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3266);
        if (stub.isSupported) {
            return (NetworkInfo)stub.result;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) ResUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Failures are logged and give null, which loadNetworkInfo treats as no active
            // network.
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            HLogger.tag("NetworkUtils").e(e);
        }
        return null;
    }

    /**
     * The shared snapshot; volatile so the unlocked null check in getCurrentNetInfoInner sees a
     * fully published instance, while writes happen under the class lock.
     */
    private static volatile Network sNetWorkInfo;

    private static Network getCurrentNetInfoInner() {
        PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3257);
        if (stub.isSupported) {
            return (Network)stub.result;
        }

        // Double-checked locking: the fast path skips the lock once loaded, and the second check
        // inside the lock stops two threads from both loading.
        if (sNetWorkInfo == null) {
            synchronized (NetworkUtils.class) {
                if (sNetWorkInfo == null) {
                    if (!sInitialized) {
                        // Covers the case where registration at class load failed; it is retried
                        // before the first load.
                        initNetworkReceiver();
                    }
                    sNetWorkInfo = loadNetworkInfo(Network.obtain());
                }
            }
        }
        // Non-null once loaded, because loadNetworkInfo returns the same object it was given.
        return sNetWorkInfo;
    }

    private static void setNetworkInfo(Network network) {
        PatchProxyResult stub = PatchProxy.proxy(new Object[]{network}, null, changeQuickRedirect, true, 3252);
        if (stub.isSupported) {
            return;
        }

        // May load the cache itself if it is still empty, in which case current and network come
        // from two separate loads.
        Network current = getCurrentNetInfoInner();

        // equalWith ignores mNetworkChangeTime, so a broadcast repeating the same state only
        // refreshes the cached time; the cached object stays and listeners are not called.
        if (current.equalWith(network)) {
            current.mNetworkChangeTime = network.mNetworkChangeTime;
        } else {
            synchronized (NetworkUtils.class) {
                // The swap holds the class lock so readers such as isWifiNet see either the old or
                // the new snapshot, never one mid-swap.
                sNetWorkInfo = network;
            }
            // The new snapshot goes in as current and the replaced one as old; the flag is true
            // only when the numeric type differs, e.g. Wi-Fi 9 to 4G 4 gives true, while 4G to 4G
            // with a new operator gives false.
            dispatchNetworkChanged(network, current, network.getNetworkType() != current.getNetworkType());
        }
    }

    private static void dispatchNetworkChanged(Network current, Network old, boolean networkTypeChanged) {
        PatchProxyResult stub = PatchProxy.proxy(new Object[]{current, old, new Byte(networkTypeChanged ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3253);
        if (stub.isSupported) {
            return;
        }

        // The unlocked size check just skips work when nobody listens; the list is then copied
        // under its lock so listeners can register or unregister during a callback without
        // disturbing this loop.
        if (sListeners.size() > 0) {
            Object[] objects;
            synchronized (sListeners) {
                objects = sListeners.toArray();
            }
            for (Object o : objects) {
                // Each listener runs in its own try, so one that throws is logged and the rest are
                // still called.
                try {
                    NetworkChangeListener listener = (NetworkChangeListener) o;
                        // Fresh copies are made per listener, so changes one listener makes to its
                        // arguments are not seen by the next.
                        listener.onNetworkChanged(current.copy(), old.copy(), networkTypeChanged);
                } catch (Throwable e) {
                    HLogger.tag("NetworkUtils").e(e);
                }
            }
        }
        //最后回收旧的Network对象，监听者拿到的都是副本，用完后回收。
        synchronized (NetworkUtils.class) {
            // After the swap in setNetworkInfo the cache no longer refers to old, so this is its
            // last use before it returns to the pool.
            old.recycle();
        }
    }


    /**
     * Turns a NetworkType value into the text kept in mNetWorkClass; NETWORK_UNREACHABLE and any
     * unknown value give "unreachable".
     */
    private static String getNetClassByNetType(int netType) {
        switch (netType) {
            case NetworkType.NETWORK_2G:
                return "2g";
            case NetworkType.NETWORK_3G:
                return "3g";
            case NetworkType.NETWORK_4G:
                return "4g";
            case NetworkType.NETWORK_WIFI:
                return "wifi";
            default:
                return "unreachable";
        }
    }

    /**
     * Maps a TelephonyManager mobile network subtype to a 2G/3G/4G network type.
     */
    private static int getNetTypeFromMobileSubType(int subNetType) {
        switch (subNetType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return  NetworkType.NETWORK_3G;
            // Every subtype not listed above, including LTE, newer types and an unknown subtype,
            // falls here.
            default:
                return NetworkType.NETWORK_4G;
        }
    }


    /**
     * These values are stored in mNetworkType and mapped by getNetClassByNetType; 0 is also the
     * type of a cleared Network.
     */
    public interface NetworkType {
        int NETWORK_WIFI = 9;
        int NETWORK_UNREACHABLE = 0;
        int NETWORK_2G = 2;
        int NETWORK_3G = 3;
        int NETWORK_4G = 4;
    }

    public interface NetworkChangeListener {
        /**
         * current is the newly installed snapshot and old the one it replaced, both passed as
         * copies; networkTypeChanged compares only their NetworkType values.
         */
        void onNetworkChanged(Network current, Network old, boolean networkTypeChanged);
    }


    public static class Network {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The pool is built once when Network loads, and Suppliers.of hands back that same pool
         * from each get; create makes new objects and passivate clears them through clear().
         */
        private static Supplier<ObjectPool<Network>> sNetworkInfoPools = Suppliers.of(new ObjectPool<>(new PoolCallbacks<Network>() {
            @Override
            public Network create() {
                PatchProxyResult stub = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3242);
                if (stub.isSupported) {
                    return (Network)stub.result;
                }
                return new Network();
            }

            @Override
            public void destroy(Network v) {
                PatchProxyResult stub = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3243);
                if (stub.isSupported) {
                    return;
                }
                passivate(v);
            }

            @Override
            public Network passivate(Network v) {
                PatchProxyResult stub = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3244);
                if (stub.isSupported) {
                    return (Network)stub.result;
                }
                if (v != null) {
                    v.clear();
                }
                return v;
            }

            @Override
            public Network activate(Network data) {
                // Acquired objects are handed out as they are, with no reset at this point.
                return data;
            }
        }, 8, 0));

        /**
         * Compared by reference in equalWith, so a different NetworkInfo object from the system
         * counts as a change.
         */
        public NetworkInfo mNetworkInfo = null;

        /**
         * A newly created Network starts with isWifi and isAvailable false, as clear() sets both.
         * A snapshot left unfilled therefore reads as no network wherever it came from.
         */
        public boolean isWifi = false;
        public boolean isMobile = false;
        public boolean isAvailable = false;

        /**
         * Matches the value clear() sets, so a newly built object and a cleared one start with the
         * same type and class.
         */
        public int mNetworkType = NetworkType.NETWORK_UNREACHABLE;
        public String mNetWorkClass = "unreachable";
        public String mOperator = null;
        public String mOperatorName = null;

        public String mProxyHost = null;
        /**
         * -1 until a proxy port has been read.
         */
        public int mProxyPort = -1;
        /**
         * Milliseconds from System.currentTimeMillis in loadNetworkInfo; 0 after clear().
         */
        public long mNetworkChangeTime;

        /**
         * Private, so instances come only from the pool's create callback, reached through obtain
         * and copy.
         */
        private Network() {

        }

        public static Network obtain() {
            PatchProxyResult stub = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3249);
            if (stub.isSupported) {
                return (Network)stub.result;
            }
            // Hands out an object from the single shared pool, either newly created or one that
            // has been released before.
            return sNetworkInfoPools.get().acquire();
        }

        public void recycle() {
            PatchProxyResult stub = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3248);
            if (stub.isSupported) {
                return;
            }
            // After this the object may be handed out again by obtain, so the caller must not keep
            // using it.
            sNetworkInfoPools.get().release(this);
        }

        public boolean isWifi() {
            return isWifi;
        }

        public boolean isMobile() {
            return isMobile;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public String getOperator() {
            return mOperator;
        }

        public String getOperatorName() {
            return mOperatorName;
        }

        public String getProxyHost() {
            return mProxyHost;
        }

        public int getProxyPort() {
            return mProxyPort;
        }

        public int getNetworkType() {
            return mNetworkType;
        }

        public String getNetworkClass() {
            return mNetWorkClass;
        }

        public NetworkInfo getNetworkInfo() {
            return mNetworkInfo;
        }

        public long getLastChangedTime() {
            return mNetworkChangeTime;
        }

        /**
         * Fields are copied by reference, and the NetworkInfo is shared with the source.
         * mNetworkChangeTime is copied as well.
         */
        public Network copy() {
            PatchProxyResult stub = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3246);
            if (stub.isSupported) {
                return (Network)stub.result;
            }
            // The copy is a pooled object of its own, so it can be recycled without touching the
            // source.
            Network network = obtain();

            network.mNetworkInfo = mNetworkInfo;
            network.isWifi = isWifi;
            network.isMobile = isMobile;
            network.isAvailable = isAvailable;
            network.mNetworkType = mNetworkType;
            network.mNetWorkClass = mNetWorkClass;
            network.mOperator = mOperator;
            network.mOperatorName = mOperatorName;

            network.mProxyHost = mProxyHost;
            network.mProxyPort = mProxyPort;
            network.mNetworkChangeTime = mNetworkChangeTime;

            return network;
        }

        /**
         * Package-private; reached through the pool's passivate and destroy callbacks.
         */
        void clear() {
            mNetworkInfo = null;
            isWifi = false;
            isMobile = false;
            isAvailable = false;
            mProxyPort = -1;
            mNetworkChangeTime = 0;

            mNetworkType = NetworkType.NETWORK_UNREACHABLE;
            mNetWorkClass = "unreachable";
            mOperator = null;
            mOperatorName = null;
            mProxyHost = null;
        }

        public boolean equalWith(Network network) {
            PatchProxyResult stub = PatchProxy.proxy(new Object[]{network}, this, changeQuickRedirect, false, 3247);
            if (stub.isSupported) {
                return (Boolean) stub.result;
            }
            // A null argument gives false.
            if (network != null) {
                // Two loads that got different NetworkInfo objects are unequal here before any
                // other field is looked at.
                if (mNetworkInfo != network.mNetworkInfo) {
                    return false;
                }
                if (isAvailable != network.isAvailable) {
                    return false;
                }
                if (isWifi != network.isWifi) {
                    return false;
                }
                if (isMobile != network.isMobile) {
                    return false;
                }
                if (mNetworkType != network.mNetworkType) {
                    return false;
                }
                if (!TextUtils.equals(mNetWorkClass, network.mNetWorkClass)) {
                    return false;
                }
                if (!TextUtils.equals(mOperator, network.mOperator)) {
                    return false;
                }
                if (!TextUtils.equals(mOperatorName, network.mOperatorName)) {
                    return false;
                }
                if (mNetworkInfo != null && !mNetworkInfo.equals(network.mNetworkInfo)) {
                    return false;
                }
                // Proxy port and host are compared last; mNetworkChangeTime takes no part in this
                // comparison.
                if (mProxyPort != network.mProxyPort) {
                    return false;
                }
                if (!TextUtils.equals(mProxyHost, network.mProxyHost)) {
                    return false;
                }
                return true;
            }
            return false;

        }

        // 主要用来对比两次网络状态改变的比较
        @Override
        public boolean equals(Object o) {
            PatchProxyResult stub = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3245);
            if (stub.isSupported) {
                return (Boolean) stub.result;
            }
            // Kept as the answer when o is not a Network, which is plain object identity.
            boolean result = super.equals(o);
            if (o instanceof Network) {
                Network another = (Network)o;
                result = equalWith(another);
                if(result) {
                    // Equal snapshots must also share the change time, so two loads of the same
                    // state taken at different moments match under equalWith but not under equals.
                    result = mNetworkChangeTime == another.mNetworkChangeTime;
                }
            }
            return result;
        }


    }
}
