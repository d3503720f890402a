/*
 * Launches mini-apps from a scheme string and preloads them through the platform manager. open
 * validates and parses the scheme, then either hands it straight to the IBdpApp whose tech type
 * matches, or first makes sure the named plugin is installed and only then resolves the app.
 * Failures at any stage reach the caller through the status listener's onAppError, which is
 * skipped when no listener is given. preloadApp splits a preload list by app type and gives each
 * registered app only the entries it supports.
 */
package com.bytedance.bdp.bdpplatform;

import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener;
import com.bytedance.bdp.bdpbase.core.BdpError;
import com.bytedance.bdp.bdpbase.core.BdpPluginConfig;
import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.core.IBdpPluginInstallListener;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;
import com.bytedance.bdp.bdpplatform.event.BdpPlatformEventHelper;
import com.bytedance.bdp.bdpplatform.helper.BdpLogHelper;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpEnsureService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;
import com.tt.miniapphost.util.TimeMeter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bdp {
    private Bdp() {
    }

    /**
     * The JVM initializes this nested class only when getInst first touches it, so the single
     * instance is created lazily and exactly once.
     */
    static class Holder {
        static final Bdp INSTANCE = new Bdp();
    }

    public static Bdp getInst() {
        return Holder.INSTANCE;
    }

    public void checkHotfix() {
        BdpManager.getInst().checkHotfix();
    }

    /**
     * Empty and unparseable schemes fail with code -1. A missing app module, or a failed plugin
     * install on the plugin path, fails with -10101.
     */
    public void open(String scheme, BdpStartUpParam param, BdpAppStatusListener listener) {
        if (TextUtils.isEmpty(scheme)) {
            BdpLogHelper.e("Bdp", "bdp openApplication error schema is null");
            dispatchBdpStatusError(listener, new BdpError(-1, "schema is null"));
            return;
        }
        BdpLogHelper.i("Bdp", "Bdp.open schema: " + scheme);
        // A fresh parameter object is created so that the listener and start time always have
        // somewhere to be stored.
        if (param == null) {
            param = new BdpStartUpParam();
        }
        param.setAppStatusListener(listener);
        // 开始调起时间埋点
        final long startTime = TimeMeter.currentMillis();
        // The start time travels inside the parameters so code further down the launch path can
        // measure the whole open from this point.
        param.put("bdp_open_start_time", startTime);
        final SchemaInfo schemaInfo = SchemaInfo.parse(scheme);
        // The assessment event is sent before the null check, so schemes that fail to parse are
        // reported too.
        BdpPlatformEventHelper.mpSchemaAssess(schemaInfo, scheme);
        BdpLogHelper.i("Bdp", "parse schema costTime: " + TimeMeter.nowDiff(startTime));
        if (schemaInfo == null) {
            BdpLogHelper.e("Bdp", "parse schema fail:" + scheme);
            dispatchBdpStatusError(listener, new BdpError(-1, "parse schema fail:" + scheme));
            return;
        }
        //判断插件
        if (TextUtils.isEmpty(param.getPluginName())) {
            // The tech type comes from both the parsed schema and the parameters, and it picks
            // which registered app module handles the launch.
            final int techType = BdpManager.getInst().getTechType(schemaInfo, param);
            IBdpApp bdpApp = BdpManager.getInst().findSupportBdpApp(techType);
            if (bdpApp != null) {
                bdpApp.open(scheme, param, listener);
            } else {
                BdpLogHelper.e("Bdp", "bdpapp moudle not found,schema is: " + scheme);
                dispatchBdpStatusError(listener, new BdpError(-10101, "bdpapp moudle not found,schema is" + scheme));
            }
        } else {
            //插件模式走这个
            doPluginLoad(scheme, schemaInfo, param, listener);
        }


    }

    /**
     * With no listener, any error on this path is only logged and never reaches a caller.
     */
    public void open(final String schema) {
        open(schema, null, null);
    }

    /**
     * Expects param to be non-null and to carry a plugin name. If the plugin is ready, the app
     * opens on the calling thread. Otherwise opening resumes in the install listener's onSuccess,
     * and nothing opens until the install finishes.
     */
    public void doPluginLoad(final String scheme, final SchemaInfo schemaInfo, final BdpStartUpParam param, final BdpAppStatusListener listener) {
        final BdpPluginService pluginService = BdpManager.getInst().getService(BdpPluginService.class);
        if (pluginService.isPluginReady(param.getPluginName())) {
            //如果插件包已经ready
            doAppOpenAfterPluginLoad(scheme, schemaInfo, param, listener);
        } else {
            //没有插件包安装 开始准备下载安装插件
            BdpPluginConfig.Builder builder = new BdpPluginConfig.Builder();
            // The installer is asked to show a dialog during the plugin install.
            builder.setShowDialog(true);
            // A context supplied by the caller wins, and the host application context is the
            // fallback.
            if (param.getPluginInstallContext() != null) {
                builder.setContext(param.getPluginInstallContext());
            } else {
                builder.setContext(BdpManager.getInst().getService(BdpContextService.class).getHostApplication());
            }
            BdpPlatformEventHelper.mpPluginLoad(schemaInfo,
                    "start", null);
            // The captured start lets both success and failure events report how long the install
            // took.
            final long pluginLoadStart = TimeMeter.currentMillis();
            builder.setListener(new IBdpPluginInstallListener() {
                @Override
                public void onSuccess() {
                    BdpPlatformEventHelper.mpPluginLoad(schemaInfo,
                            "success",
                            TimeMeter.nowDiff(pluginLoadStart)
                    );
                    doAppOpenAfterPluginLoad(scheme, schemaInfo, param, listener);
                }

                // Download progress is received but not acted on.
                @Override
                public void onDownloadProgressUpdate(long downloadLength, long totalLength) {

                }

                @Override
                public void onFailed() {
                    BdpPlatformEventHelper.mpPluginLoad(schemaInfo,
                            "fail",
                            TimeMeter.nowDiff(pluginLoadStart)
                    );
                    BdpLogHelper.e("Bdp", "plugin install fail");
                    dispatchBdpStatusError(listener, new BdpError(-10101, "plugin install fail"));
                }
            });
            builder.setPackageName(param.getPluginName());
            pluginService.install(builder.build());
        }
    }

    /**
     * The plugin's runtime provider is registered before the tech type is resolved, so the lookup
     * below can see what the plugin adds.
     */
    public void doAppOpenAfterPluginLoad(String scheme, SchemaInfo schemaInfo, BdpStartUpParam param, BdpAppStatusListener listener) {
        // 通过前解析到的插件注册不同的BdpRuntimeProvider
        BdpManager.getInst().addPluginBdpRuntimeProvider(param.getPluginName());
        if (listener != null) {
            // The listener may return a new parameter object. The original entries are merged into
            // it and it replaces param for the rest of the launch. A null return keeps the
            // original.
            BdpStartUpParam runtimeParam = listener.onPluginInstalled(param);
            if (runtimeParam != null) {
                runtimeParam.putAll(param);
                param = runtimeParam;
            }
        }
        final int techType = BdpManager.getInst().getTechType(schemaInfo, param);
        IBdpApp bdpApp = BdpManager.getInst().findSupportBdpApp(techType);
        if (bdpApp != null) {
            bdpApp.open(scheme, param, listener);
        } else {
            BdpLogHelper.e("Bdp", "bdpapp moudle not found,schema is: " + scheme);
            dispatchBdpStatusError(listener, new BdpError(-10101, "bdpapp moudle not found,schema is" + scheme));
        }

    }

    /**
     * Errors for a null listener are silently dropped.
     */
    public void dispatchBdpStatusError(BdpAppStatusListener listener, BdpError error) {
        if (listener != null) {
            listener.onAppError(error);
        }
    }

    /**
     * Entries are grouped by app type, then each app receives every entry whose type is one of its
     * tech types. For example, entries of types 1, 1 and 2 give an app declaring [1, 3] both
     * type-1 entries. Every app is called even with an empty list, which is also what each app
     * gets when preloadList is null.
     */
    public void preloadApp(List<PreLoadAppEntity> preloadList, Map<String, String> extra, final MiniAppPreloadListCheckListener correctCheckListener) {
        //首先根据 appType 把需要预加载游戏分开
        Map<Integer, List<PreLoadAppEntity>> preloadData = new HashMap<>();
        if (preloadList != null) {
            for (PreLoadAppEntity item : preloadList) {
                List<PreLoadAppEntity> data = preloadData.get(item.getAppType());
                if (data == null) {
                    data = new ArrayList<>();
                    preloadData.put(item.getAppType(), data);
                }
                data.add(item);
            }
        }

        //按照类型预加载游戏
        List<IBdpApp> supportApps = BdpManager.getInst().getAllBdpApps();
        if (supportApps != null) {
            for (IBdpApp app : supportApps) {
                List<PreLoadAppEntity> toPreLoad = new ArrayList<>();
                int[] appTechTypes = app.getBdpAppTechTypes();
                // If an app declares the same tech type twice, the matching entries are added
                // twice.
                for (int appTechType : appTechTypes) {
                    List<PreLoadAppEntity> entityList = preloadData.get(appTechType);
                    if (entityList != null) {
                        toPreLoad.addAll(entityList);
                    }
                }
                BdpLogHelper.i("Bdp", "bdp preloadapp with:" + app.toString());
                // Each app's preload is guarded on its own, so one app throwing is logged and
                // monitored without stopping the remaining apps.
                try {
                    app.preloadApp(toPreLoad, extra, correctCheckListener);
                } catch (Exception e) {
                    BdpLogHelper.e("Bdp", "bdp preloadapp fail: " + e.getMessage());
                    BdpManager.getInst().getService(BdpEnsureService.class).ensureNotReachHere(e, "BdpExceptionMonitor_preload");
                }
            }
        }
    }


    /**
     * Finds declared services that have no implementation registered. If any such service lives
     * under the platform's own package prefix, one RuntimeException lists all of their names.
     * Missing services from other packages only produce warnings, and only when nothing under the
     * prefix is missing.
     */
    private void checkNullService() {
        List<BdpServiceInfo> serviceInfos = BdpManager.getInst().getAllBdpService();
        List<BdpServiceInfo> nullServices = new ArrayList<>();
        List<BdpServiceInfo> nullThirdPartyService = new ArrayList<>();

        for (BdpServiceInfo serviceInfo : serviceInfos) {
            // Null entries, entries without a service class, and services that already resolve to
            // an implementation are not counted as missing.
            if (serviceInfo == null || serviceInfo.getService() == null || BdpManager.getInst().getService(serviceInfo.getService()) != null) {
                continue;
            }

            // Service classes with no package or package name are in neither list, so they are
            // neither reported nor warned about.
            Package supportInfo = serviceInfo.getService().getPackage();
            if (supportInfo != null && supportInfo.getName() != null) {
                if (supportInfo.getName().startsWith("com.bytedance.bdp")) {
                    nullServices.add(serviceInfo);
                } else {
                    nullThirdPartyService.add(serviceInfo);
                }
            }
        }

        if (nullServices.size() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("The following services' implementation is null:");
            sb.append("\r\n");

            for (BdpServiceInfo nullService : nullServices) {
                sb.append(nullService.getService().getName());
                sb.append("\r\n");
            }
            // The message has a header and then one class name per line, each ending in a CRLF.
            throw new RuntimeException(sb.toString());
        } else {
            // This branch runs only when no service under the prefix is missing, because otherwise
            // the exception above has already been thrown.
            for (BdpServiceInfo nullService : nullThirdPartyService) {
                BdpLogHelper.w("Bdp", nullService.getService().getName() + "'s implementation is null");
            }
        }
    }
}
