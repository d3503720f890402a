// Stand-in for the hot-patch hook that every method offers its call to first. No patch is ever
// installed here: with no redirect set, "not supported" is answered and the method's own body runs.
package com.bytedance.hotfix;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PatchProxy {
    private PatchProxy() {
    }

    private static String key(Object receiver, boolean isStatic, int methodNumber) {
        String owner = receiver == null ? "" : (receiver instanceof Class ? ((Class<?>) receiver).getName() : receiver.getClass().getName());
        return owner + ":" + (isStatic ? "static:" : "") + methodNumber;
    }

    public static PatchProxyResult proxy(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null) {
            String key = key(receiver, isStatic, methodNumber);
            if (redirect.isSupport(key, args)) {
                result.isSupported = true;
                result.result = redirect.accessDispatch(key, args);
            }
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        return redirect != null && redirect.isSupport(key(receiver, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object receiver, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        return redirect == null ? null : redirect.accessDispatch(key(receiver, isStatic, methodNumber), args);
    }
}
