// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): what a share panel is opened
// with: its activity, panel id and content, and the host's callbacks.
package com.bytedance.ug.sdk.share.api.panel;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.callback.PanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.PanelItemsCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

import org.json.JSONObject;

public class SharePanelParams {
    private final Activity activity;
    private final String panelId;
    private final ShareContent shareContent;
    private String resourceId;
    private PanelActionCallback panelActionCallback;
    private PanelItemsCallback panelItemsCallback;

    public SharePanelParams(Activity activity, String panelId, ShareContent shareContent) {
        this.activity = activity;
        this.panelId = panelId;
        this.shareContent = shareContent;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPanelId() {
        return panelId;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public JSONObject getRequestExtra() {
        return null;
    }

    public boolean isSkipShareInfoRequest() {
        return false;
    }

    public PanelActionCallback getPanelActionCallback() {
        return panelActionCallback;
    }

    public void setPanelActionCallback(PanelActionCallback callback) {
        panelActionCallback = callback;
    }

    public PanelItemsCallback getPanelItemsCallback() {
        return panelItemsCallback;
    }

    public void setPanelItemsCallback(PanelItemsCallback callback) {
        panelItemsCallback = callback;
    }
}
