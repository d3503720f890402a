/*
 * Supplies app identity values such as name, version, channel, version codes, device id and aid to
 * code that uses the AppContext interface, backed by a static Application set through init. init
 * must run before any method that reads sApplication, otherwise those methods see null.
 * getInstance lazily builds the single instance with double-checked locking on the class. Most
 * getters defer first to PatchProxy.proxy and otherwise delegate to AppInfos, ManifestData or
 * NCConfig, while the A/B getters return fixed empty values. Each instance holds the top activity
 * through a weak reference plus toast and debug flags; the device id and the process name are
 * cached in statics after their first lookup.
 */
package com.welsato.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.apm.util.ProcessUtils;
import com.bytedance.common.utility.android.ManifestData;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;
import com.ss.android.common.AppContext;

import java.lang.ref.WeakReference;

public class NCAppContext implements AppContext {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache for getDeviceId; volatile so a value written by one thread is seen by others without
     * locking.
     */
    private static volatile String sDeviceId;
    /**
     * Volatile so the double-checked read in getInstance never sees a partly built instance.
     */
    private static volatile NCAppContext sInstance;
    /**
     * Set only by init and null before it; every instance method that reads it depends on init
     * having run.
     */
    private static Application sApplication;
    private static String sProcessName;
    /**
     * Held weakly so a finished activity can still be garbage collected.
     */
    private WeakReference<Activity> mTopActivityRef;
    //是否应该显示toast
    private boolean mEnableToast = true;
    private boolean isDebug;

    /**
     * Private so that getInstance is the only way to create an instance.
     */
    private NCAppContext() {
    }

    public Activity getTopActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 576);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        // Returns null both when no activity was ever set and when the referenced activity has
        // been collected.
        if (mTopActivityRef != null && mTopActivityRef.get() != null) {
            return mTopActivityRef.get();
        }
        return null;
    }

    public void setTopActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 579)
                .isSupported) {
            return;
        }

        // Passing null stores a reference whose get() is null, so getTopActivity then returns
        // null.
        mTopActivityRef = new WeakReference<>(activity);
    }

    public static NCAppContext getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 575);
        if (result.isSupported) {
            return (NCAppContext) result.result;
        }
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (NCAppContext.class) {
                if (sInstance == null) {
                    sInstance = new NCAppContext();
                }
            }
        }
        return sInstance;
    }

    public static void init(Application application) {
        // Not proxied; a later call replaces the stored application for every user of this class.
        sApplication = application;
    }

    public boolean checkEnableToast() {
        // Defaults to true until setEnableToast changes it.
        return mEnableToast;
    }

    public void setEnableToast(boolean isEnable) {
        mEnableToast = isEnable;
    }

    @Override
    public Context getContext() {
        // Returns the same object as getApplication and getAppContext, which is null before init.
        return sApplication;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public String getStringAppName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 574);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Comes from a string resource, unlike getAppName, which reads NCConfig.
        return sApplication.getString(com.welsato.android.h.parent.R.string.app_name);
    }

    @Override
    public String getAppName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 580);
        if (result.isSupported) {
            return (String) result.result;
        }
        return NCConfig.INSTANCE.getAPP_NAME();
    }

    public static String getProcessName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 572);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A found name is cached, but a null lookup is not, so the call returns "unknown" and
        // tries again next time.
        if (sProcessName != null) {
            return sProcessName;
        }
        sProcessName = ProcessUtils.getCurProcessName(getAppContext());
        if (sProcessName == null) {
            return "unknown";
        }
        return sProcessName;
    }

    @Override
    public String getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 577);
        if (result.isSupported) {
            return (String) result.result;
        }
        // If the manifest SS_VERSION_NAME entry is null or empty, the package version name is used
        // instead.
        String version = ManifestData.getString(sApplication, "SS_VERSION_NAME");
        if (TextUtils.isEmpty(version)) {
            version = AppInfos.getPackageVersionName(sApplication);
        }
        return version;
    }

    /**
     * getChannel and getTweakedChannel both return the same channel from AppInfos.getUmengChannel.
     */
    @Override
    public String getChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 567);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfos.getUmengChannel(sApplication);
    }

    @Override
    public String getTweakedChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 570);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfos.getUmengChannel(sApplication);
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 581);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int version = -1;
        try {
            // If reading the manifest value throws, version stays -1.
            version = ManifestData.getInt(sApplication, "SS_VERSION_CODE");
        } catch (Exception e) {
        }
        // Both -1 and 0 fall back to the PackageManager; if that lookup also fails the result is
        // 1, so a manifest value of 0 with a failed lookup gives 1.
        if (version == -1 || version == 0) {
            PackageInfo pi = null;
            try {
                // Locks on the class, the same monitor getInstance uses while creating the
                // instance.
                synchronized (NCAppContext.class) {
                    pi = sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0);
                }
            } catch (Exception e) {
                HLogger.tag("NCAppContext").e(e);
            }
            version = pi != null ? pi.versionCode : 1;
        }
        return version;
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 571);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string is stored before the lookup, so a thrown exception leaves "" cached and
        // is not retried; if the lookup itself returns null, the field becomes null again and the
        // next call retries.
        if (sDeviceId == null) {
            sDeviceId = "";

            try {
                TelephonyManager tm = (TelephonyManager) sApplication.getSystemService(Context.TELEPHONY_SERVICE);
                sDeviceId = tm.getDeviceId();
            } catch (Exception e) {
            }
        }

        return sDeviceId;
    }

    @Override
    public int getUpdateVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 568);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads UPDATE_VERSION_CODE from manifest data and gives 0 when it is absent.
        return AppInfos.getUpdateVersionCode(sApplication);
    }

    @Override
    public int getManifestVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 569);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the PackageManager version code, which is 1 when the lookup fails.
        return AppInfos.getPackageVersionCode(sApplication);
    }

    public String getManifestVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 573);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Package version name, without the manifest SS_VERSION_NAME check that getVersion makes
        // first.
        return AppInfos.getPackageVersionName(sApplication);
    }

    /**
     * The A/B getters return 0 or null.
     */
    @Override
    public long getAbFlag() {
        return 0;
    }

    @Override
    public String getAbVersion() {
        return null;
    }

    @Override
    public String getAbGroup() {
        return null;
    }

    @Override
    public String getAbFeature() {
        return null;
    }

    @Override
    public int getAid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 578);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Comes from NCConfig, as does getAppName.
        return NCConfig.INSTANCE.getAID();
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Returns the same flag as isDebug, which setDebug sets.
     */
    public boolean isDebugForPlugin() {
        return isDebug;
    }

    public int getPid() {
        return 154;
    }

    @Override
    public String getAbClient() {
        return null;
    }

    public String getFeedbackAppKey() {
        return "essay-joke-android";
    }
}
