package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The host methods that the host registers, by name, and the calls of mini-apps to them. A name
 * that no method has gets a failed result.
 */
public final class BdpHostMethodManager {
    private static final BdpHostMethodManager INSTANCE = new BdpHostMethodManager();

    private final ConcurrentHashMap<String, BdpHostMethod> mMethods = new ConcurrentHashMap<>();

    private BdpHostMethodManager() {
    }

    public static BdpHostMethodManager getInstance() {
        return INSTANCE;
    }

    /**
     * A method registered again under the same name replaces the earlier one.
     */
    public void registerHostMethod(BdpHostMethod method) {
        if (method != null && method.getMethodName() != null) {
            mMethods.put(method.getMethodName(), method);
        }
    }

    public BdpHostMethodResult callHostMethodSync(String methodName, BdpHostMethodParams params) {
        BdpHostMethod method = methodName == null ? null : mMethods.get(methodName);
        if (method == null) {
            return notFound(methodName);
        }
        return method.callSync(params);
    }

    public void callHostMethodAsync(String methodName, BdpHostMethodParams params, BdpHostMethodCallback callback) {
        BdpHostMethod method = methodName == null ? null : mMethods.get(methodName);
        if (method == null) {
            if (callback != null) {
                callback.onResponse(notFound(methodName));
            }
            return;
        }
        method.callAsync(params, callback);
    }

    private static BdpHostMethodResult notFound(String methodName) {
        return BdpHostMethodResult.Builder.createFail("host method not found: " + methodName).build();
    }
}
