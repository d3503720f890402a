/*
 * Drives a share panel dialog from the first click to the channel share. The constructor tags the
 * share content with the panel and resource ids, builds the item list from ShareDataManager, and
 * passes it with a click listener to the dialog; the panel-items callback may change the list
 * first. show() displays the dialog and may start a share-info request whose results fill
 * shareInfoList. A click made while that request is outstanding is parked in clickedView,
 * selectedChannel and pendingShow, and is replayed by the request callback. performShare clones
 * the content, applies server info or a token, lets the action callback intercept, then calls the
 * item's own onItemClick.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.callback.GetShareInfoCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.PanelItemType;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.data.ShareDataManager;
import com.bytedance.ug.sdk.share.impl.event.DeepLinkRouter;
import com.bytedance.ug.sdk.share.impl.event.ShareEventHelper;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;
import com.bytedance.ug.sdk.share.impl.utils.ShareContentUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SharePanelController {

    public SharePanelDialog dialog;
    protected SharePanelParams panelParams;
    protected WeakReference<Activity> activityRef;
    protected ShareContent shareContent;

    private SharePanelDialog.PanelActionListener dialogListener;//分享面板事件回调

    /**
     * Filled only by requestShareInfo; while it is empty, performShare applies no server info and
     * shares the content unchanged.
     */
    public List<ShareInfo> shareInfoList; //用于存放请求过来的数据

    public volatile boolean fetchingShareInfo = false; //是否正在请求分享信息

    public volatile boolean pendingShow = false; //是否已经发起了分享，但是数据没有请求回来

    /**
     * Saved together with selectedChannel by a click made during a request, so the callback can
     * replay performShare with the same view and channel.
     */
    public View clickedView;
    public PanelItem selectedChannel;

    /**
     * Set by any item click and passed to onPanelDismiss, so the callback learns whether an item
     * was picked before the panel closed.
     */
    public boolean panelShown;

    public SharePanelController(final SharePanelParams params, SharePanelDialog shareDialog) {

        this.dialog = shareDialog;
        this.panelParams = params;

        // With null params or null content, the constructor stops before the listener, activityRef
        // and the dialog's init are set up.
        if (this.panelParams == null) {
            return;
        }

        this.shareContent = this.panelParams.getShareContent();
        if (this.shareContent == null) {
            return;
        }

        this.shareContent.setPanelId(panelParams.getPanelId());
        this.shareContent.setResourceId(panelParams.getResourceId());

        ShareContentUtils.prepare(this.shareContent);

        // Held weakly; show and dismiss do nothing once the activity has been collected or is
        // finishing.
        this.activityRef = new WeakReference<>(params.getActivity());

        this.shareInfoList = new ArrayList<>();

        // 弹板被点击回调
        this.dialogListener = new SharePanelDialog.PanelActionListener() {
            @Override
            public void onItemClick(View clickedView, boolean dismissNow, final PanelItem channel) {
                // The click moment is stored in a static field; performShare reports the time from
                // this click until the channel is handled.
                DeepLinkRouter.panelClickTime = System.currentTimeMillis();
                if (panelParams.getPanelActionCallback() != null) {
                    panelParams.getPanelActionCallback().onPanelClick(channel);
                }
                panelShown = true;
                SharePanelController.this.clickedView = clickedView;
                // While a request is outstanding the click is deferred: the loading view is shown
                // and only the latest channel is kept. With two quick clicks, only the second is
                // shared when the request ends. dismissNow is not kept; the replay always
                // dismisses.
                if (fetchingShareInfo) {
                    if (dialog != null) {
                        dialog.showLoading();
                    }
                    selectedChannel = channel;
                    pendingShow = true;
                    return;
                }
                performShare(clickedView, dismissNow, channel);
            }

            @Override
            public void onDismiss() {
                if (panelParams.getPanelActionCallback() != null) {
                    panelParams.getPanelActionCallback().onPanelDismiss(panelShown);
                }
            }
        };

        // The items are wrapped as a single row in a list of rows, so resetPanelItems can change
        // the rows in place before the dialog is initialised with them.
        List<PanelItem> initialPanelList = ShareDataManager.getInstance().getPanelItems(panelParams.getPanelId());
        List<List<PanelItem>> panelList = new ArrayList<>();
        panelList.add(initialPanelList);
        if (this.panelParams.getPanelItemsCallback() != null) {
            this.panelParams.getPanelItemsCallback().resetPanelItems(shareDialog, panelList);
        }

        shareDialog.init(params, panelList, dialogListener);
    }

    // 隐藏面板
    public void dismiss() {
        // Returns early when the activity is gone or finishing, or when the dialog is not showing;
        // any exception from dismiss is swallowed.
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final SharePanelDialog oldDialog = dialog;
        if (oldDialog == null || !oldDialog.isShowing()) {
            return;
        }
        try {
            oldDialog.dismiss();
        } catch (Throwable ignored) {
        }
    }

    public void performShare(final View clickedView, final boolean dismissNow, final PanelItem channel) {
        if (channel == null) {
            return;
        }
        // Works on a clone, so channel-specific changes never reach the shareContent field that
        // later clicks start from.
        final ShareContent clonedContent = shareContent.clone();
        final PanelItemType channelType = channel.getItemType();
        // For a built-in channel, the server entry for that exact channel is applied. Any other
        // item only gets the token from the first WX, WX_TIMELINE, QQ or QZONE entry.
        if (channelType instanceof ShareChannelType) {
            long channelShowTime = System.currentTimeMillis();
            // Reports milliseconds since the last panel click; a click at 1000 reaching this line
            // at 1250 gives 250. Replayed clicks include the time spent waiting for the request.
            DeepLinkRouter.reportDuration(0, channelShowTime - DeepLinkRouter.panelClickTime);
            //系统分享渠道
            clonedContent.setShareChannelType((ShareChannelType) channelType);
            if (this.panelParams.getPanelItemsCallback() != null) {
                this.panelParams.getPanelItemsCallback().resetOriginalShareContent(clonedContent);
            }
            final ShareContent newContent = applyChannelShareInfo(clonedContent);
            if (this.panelParams.getPanelItemsCallback() != null) {
                this.panelParams.getPanelItemsCallback().resetServerShareContent(newContent);
            }
            ShareEventCallback shareCallback = new ShareEventCallback() {

            };
            // Copy-link content skips token handling; here it runs after the server info has been
            // applied.
            if (newContent.getShareChanelType() != ShareChannelType.COPY_LINK)
            {
                ShareContentUtils.handleToken(newContent, newContent.getShareToken());
            }
            // If interceptPanelClick returns true the host handles the share itself and
            // invokeChannelShare is skipped; the click is reported either way.
            boolean proceed = true;
            if (panelParams.getPanelActionCallback() != null) {
                proceed = !panelParams.getPanelActionCallback().interceptPanelClick(channel, newContent, shareCallback);
            }
            if (proceed) {
                invokeChannelShare(channel, clickedView, newContent);
            }

            ShareEventHelper.reportPanelClick(newContent,true);
        } else {
            // 非系统渠道
            if (this.panelParams.getPanelItemsCallback() != null) {
                this.panelParams.getPanelItemsCallback().resetOriginalShareContent(clonedContent);
            }
            // In this branch token handling runs before the token from the share info is applied,
            // the reverse of the built-in branch.
            if (clonedContent.getShareChanelType() != ShareChannelType.COPY_LINK)
            {
                ShareContentUtils.handleToken(clonedContent, clonedContent.getShareToken());
            }
            final ShareContent newContent = applyTokenToShareContent(clonedContent);
            final ShareEventCallback shareCallback = new ShareEventCallback() {

            };

            boolean proceed = true;
            if (panelParams.getPanelActionCallback() != null) {
                proceed = !panelParams.getPanelActionCallback().interceptPanelClick(channel, newContent, shareCallback);
            }

            if (proceed) {
                invokeChannelShare(channel, clickedView, newContent);
            }

            ShareEventHelper.reportPanelClick(newContent,false, channel.getItemKey());

        }

        // Dismissal comes last, after the channel has been invoked while the dialog is still
        // showing.
        if (dismissNow) {
            dismiss();
        }

    }

    /**
     * Does nothing once the activity is collected; otherwise the item performs the share itself,
     * with the activity as its context.
     */
    protected void invokeChannelShare(final PanelItem channel, final View clickedView, final ShareContent shareContent) {
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        // 调用渠道的处理方法
        channel.onItemClick(context, clickedView, shareContent);
    }

    /**
     * Returns false only when the activity is unavailable; with a null dialog it still fires
     * onPanelShow and the show report.
     */
    public boolean show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        SharePanelDialog oldDialog = dialog;
        if (oldDialog != null) {
            oldDialog.show();
        }
        if (this.panelParams.getPanelActionCallback() != null) {
            this.panelParams.getPanelActionCallback().onPanelShow();
        }
        // 最后判断是否请求
        if (ShareConfigManager.getInstance().isShareInfoRequestEnabled() && !panelParams.isSkipShareInfoRequest()) {
            requestShareInfo();
        }
        ShareEventHelper.reportPanelShow(shareContent);
        return true;
    }

    /**
     * fetchingShareInfo is raised after the fetch is started; both callbacks lower it and replay
     * any deferred click with dismissal.
     */
    private void requestShareInfo() {
        ShareDataManager.getInstance().fetchShareInfo(panelParams.getPanelId(),
                panelParams.getResourceId(),
                shareContent.getShareToken(),
                shareContent,panelParams.getRequestExtra(),
                new GetShareInfoCallback() {
                    @Override
                    public void onSuccess(List<ShareInfo> dataList) {
                        // Results replace any earlier ones, so the first-match lookups below
                        // use the latest reply.
                        fetchingShareInfo = false;
                        // A null list keeps the earlier results; null entries are dropped, so the
                        // lookups can call getChannel on every entry.
                        if (dataList != null) {
                            shareInfoList.clear();
                            for (ShareInfo one : dataList) {
                                if (one != null) {
                                    shareInfoList.add(one);
                                }
                            }
                        }
                        if (pendingShow) {
                            if (dialog != null) {
                                dialog.hideLoading();
                            }
                            performShare(clickedView, true, selectedChannel);
                            pendingShow = false;
                        }
                    }

                    @Override
                    public void onFailed() {
                        fetchingShareInfo = false;
                        // On failure the deferred click is still shared, using whatever
                        // shareInfoList already holds.
                        if (pendingShow) {
                            if (dialog != null) {
                                dialog.hideLoading();
                            }
                            performShare(clickedView, true, selectedChannel);
                            pendingShow = false;
                        }
                    }
                });

        fetchingShareInfo = true;
    }

    /**
     * 把服务端下发的token 信息应用到分享内容上面
     */
    protected ShareContent applyChannelShareInfo(ShareContent shareContent) {
        // Returns null when the content has no channel type. Otherwise it applies the first entry
        // whose channel maps to the same type, and returns the content unchanged when none
        // matches.
        if (shareContent == null) {
            return null;
        }
        ShareChannelType shareChannelType = shareContent.getShareChanelType();
        if (shareChannelType == null) {
            return null;
        }

        for (ShareInfo info : shareInfoList) {
            ShareChannelType itemType = ShareChannelType.getShareItemType(info.getChannel());
            // 根据shareChannelType 找到对应的token
            if (itemType != null && itemType == shareChannelType) {
                shareContent = ShareInfo.applyToShareModel(info, shareContent);
                break;
            }
        }
        return shareContent;
    }

    /**
     * 把token应用到分享数据中
     */
    private ShareContent applyTokenToShareContent(ShareContent shareContent) {
        if (shareContent == null) {
            return null;
        }
        // The first token-bearing entry is used whatever item was clicked; for a reply listing QQ
        // then WX, the QQ entry is applied.
        for (ShareInfo info : shareInfoList) {
            ShareChannelType itemType = ShareChannelType.getShareItemType(info.getChannel());
            //QQ、QQ空间、微信、朋友圈才需要token,其他渠道进行分享不需要token
            if (itemType == ShareChannelType.WX || itemType == ShareChannelType.WX_TIMELINE|| itemType == ShareChannelType.QQ|| itemType == ShareChannelType.QZONE) {
                shareContent = ShareInfo.applyTokenToShareModel(info, shareContent);
                break;
            }
        }
        return shareContent;

    }

}
