/*
 * Serves the host-process side of the remote "MainCustomIpcProvider" interface. Most methods fetch
 * BdpHostSupportService or BdpAccountService from BdpManager on each call and pass arguments and
 * results straight through, so nulls and failures behave as those services make them.
 * preloadMiniApp does its own work: it turns a JSON app list into PreLoadAppEntity objects, starts
 * the preload and answers with a result Bundle. The two phone-number methods also do their own
 * work, turning account-service callbacks into JSON strings for the IpcListener. The class has no
 * fields, so nothing is kept between calls.
 */
package com.tt.miniapp.process.bdpipc.host;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback;
import com.tt.miniapp.business.permission.MultiplePermissionEntity;
import com.tt.miniapp.manager.MiniAppPreloadManager;
import com.bytedance.bdp.appbase.account.UserInfoFlavor;
import com.tt.miniapp.process.bdpipc.BdpHostSupportService;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because there are no fields, each call looks its service up again through BdpManager.getInst(),
 * and whichever service is registered at that moment handles it.
 */
public class MainCustomIpcProviderImpl implements MainCustomIpcProvider {

    @Override
    public void uploadFeedback(String extra, String tag, IpcListener<String> listener) {
        BdpManager.getInst().getService(BdpHostSupportService.class).uploadFeedback(extra, tag, listener);
    }

    @Override
    public void uploadAlog(String logId) {
        BdpManager.getInst().getService(BdpHostSupportService.class).uploadAlog(logId);
    }

    @Override
    public String getLoginCookie() {
        return BdpManager.getInst().getService(BdpAccountService.class).getLoginCookie();
    }

    @Override
    public Boolean isOnWhiteList() {
        return BdpManager.getInst().getService(BdpHostSupportService.class).isOnWhiteList();
    }

    @Override
    public List<String> getPermissionDialogABTestMPID() {
        return BdpManager.getInst().getService(BdpHostSupportService.class).getPermissionDialogABTestMPID();
    }

    @Override
    public String getNetCommonParams() {
        return BdpManager.getInst().getService(BdpHostSupportService.class).getNetCommonParams();
    }

    @Override
    public Bundle getUserInfo() {
        // The account service's user info is converted with UserInfoFlavor.toBundle, because the
        // remote interface hands user info over as a Bundle.
        return UserInfoFlavor.toBundle(BdpManager.getInst().getService(BdpAccountService.class).getUserInfo());
    }

    @Override
    public void handleUserRelation(String mpId, String relation, IpcListener<String> listener) {
        BdpManager.getInst().getService(BdpHostSupportService.class).handleUserRelation(mpId, relation, listener);
    }

    @Override
    public void callHostLifecycleAction(String scheme, String lifeCycle , int appId) {
        BdpManager.getInst().getService(BdpHostSupportService.class).callHostLifecycleAction(scheme, lifeCycle, appId);
    }

    @Override
    public void onMiniAppLifeCycleChange(String mpid, String lifeCycleInt) {
        BdpManager.getInst().getService(BdpHostSupportService.class).onMiniAppLifeCycleChange(mpid, lifeCycleInt);
    }

    @Override
    public Boolean anchorRequire(String action, String mpId) {
        return BdpManager.getInst().getService(BdpHostSupportService.class).anchorRequire(action, mpId);
    }

    @Override
    public void closeAnchorBaseActivity() {
        BdpManager.getInst().getService(BdpHostSupportService.class).closeAnchorBaseActivity();
    }

