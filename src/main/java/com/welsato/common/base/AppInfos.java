/*
 * Reads the running app's version codes, version names, channel, branch build tag and label from
 * manifest data, app meta-data and the PackageManager, and most methods fall back to a fixed
 * default (0, 1 or an empty string) when a source has no value. Every method first calls
 * PatchProxy.proxy with its arguments and its own distinct number; when the returned result is
 * marked supported, the method returns that result cast to its return type and skips its body. The
 * methods share only the logger and the static changeQuickRedirect field, so they can be called in
 * any order.
 */
package com.welsato.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.common.utility.android.ManifestData;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;

import com.welsato.common.base.log.HLogger.HLogTree;

/**
 * 获取应用信息
 */
public class AppInfos {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final HLogTree logger = HLogger.tag("AppInfos");

    /**
     * The manifest entry must hold an Integer, because the cast throws ClassCastException for any
     * other type; a missing entry gives 0.
     */
    public static int getUpdateVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 509);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Object o = ManifestData.get(context, "UPDATE_VERSION_CODE");
        if (o != null) {
            return (Integer) o;
        }
        return 0;
    }

    /**
     * Reads the same manifest key that NCAppContext.getVersion reads, but returns an empty string
     * rather than null when it is absent.
     */
    public static String getManifestVersionName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 511);
        if (result.isSupported) {
            return (String) result.result;
        }
        Object o = ManifestData.get(context, "SS_VERSION_NAME");
        if (o != null) {
            return (String) o;
        }
        return "";
    }

    public static String getPackageVersionName(Context context) {
        PackageInfo pi = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 510);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Looks up this package with flags 0; an exception from the lookup is logged through the
        // class logger before versionName is read.
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            logger.e(e);
        }
        return pi.versionName;
    }

    /**
     * Backs NCAppContext.getManifestVersionCode, so it reads the PackageManager version code and
     * not a manifest data entry.
     */
    public static int getPackageVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 512);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            logger.e(e);
        }
        // Reached only when the lookup threw, so callers see 1 rather than 0 or -1 on failure.
        return 1;
    }

    /**
     * Reads the channel entry from the app meta-data through AppMetaData, with an empty-string
     * default.
     */
    public static String getUmengChannel(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 507);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppMetaData.of(context).get("meta_umeng_channel", "");
    }

    public static String getBranchBuild(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 513);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string means the meta-data has no branch_build entry.
        return AppMetaData.of(context).get("branch_build", "");
    }

    public static String getAppLabel(Context context) {
        ApplicationInfo ai = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},
                null, changeQuickRedirect, true, 508);
        if (result.isSupported) {
            return (String) result.result;
        }
        PackageManager pm = null;
        // Any exception here is swallowed and leaves ai null, so the method returns an empty
        // string instead of failing.
        try {
            pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            if (pm != null) {
                ai = pm.getApplicationInfo(pkgName, 0);
            }
        } catch (Exception e) {
        }
        // pm is used only when ai is set, and ai is set only after pm was checked as non-null.
        if (ai != null) {
            CharSequence cs = pm.getApplicationLabel(ai);
            if (cs != null) {
                return cs.toString();
            }
        }
        return "";
    }
}
