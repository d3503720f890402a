/*
 * Implements the inner service contract for one mini app context by forwarding each call to a host
 * helper, singleton or context service and turning their outcomes into ICallbackResult success or
 * failure calls. Preloading goes through an IpcListener whose Bundle reply is read for a result
 * flag and message. The open, close and show-state modal calls all go through the context's
 * ModalWebViewControl, and each open attempt is reported whether it succeeds or not. showErrorPage
 * enables swipe-back, shows either a disable page or an error web page, then posts an app finish
 * request to the main thread.
 */
package com.tt.miniapp.inner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService;
import com.bytedance.bdp.app.miniapp.business.block.contextservice.BlockPageManager;
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler;
import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.language.LanguageUtils;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService;
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.tt.miniapp.AppbrandConstant;
import com.tt.miniapp.extraWeb.control.ModalWebViewControl;
import com.tt.miniapp.manager.basebundle.SdkVersionHelper;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;
import com.tt.miniapp.util.JsErrorReporter;
import com.tt.miniapp.view.swipeback.SwipeBackState;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.report.ApiReportHelper;
import com.tt.miniapphost.bridge.AnalyticsLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerServiceImpl extends InnerService {
    public InnerServiceImpl(BdpAppContext appContext) {
        super(appContext);
    }

    @Override
    public JSONObject getNetCommonParams() {
        return AnalyticsLogger.getCommonParams();
    }

    @Override
    public String getSdkCurrentVersionStr(Application application) {
        return SdkVersionHelper.getInstance().getCurrentVersionStr(application);
    }

    @Override
    public void reportJsRuntimeError(final JsRuntimeError error) {
        JsErrorReporter.getInstance().report(getAppContext(), error);
    }

    @Override
    public void preloadMiniProgram(String appId, ICallbackResult callback) {
        // A null Bundle and a connection error both fail with code 0 and an empty message, so the
        // caller cannot tell them apart.
        AnalyticsLogger.preloadApp(appId, new IpcListener() {
            @Override
            public void onResponse(Object response) {
                // The cast assumes the IPC reply is a Bundle.
                handleResult((Bundle) response);
            }

            public void handleResult(Bundle result) {
                if (result != null) {
                    if (result.getBoolean("preload_app_result")) {
                        callback.onSuccess(null);
                    } else {
                        // If the reply lacks a failure message, the empty string is passed
                        // instead.
                        callback.onFail(0, result.getString("preload_app_failed_message", ""));
                    }
                } else {
                    callback.onFail(0, "");
                }
            }

            @Override
            public void onConnectError() {
                callback.onFail(0, "");
            }
        });
    }

    @Override
    public void openModalWebView(String openUrl, final ICallbackResult callback) {
        final ModalWebViewControl modalWebViewControl =
                getAppContext().getService(ModalWebViewControl.class);
        modalWebViewControl.openModalWebView(openUrl, new ModalWebViewControl.ModalOpenCallback() {
            @Override
            public void onResult(boolean success,
                                 int errCode, String errMsg, int modalWebViewId) {
                if (success) {
                    JSONObject params = new JSONObject();
                    try {
                        // The id is sent as a string, so modal 7 is returned as "7".
                        params.put("id", String.valueOf(modalWebViewId));
                    } catch (JSONException e) {
                        AppBrandLogger.e(
                                "ApiOpenModalWebViewCtrl", e);
                        callback.onFail(0, e.toString());
                    }
                    callback.onSuccess(params);
                    ApiReportHelper.report(getAppContext(),
                            null, null, "", 0, null);
                } else {
                    // On failure the modal with the returned id is closed before the caller is
                    // told, passing through the control's own errCode and errMsg.
                    modalWebViewControl.closeModalWebView(modalWebViewId);
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("errCode", errCode);
                    } catch (JSONException e) {
                        AppBrandLogger.e("ApiOpenModalWebViewCtrl", e);
                        callback.onFail(0, e.toString());
                    }
                    callback.onFail(errCode, errMsg);
                    // Failure reports carry code 9300 with the control's errCode in the extra
                    // object, while success reports use 0 and no extra.
                    ApiReportHelper.report(getAppContext(),
                            null, null, "",
                            9300, extra);
                }
            }
        });
    }

    @Override
    public boolean closeModalWebView(int modalWebViewId) {
        // Returns whatever the control reports for closing that id.
        return getAppContext().getService(ModalWebViewControl.class)
                .closeModalWebView(modalWebViewId);
    }

    @Override
    public void operateModalWebViewShowState(Integer webViewId,
                                             boolean isSwitchON,
                                             final ICallbackResult callback) {
        getAppContext().getService(ModalWebViewControl.class).operateModalWebViewShowState(
                webViewId, isSwitchON, new ModalWebViewControl.ModalShowStateCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            callback.onSuccess(null);
                        } else {
                            // Every show-state failure is reported with the fixed code 1002 and an
                            // empty message.
                            callback.onFail(1002, "");
                        }
                    }
                });
    }


    @Override
    public void showErrorPage(String errorUrl, final boolean asFailedStatus) {
        final Activity activity = getAppContext().getCurrentActivity();
        // The "appblock" url also lets BlockPageManager handle the page, and the steps below still
        // run afterwards.
        if ("appblock".equals(errorUrl)) {
            getAppContext()
                    .getService(BlockPageManager.class)
                    .handleErrorPage();
        }

        // Static swipe-back state is switched on and tagged with source "others" before either
        // page is opened.
        SwipeBackState.source = "others";
        SwipeBackState.isEnabled = true;

        // Let the mini app service show its own disable page first; fall back to the error web page
        SchemaInfo schemeInfo = getAppContext().getAppInfo().getSchemeInfo();
        // A null scheme info skips the disable page check and goes straight to the error web page.
        if (schemeInfo == null
                || !BdpManager.getInst().getService(BdpMiniAppService.class).handleAppDisablePage(activity, schemeInfo.toSchema())) {
            BdpRouterService bdpRouterService = BdpManager.getInst().getService(BdpRouterService.class);
            // The error page url comes from buildErrorPageUrl, so errorUrl is treated as a path
            // under the configured base url.
            bdpRouterService.jumpToWebView(activity, buildErrorPageUrl(errorUrl), null, true);
        }

        // The finish request is posted to the main thread after navigation has started. It passes
        // 200 when asFailedStatus is true and 100 otherwise.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                if (asFailedStatus) {
                    getAppContext().getService(LaunchScheduler.class).tryFinishApp(200);
                } else {
                    getAppContext().getService(LaunchScheduler.class).tryFinishApp(100);
                }
            }
        });
    }

    private String buildErrorPageUrl(String appletUrl) {
        AppbrandConstant.AppbrandConfig appConfig = AppbrandConstant.AppbrandConfig.getInstance();
        // For a base url B and appletUrl "appblock" this yields B + "/appblock?" followed by the
        // language query from LanguageUtils.
        String url = appConfig.getBaseUrl() + "/" + appletUrl + "?" + LanguageUtils.appendLanguageQueryParam(BdpBaseApp.getApplication());
        return url;
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public List<String> getCanJumpOtherMiniAppList() {
        // Returns the "appids" entry of the domain map, which is null when the map is null or has
        // no such key.
        Map<String, List<String>> domainMap = getAppContext().getService(DomainService.class).getDomainMap();
        if (domainMap != null) {
            return domainMap.get("appids");
        }
        return null;
    }
}