    @Override
    public void preloadMiniApp(String appListJson, IpcListener<Bundle> listener) {
        // 20 is only the initial capacity; longer app lists simply grow the list.
        List<PreLoadAppEntity> tmaidList = new ArrayList<>(20);
        Map<String, String> extraDataMap = new HashMap<>();

        JSONObject appListObject = null;
        // Invalid JSON is only printed. appListObject then stays null, so the next block finds no
        // array and fails with "Empty app list".
        try {
            appListObject = new JSONObject(appListJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty errMsg after parsing means success; any non-empty text selects the failure
        // bundle below.
        String errMsg = "";
        try {
            JSONArray appList = appListObject == null ? null : appListObject.optJSONArray("appList");
            // When "appList" is missing, is not an array or is empty, all parsing is skipped,
            // including extraData, and the call fails with "Empty app list".
            if (appList != null && appList.length() != 0) {
                for (int i = 0; i < appList.length(); ++i) {
                    // getJSONObject throws when an element is not an object. The catch below then
                    // uses the exception message as errMsg, and nothing is preloaded because the
                    // preload call comes after the loop.
                    JSONObject appItem = appList.getJSONObject(i);
                    // Items without "appId" are skipped without a message. For example,
                    // [{"appId":"a"},{"priority":3}] yields a single entity ("a", 1, 0).
                    if (appItem.has("appId")) {
                        String appId = appItem.optString("appId");
                        // Absent keys fall back to appType 1 and priority 0. A key that is present
                        // but non-numeric gives 0 through optInt.
                        int appType = appItem.has("appType") ? appItem.optInt("appType") : 1;
                        int priority = appItem.has("priority") ? appItem.optInt("priority") : 0;
                        tmaidList.add(new PreLoadAppEntity(appId, appType, priority));
                    }
                }

                // Each extraData value is stored in its string form, so {"k":1} becomes "k" ->
                // "1".
                JSONObject extraData = appListObject.optJSONObject("extraData");
                if (extraData != null) {
                    Iterator<String> keyIterator = extraData.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        extraDataMap.put(key, extraData.optString(key));
                    }
                }

                // If every item lacked appId, the list is empty and the call fails with "No valid
                // appid" without starting a preload.
                if (!tmaidList.isEmpty()) {
                    // This callback only logs. It does not change the result sent to the listener.
                    MiniAppPreloadListCheckListener preloadCallback = new MiniAppPreloadListCheckListener() {
                        @Override
                        public void onPreloadMiniAppListInvalid(String msg) {
                            AppBrandLogger.e("MainCustomIpcProviderImpl", msg);
                        }
                    };
                    // The success reported below only means this call returned without throwing. A
                    // throw here is caught and reported as a failure with its message.
                    MiniAppPreloadManager.preloadMiniAppList(tmaidList, extraDataMap, preloadCallback, null);
                } else {
                    errMsg = "No valid appid";
                }
            } else {
                errMsg = "Empty app list";
            }
        } catch (Exception e) {
            AppBrandLogger.e("MainCustomIpcProviderImpl", e);
            errMsg = e.getMessage();
        }

        // With a null listener the result is dropped, although the preload has already been
        // requested on the success path.
        if (TextUtils.isEmpty(errMsg)) {
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean("preload_app_result", true);
            if (listener != null) {
                listener.onResponse(resultBundle);
            }
        } else {
            // The failure bundle carries the same flag set to false, plus the error text under
            // "preload_app_failed_message".
            Bundle failedBundle = new Bundle();
            failedBundle.putBoolean("preload_app_result", false);
            failedBundle.putString("preload_app_failed_message", errMsg);
            if (listener != null) {
                listener.onResponse(failedBundle);
            }
        }
    }

    @Override
    public void handleMiniAppToFavoriteMiniAppList(String appId, int statusError) {
        BdpManager.getInst().getService(BdpHostSupportService.class)
                .handleMiniAppToFavoriteMiniAppList(appId, statusError);
    }

    @Override
    public String getVideoPreEditSettings() {
        return BdpManager.getInst().getService(BdpHostSupportService.class).getVideoPreEditSettings();
    }

    @Override
    public void getLocalPhoneNumber(IpcListener<String> phoneListener) {
        // The listener is answered only from inside the account-service callback, not by this
        // method itself.
        BdpManager.getInst().getService(BdpAccountService.class).getMaskedPhone(new BdpGetMaskedPhoneCallback() {
            @Override
            public void onSuccess(String phoneMask) {
                JSONObject phoneRet = new JSONObject();
                try {
                    phoneRet.put("code", 0);
                    phoneRet.put("phoneMask", phoneMask);
                } catch (JSONException e) {
                    AppBrandLogger.e("MainCustomIpcProviderImpl", e);
                }
                if (phoneListener != null) {
                    phoneListener.onResponse(phoneRet.toString());
                }
            }

            @Override
            public void onFail(String errMsg) {
                // The failure text is only logged. The caller sees code -1 and an empty phoneMask,
                // with no error message.
                AppBrandLogger.e("MainCustomIpcProviderImpl", errMsg);
                JSONObject phoneRet = new JSONObject();
                try {
                    phoneRet.put("code", -1);
                    phoneRet.put("phoneMask", "");
                } catch (Exception e) {
                    AppBrandLogger.e("MainCustomIpcProviderImpl", e);
                }
                if (phoneListener != null) {
                    phoneListener.onResponse(phoneRet.toString());
                }
            }
        });
    }

    @Override
    public void getLocalPhoneNumberToken(IpcListener<String> phoneListener) {
        // Follows the same pattern as getLocalPhoneNumber: the account-service callback result is
        // turned into a JSON string for the listener.
        BdpManager.getInst().getService(BdpAccountService.class).getMaskedPhoneAuthToken(new BdpGetMaskedPhoneAuthTokenCallback() {
            @Override
            public void onSuccess(String verifyToken, String from) {
                // Success is encoded as {"code":0,"from":<from>,"verifyToken":<token>}.
                JSONObject tokenRet = new JSONObject();
                try {
                    tokenRet.put("code", 0);
                    tokenRet.put("from", from);
                    tokenRet.put("verifyToken", verifyToken);
                } catch (JSONException e) {
                    AppBrandLogger.e("MainCustomIpcProviderImpl", e);
                }
                if (phoneListener != null) {
                    phoneListener.onResponse(tokenRet.toString());
                }
            }

            @Override
            public void onFail(String errMsg) {
                // As with the phone number, errMsg is only logged. The listener gets code -1 with
                // empty "from" and "verifyToken" values.
                AppBrandLogger.e("MainCustomIpcProviderImpl", errMsg);
                JSONObject tokenRet = new JSONObject();
                try {
                    tokenRet.put("code", -1);
                    tokenRet.put("from", "");
                    tokenRet.put("verifyToken", "");
                } catch (Exception e) {
                    AppBrandLogger.e("MainCustomIpcProviderImpl", e);
                }
                if (phoneListener != null) {
                    phoneListener.onResponse(tokenRet.toString());
                }
            }
        });
    }

    @Override
    public void logMisc(String networkStatus, String error) {
        BdpManager.getInst().getService(BdpHostSupportService.class).logMisc(networkStatus, error);
    }

    @Override
    public MultiplePermissionEntity getPolyPermissionConfig() {
        return BdpManager.getInst().getService(BdpHostSupportService.class).getPolyPermissionConfig();
    }

}
