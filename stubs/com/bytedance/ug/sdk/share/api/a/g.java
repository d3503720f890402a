// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the channel configuration.
package com.bytedance.ug.sdk.share.api.a;

import org.json.JSONObject;

public interface g {
    JSONObject a();
}
