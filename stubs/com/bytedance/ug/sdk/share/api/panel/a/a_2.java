// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a request to share content straight to its
// channel, without a panel; a_3 builds it.
package com.bytedance.ug.sdk.share.api.panel.a;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public class a_2 {
    public Activity activity;
    public String panelId;
    public ShareContent content;

    public static class a_3 {
        private final a_2 request = new a_2();

        public a_3(Activity activity) {
            request.activity = activity;
        }

        public a_3 a(String panelId) {
            request.panelId = panelId;
            return this;
        }

        public a_3 a(ShareContent content) {
            request.content = content;
            return this;
        }

        public a_2 a() {
            return request;
        }
    }
}
