/*
 * Wraps a Bundle so that each read which throws a RuntimeException is logged with its key and
 * answered with null or 0L; writes and toString pass straight to the wrapped Bundle, which
 * getBundle hands out as is.
 */
package com.tt;

import android.os.Bundle;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * A launch's extras: a Bundle whose reads never throw (an extra that can't be unparcelled reads
 * as absent). Writes go into the Bundle it wraps.
 */
public class SafeBundle {
    private final Bundle mBundle;

    public SafeBundle() {
        this(null);
    }

    public SafeBundle(Bundle bundle) {
        // A null argument gets a fresh empty Bundle, so no method needs a null check.
        mBundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void putLong(String key, long value) {
        mBundle.putLong(key, value);
    }

    public void putString(String key, String value) {
        mBundle.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
    }

    public String getString(String key) {
        try {
            return mBundle.getString(key);
        } catch (RuntimeException e) {
            BdpLogger.e("SafeBundle", "getString", key, e);
            return null;
        }
    }

    public long getLong(String key) {
        try {
            return mBundle.getLong(key);
        } catch (RuntimeException e) {
            BdpLogger.e("SafeBundle", "getLong", key, e);
            // A failed read returns 0L, the same value as a missing key, so callers can't tell the
            // two apart.
            return 0L;
        }
    }

    @Override
    public String toString() {
        return mBundle.toString();
    }
}
