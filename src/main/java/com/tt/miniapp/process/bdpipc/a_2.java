package com.tt.miniapp.process.bdpipc;

import com.tt.miniapp.business.permission.MultiplePermissionEntity;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.Collections;
import java.util.List;

/**
 * The default host support service that a host extends, overriding what it supports: by default
 * no host ability is offered (every enable* is false, no white list, no poly-permission config),
 * host requests that carry a listener answer it with an empty result, and events are dropped.
 */
public abstract class a_2 implements BdpHostSupportService {
    @Override
    public void uploadFeedback(String extra, String tag, IpcListener<String> listener) {
        if (listener != null) {
            listener.onResponse("");
        }
    }

    @Override
    public void uploadAlog(String logId) {
    }

    @Override
    public Boolean isOnWhiteList() {
        return false;
    }

    @Override
    public List<String> getPermissionDialogABTestMPID() {
        return Collections.emptyList();
    }

    @Override
    public void closeAnchorBaseActivity() {
    }

    @Override
    public String getNetCommonParams() {
        return "";
    }

    @Override
    public MultiplePermissionEntity getPolyPermissionConfig() {
        return null;
    }

    @Override
    public void handleUserRelation(String mpId, String relation, IpcListener<String> listener) {
        if (listener != null) {
            listener.onResponse("");
        }
    }

    @Override
    public boolean enableHandleUserRelation() {
        return false;
    }

    @Override
    public boolean enableGetUserInfo() {
        return false;
    }

    @Override
    public boolean enableUploadFeedback() {
        return false;
    }

    @Override
    public boolean enableAnchorHandleRequire() {
        return false;
    }

    @Override
    public Boolean anchorRequire(String action, String mpId) {
        return false;
    }

    @Override
    public void onMiniAppLifeCycleChange(String appId, String lifeCycle) {
    }

    @Override
    public void callHostLifecycleAction(String scheme, String lifeCycle, int appId) {
    }

    @Override
    public void handleMiniAppToFavoriteMiniAppList(String appId, int statusError) {
    }

    @Override
    public String getVideoPreEditSettings() {
        return "";
    }

    @Override
    public void logMisc(String networkStatus, String error) {
    }
}
