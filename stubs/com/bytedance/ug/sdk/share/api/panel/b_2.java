// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a request to show a share panel: its activity,
// content, panel id, resource id and the host's callbacks; a_2 builds it.
package com.bytedance.ug.sdk.share.api.panel;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.callback.g;
import com.bytedance.ug.sdk.share.api.callback.h;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public class b_2 {
    public Activity activity;
    public ShareContent content;
    public String panelId;
    public String resourceId;
    public g actionCallback;
    public h itemsCallback;

    public static class a_2 {
        private final b_2 request = new b_2();

        public a_2(Activity activity) {
            request.activity = activity;
        }

        public a_2 a(ShareContent content) {
            request.content = content;
            return this;
        }

        public a_2 a(String panelId) {
            request.panelId = panelId;
            return this;
        }

        public a_2 b(String resourceId) {
            request.resourceId = resourceId;
            return this;
        }

        public a_2 a(g callback) {
            request.actionCallback = callback;
            return this;
        }

        public a_2 a(h callback) {
            request.itemsCallback = callback;
            return this;
        }

        public b_2 a() {
            return request;
        }
    }
}
