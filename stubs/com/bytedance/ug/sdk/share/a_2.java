// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's entry. a(b_2) opens a
// share panel: the SDK's panel controller with its default dialog, whose first row holds QQ and Qzone
// where QQ is installed and the channels that need no other app; the host's items callback changes the rows (kept as the panel shown last)
// before the dialog shows, and a click on an item runs it. a(panel.a.a_2) shares content straight to
// its channel: the channel's sender where there is one (copy link, SMS, the system sheet; QQ and Qzone
// through their plug-ins, which report their own statuses and QQ's answer, read from the screen's
// activity result by a(requestCode, resultCode, data)), and its event callback hears 10000 when it went
// out, else -1 (WeChat reaches no app here).
package com.bytedance.ug.sdk.share;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.callback.PanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.PanelItemsCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.PanelItemType;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;
import com.bytedance.ug.sdk.share.api.panel.b_2;
import com.bytedance.ug.sdk.share.channel.qqchannels.QqResultHandler;
import com.bytedance.ug.sdk.share.channel.qqchannels.QzoneResultHandler;
import com.bytedance.ug.sdk.share.impl.channel.ShareChannelHandlers;
import com.bytedance.ug.sdk.share.impl.channel.base.ShareChannelHandler;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;
import com.bytedance.ug.sdk.share.impl.manager.ShareEventManager;
import com.bytedance.ug.sdk.share.impl.model.ShareChannel;
import com.bytedance.ug.sdk.share.impl.model.c_2;
import com.bytedance.ug.sdk.share.impl.ui.panel.BaseSharePanel;
import com.bytedance.ug.sdk.share.impl.ui.panel.SharePanelController;
import com.bytedance.ug.sdk.share.impl.ui.panel.SharePanelDialog;
import com.bytedance.ug.sdk.share.impl.ui.panel.d_2;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private static volatile List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> shownPanel;
    private static volatile ShareContent lastShare;

    private a_2() {
    }

    public static void a(final b_2 request) {
        if (request.activity == null || request.content == null) {
            return;
        }
        // The host's item behind each item of the dialog.
        final Map<PanelItem, com.bytedance.ug.sdk.share.api.panel.a_2> hostItems = new IdentityHashMap<>();
        SharePanelParams params = new SharePanelParams(request.activity, request.panelId, request.content);
        params.setResourceId(request.resourceId);
        params.setPanelActionCallback(new PanelActionCallback() {
            @Override
            public void onPanelShow() {
            }

            @Override
            public void onPanelClick(PanelItem item) {
                if (request.actionCallback != null && hostItems.containsKey(item)) {
                    request.actionCallback.a(hostItems.get(item));
                }
            }

            @Override
            public boolean interceptPanelClick(PanelItem item, ShareContent content, ShareEventCallback callback) {
                return false;
            }

            @Override
            public void onPanelDismiss(boolean clicked) {
            }
        });
        params.setPanelItemsCallback(new PanelItemsCallback() {
            @Override
            public void resetPanelItems(SharePanelDialog dialog, List<List<PanelItem>> items) {
                // The host's callback sees the rows as its own item type; the SDK's channels keep
                // their items, the host's new ones are wrapped for the dialog.
                Map<com.bytedance.ug.sdk.share.api.panel.a_2, PanelItem> channels = new IdentityHashMap<>();
                List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> rows = new ArrayList<>();
                for (List<PanelItem> line : items) {
                    List<com.bytedance.ug.sdk.share.api.panel.a_2> row = new ArrayList<>();
                    for (PanelItem item : line) {
                        com.bytedance.ug.sdk.share.api.panel.a_2 hostItem = item instanceof ShareChannel
                                ? new c_2((ShareChannelType) ((ShareChannel) item).getChannelType()) : ((HostItem) item).item;
                        channels.put(hostItem, item);
                        row.add(hostItem);
                    }
                    rows.add(row);
                }
                if (request.itemsCallback != null) {
                    request.itemsCallback.a(dialog instanceof d_2 ? (d_2) dialog : null, rows);
                }
                items.clear();
                for (List<com.bytedance.ug.sdk.share.api.panel.a_2> row : rows) {
                    List<PanelItem> line = new ArrayList<>();
                    for (com.bytedance.ug.sdk.share.api.panel.a_2 hostItem : row) {
                        PanelItem item = channels.get(hostItem);
                        item = item != null ? item : new HostItem(hostItem);
                        hostItems.put(item, hostItem);
                        line.add(item);
                    }
                    items.add(line);
                }
                shownPanel = rows;
            }

            @Override
            public void resetOriginalShareContent(ShareContent content) {
            }

            @Override
            public void resetServerShareContent(ShareContent content) {
            }
        });
        new SharePanelController(params, new BaseSharePanel(request.activity)).show();
    }

    public static void a(com.bytedance.ug.sdk.share.api.panel.a.a_2 request) {
        if (request.content != null) {
            request.content.setPanelId(request.panelId);
            share(request.activity != null ? request.activity : ShareContext.getInstance().getContext(), request.content);
        }
    }

    /** A screen's activity result: the channel plug-ins read their apps' answers from it (QQ, Qzone). */
    public static void a(int requestCode, int resultCode, android.content.Intent data) {
        new QqResultHandler().onActivityResult(requestCode, resultCode, data);
        new QzoneResultHandler().onActivityResult(requestCode, resultCode, data);
    }

    static void share(Context context, ShareContent content) {
        lastShare = content;
        ShareEventManager.getInstance().setShareEventCallback(content.getEventCallBack());
        ShareChannelHandler handler = context == null ? null : ShareChannelHandlers.find(context, content.getShareChanelType());
        boolean shared = handler != null && handler.handleShare(content);
        // A channel plug-in reports its own statuses, and its app's answer comes later.
        if (content.getEventCallBack() != null && ShareChannelHandlers.provider(context, content.getShareChanelType()) == null) {
            content.getEventCallBack().onShareResultEvent(new ShareResult(shared ? 10000 : -1, (String) null));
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

    /** A host's panel item in the SDK's dialog: its title, icon and key, and its own click. */
    private static final class HostItem implements PanelItem {
        final com.bytedance.ug.sdk.share.api.panel.a_2 item;

        HostItem(com.bytedance.ug.sdk.share.api.panel.a_2 item) {
            this.item = item;
        }

        @Override
        public PanelItemType getItemType() {
            return item instanceof c_2 ? ((c_2) item).getChannelType() : null;
        }

        @Override
        public String getItemKey() {
            return item.d();
        }

        @Override
        public String getTitle() {
            return item.b();
        }

        @Override
        public int getIconResId() {
            return item.c();
        }

        @Override
        public void onItemClick(Context context, View itemView, ShareContent content) {
            item.a(context, itemView, content);
        }
    }
}
