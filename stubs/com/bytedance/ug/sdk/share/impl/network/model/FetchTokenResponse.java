// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share server's answer about a share token: its status (0 found) and the token's data.
package com.bytedance.ug.sdk.share.impl.network.model;

import com.google.gson.JsonElement;

public class FetchTokenResponse {
    private int status = -1;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
