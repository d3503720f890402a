// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share server's init answer: the pattern of a share token in copied text, and the panels.
package com.bytedance.ug.sdk.share.impl.network.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class InitShareResponse {
    @SerializedName("token_regex")
    private String tokenRegex;
    @SerializedName("panel_list")
    private JsonElement panelList;

    public String getTokenRegex() {
        return tokenRegex;
    }

    public JsonElement getPanelList() {
        return panelList;
    }
}
