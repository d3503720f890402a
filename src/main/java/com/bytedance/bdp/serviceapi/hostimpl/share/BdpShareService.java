package com.bytedance.bdp.serviceapi.hostimpl.share;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's share: its share dialog (optionally with some channels left out), a direct share of
 * the info, a callback told of every share, the channels blocked by default, and whether the host
 * shares through picture tokens.
 */
public interface BdpShareService extends IBdpService {
    void openShareDialog(Activity activity, BdpShareBaseInfo shareInfo, BdpShareDialogCallback callback, boolean b);

    void openShareDialog(Activity activity, BdpShareBaseInfo shareInfo, String[] strings, BdpShareDialogCallback callback, boolean b);

    /** true when the host took the share; the callback then hears its outcome. */
    boolean share(Activity activity, BdpShareBaseInfo shareInfo, BdpShareCallback callback);

    void registerShareCallback(BdpShareCallback callback);

    boolean isBlockChannelDefault(String s, boolean b);

    boolean isSupportPictureToken();
}
