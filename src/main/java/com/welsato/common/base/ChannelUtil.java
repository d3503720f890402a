/*
 * Reads the release channel and build details from the app's metadata through
 * AppMetaData.of(context).get, using "meta_umeng_channel" as the channel key. The debug and
 * performance checks run their lookup once and keep the answer in static flags. isUserMode is true
 * only when both of those are false and NCAppContext does not report debug. Every method goes
 * through PatchProxy.proxy first and returns its result when isSupported is set.
 */
package com.welsato.common.base;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Channel utils, to detect channel configurations.
 */
public class ChannelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each cached answer is paired with an init flag. The answer is written before its flag, and
     * both are volatile, so a thread that reads the flag as true also sees the answer.
     */
    private static volatile boolean sIsInitDebugEnable = false;
    private static volatile boolean sIsInitPerformanceEnable = false;
    private static volatile boolean sIsDebugEnable = false;
    private static volatile boolean sIsPerformanceEnable = false;

    /**
     * True for the "local_test" or "mr_pipeline" channel. Once computed, the answer is cached, and
     * later calls ignore their context argument.
     */
    public static boolean isDebugEnable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 559);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!sIsInitDebugEnable) {
            String channelName = AppMetaData.of(context).get("meta_umeng_channel", "");
            sIsDebugEnable = "local_test".equals(channelName) || "mr_pipeline".equals(channelName);
            sIsInitDebugEnable = true;
        }
        return sIsDebugEnable;
    }

    public static boolean isPerformanceEnable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 560);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!sIsInitPerformanceEnable) {
            // Uses the get overload without a default; if it returns null, equals gives false.
            String channelName = AppMetaData.of(context).get("meta_umeng_channel");
            sIsPerformanceEnable = "performance".equals(channelName);
            sIsInitPerformanceEnable = true;
        }
        return sIsPerformanceEnable;
    }

    public static boolean isUserMode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 561);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !NCAppContext.getInstance().isDebug() && !isDebugEnable(context) && !isPerformanceEnable(context);
    }

    /**
     * Not cached, so the metadata is read on every call. A null context, or a null or empty
     * target, gives false. The target is the receiver of equals, so a null channel value gives
     * false rather than throwing.
     */
    public static boolean checkChannel(Context context, String targetChannel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, targetChannel}, null, changeQuickRedirect, true, 564);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (null == context || TextUtils.isEmpty(targetChannel)) {
            return false;
        }
        return targetChannel.equals(AppMetaData.of(context).get("meta_umeng_channel"));
    }

    public static String getChannel(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 558);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppMetaData.of(context).get("meta_umeng_channel", "");
    }

    public static String getBuildInfo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 565);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppMetaData.of(context).get("release_build", "");
    }

    public static String getCommitInfoNative(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 566);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty "native_commit" value falls back to getBuildInfo, which reads
        // "release_build" with "" as its default.
        String commitInfo = AppMetaData.of(context).get("native_commit", "");
        if (commitInfo == null || commitInfo.isEmpty()) {
            return getBuildInfo(context);
        }
        return commitInfo;
    }

    public static String getCommitInfoFlutter(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 562);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppMetaData.of(context).get("flutter_commit", "");
    }

    public static String getBuildTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 563);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppMetaData.of(context).get("build_time", "");
    }
}
