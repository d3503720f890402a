// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's entry. a(b_2) opens a
// share panel: its rows start empty, the host's items callback fills or changes them, and the rows
// are kept as the panel on show (no dialog is drawn). a(panel.a.a_2) shares content straight to its
// channel; a share goes to no real channel here and is kept as the last share, and its event callback
// hears that it was not shared (code -1, no message; 10000 would be success).
package com.bytedance.ug.sdk.share;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.b_2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static volatile List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> shownPanel;
    private static volatile ShareContent lastShare;

    private a_2() {
    }

    public static void a(b_2 request) {
        List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> rows = new ArrayList<>();
        rows.add(new ArrayList<>());
        if (request.content != null) {
            request.content.setPanelId(request.panelId);
            request.content.setResourceId(request.resourceId);
        }
        if (request.itemsCallback != null) {
            request.itemsCallback.a(null, rows);
        }
        shownPanel = rows;
    }

    public static void a(com.bytedance.ug.sdk.share.api.panel.a.a_2 request) {
        if (request.content != null) {
            request.content.setPanelId(request.panelId);
            share(request.content);
        }
    }

    /** A screen's activity result, which the SDK reads for the channel apps' answers; none here. */
    public static void a(int requestCode, int resultCode, android.content.Intent data) {
    }

    static void share(ShareContent content) {
        lastShare = content;
        if (content.getEventCallBack() != null) {
            content.getEventCallBack().onShareResultEvent(new ShareResult(-1, null));
        }
    }

    /** The rows of the panel that was opened last, or null. */
    public static List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> getShownPanel() {
        return shownPanel;
    }

    /** The content that was shared last, or null. */
    public static ShareContent getLastShare() {
        return lastShare;
    }
}
