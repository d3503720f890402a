/*
 * Static helpers for the logging code: a replaceable network-availability check, a best-effort
 * flush through LogStore, and UTF-8 encoding of strings. The checker can be set at most once, and
 * until then the default reports no network.
 */
package com.bytedance.frameworks.baselib.log;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class LogHelper
{
    private static boolean initialized = false;
    private static LogHelper.NetworkChecker networkChecker = new LogHelper.DefaultNetworkChecker();

    static boolean isNetworkAvailable(Context paramContext)
    {
        // Delegates to whichever checker is installed, which is the default unless
        // setNetworkChecker was called with a non-null checker.
        return networkChecker.isNetworkAvailable(paramContext);
    }

    public static void flushLogs(Context paramContext)
    {
        try
        {
            // Any exception from the flush is swallowed, so callers never see a failure.
            LogStore.getInstance(paramContext).flush(null, 0, 0L);
            return;
        }
        catch (Exception localException)
        {
        }
    }

    public static void setNetworkChecker(LogHelper.NetworkChecker checker)
    {
        // Only the first call has any effect; a call with null still marks initialized, so the
        // default checker then stays for good.
        if (initialized) return;

        if (checker != null)
            networkChecker = checker;

        initialized = true;
    }

    public static byte[] toUtf8Bytes(String paramString)
    {
        byte[] bytes = null;

        try
        {
            // Null or empty input yields null, not an empty array; for example "" returns null.
            if ((paramString != null) && (paramString.length() > 0))
            {
                bytes = paramString.getBytes("UTF-8");
                return bytes;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // Falls back to the platform default charset.
            return paramString.getBytes();
        }
        return bytes;
    }

    public static class DefaultNetworkChecker
            implements LogHelper.NetworkChecker
    {
        @Override
        public boolean isNetworkAvailable(Context paramContext)
        {
            return false;
        }
    }

    public static abstract interface NetworkChecker
    {
        public abstract boolean isNetworkAvailable(Context paramContext);
    }
}
