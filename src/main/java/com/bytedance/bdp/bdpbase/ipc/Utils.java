package com.bytedance.bdp.bdpbase.ipc;

import android.content.Context;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

import java.util.NoSuchElementException;

/**
 * Checks and logs of the IPC core.
 */
final class Utils {
    private Utils() {
    }

    static boolean isStringBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Only interfaces that extend IpcInterface, with no type parameters, can be created.
     */
    static <T> void validateServiceInterface(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (!IpcInterface.class.isAssignableFrom(service)) {
            throw new IllegalArgumentException(service.getName() + " must extend IpcInterface.");
        }
        if (service.getTypeParameters().length > 0) {
            throw new IllegalArgumentException("Type parameters are unsupported on " + service.getName());
        }
    }

    /**
     * Logs the error, as a release build does (see BdpLogger.logOrThrow).
     */
    static void logErrorOrThrow(Context context, String tag, String msg) {
        BdpLogger.logOrThrow(tag, msg);
    }

    static void logErrorOrThrowNoSuchElementException(String tag, NoSuchElementException e) {
        BdpLogger.e(tag, "unlinkToDeath", e);
    }
}
