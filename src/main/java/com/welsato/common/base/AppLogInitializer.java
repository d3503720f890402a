/*
 * Sets up event logging at app start: initWithSn, or init with an empty sn, installs a wrapped
 * default network client and then configures TeaAgent with urlConfig, an encryption config,
 * anonymous mode, release build info and custom header values. TeaAgent setup, listener
 * registration and event verification run only in the main process or in a process whose name
 * contains "miniapp". A single shared DeviceRegisterListener reports how long device registration
 * took as an event and logs changes to the device and install ids. Most methods first defer to
 * PatchProxy.proxy and return early when it reports the call as supported.
 */
package com.welsato.common.base;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;
import com.ss.android.common.AppContext;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.EventVerify;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.applog.UrlConfig;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class is initialized, so the duration it reports is measured from class
     * load and not from the init call.
     */
    private static DeviceRegisterListener deviceRegisterListener = new DeviceRegisterListener();

    static class DeviceRegisterListener implements DeviceRegisterManager.OnDeviceConfigUpdateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Start time in milliseconds for the duration field of the device_register_response event.
         */
        private long createdAt = System.currentTimeMillis();

        @Override
        public void onRemoteConfigUpdate(boolean updated, boolean changed) {
            // The two booleans are passed to the proxy as Byte values of 1 or 0 in the argument
            // array.
            if (PatchProxy.proxy(new Object[]{new Byte(updated ? (byte) 1 : (byte) 0), new Byte(changed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 518).isSupported) {
                return;
            }
            try {
                // has_did is "yes" when AppLog already holds a non-empty server device id;
                // duration is the elapsed time as a string, so a listener created at 1,000 ms that
                // is called at 3,500 ms sends "2500". If building the JSON throws, the event is
                // not sent.
                AppLogNewUtils.onEventV3("device_register_response", new JSONObject().put("has_did", TextUtils.isEmpty(AppLog.getServerDeviceId()) ? "no" : "yes").put("duration", String.valueOf(System.currentTimeMillis() - this.createdAt)));
            } catch (JSONException unused) {
            }
        }

        @Override
        public void onDeviceRegistrationInfoChanged(String did, String iid) {
            if (PatchProxy.proxy(new Object[]{did, iid}, this, changeQuickRedirect, false, 517).isSupported) {
                return;
            }
            // Debug log only; the ids are not stored anywhere.
            HLogger.tag("common-base").d("onDeviceRegistrationInfoChanged, did: " + did + ", iid: " + iid);
        }

        @Override
        public void onDidLoadLocally(boolean loaded) {
        }
    }

    private static void initTeaAgent(Application application, AppContext appContext, String sn) {
        if (PatchProxy.proxy(new Object[]{application, appContext, sn}, null, changeQuickRedirect, true, 519).isSupported) {
            return;
        }
        boolean isMainProcess = ProcessUtils.isMainProcess(application);
        if (!isMainProcess) {
            // TeaAgent is also initialized in the mini-app process
            isMainProcess = ProcessUtils.getCurrentProcessName(application).contains("miniapp");
        }
        // In any other process the method does nothing, so no listener is registered and no
        // TeaAgent config is built.
        if (isMainProcess) {
            Bundle bundle = new Bundle();
            // The sn header is added only when sn is non-empty, so init, which passes an empty sn,
            // never sends it.
            if (!TextUtils.isEmpty(sn)) {
                bundle.putString("sn", sn);
            }
            // Taken from the given AppContext; NCAppContext, for example, returns the manifest
            // version name or the package version name.
            bundle.putString("app_version", appContext.getVersion());
            TeaAgent.init(TeaConfigBuilder.create(application, true, urlConfig, appContext).setEncryptConfig(new AppLog.ILogEncryptConfig() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean getEventV3Switch() {
                    // Event v3 and recovery are always on; only encryption depends on the build.
                    return true;
                }

                @Override
                public boolean getRecoverySwitch() {
                    return true;
                }

                @Override
                public boolean getEncryptSwitch() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 516);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Encryption is turned off when ChannelUtil reports that debug is enabled for
                    // this application.
                    return !ChannelUtil.isDebugEnable(application);
                }
            }).setAnonymous(true).setReleaseBuild(ChannelUtil.getCommitInfoNative(application)).setCustomerHeader(bundle).build());
            DeviceRegisterManager.addOnDeviceConfigUpdateListener(deviceRegisterListener);
            DeviceRegisterManager.setFlags(false, true);
            // In debug builds event verification is enabled and pointed at a fixed verification
            // address.
            if (ChannelUtil.isDebugEnable(application)) {
                EventVerify.inst().setEnable(true);
                EventVerify.inst().setEventVerifyUrl("https://log.internal.example");
            }
        }
    }

    public static void init(Application application, AppContext appContext) {
        if (PatchProxy.proxy(new Object[]{application, appContext}, null, changeQuickRedirect, true, 520).isSupported) {
            return;
        }
        // Same as initWithSn with an empty sn, so no sn header is set.
        initWithSn(application, appContext, "");
    }

    public static void initWithSn(Application application, AppContext appContext, String sn) {
        if (PatchProxy.proxy(new Object[]{application, appContext, sn}, null, changeQuickRedirect, true, 521).isSupported) {
            return;
        }
        // Installed before initTeaAgent runs, so it is already the default network client when
        // TeaAgent is initialized.
        NetworkClient.setDefault(new NetworkClientWrapper(new com.bytedance.article.common.network.DefaultNetworkClient()));
        initTeaAgent(application, appContext, sn);
    }

    /**
     * Built during class initialization, before any static method can run, and given to
     * TeaConfigBuilder; the arguments follow UrlConfig's positional order of event, realtime,
     * device-register, alert-check and settings endpoints, several as ordered lists of
     * alternatives.
     */
    public static final UrlConfig urlConfig = new UrlConfig(new String[]{"https://applog.edu-app.example/service/2/app_log/", "https://applog.snssdk.com/service/2/app_log/"}, new String[]{"https://rtlog.snssdk.com/service/2/app_log/", "https://rtapplog.snssdk.com/service/2/app_log/"}, new String[]{"https://log.snssdk.com/service/2/device_register/", "https://log.snssdk.com/service/2/device_register/"}, "https://ichannel.snssdk.com/service/2/app_alert_check/", "https://applog.edu-app.example/service/2/log_settings/", new String[]{"https://applog.edu-app.example/service/2/app_log/", "https://applog.snssdk.com/service/2/app_log/"}, "https://applog.edu-app.example/service/2/log_settings/", "https://dpprofile.snssdk.com");
}
