/*
 * Provides inert share behaviour: the dialog methods and callback registration do nothing, and
 * every boolean method returns false without looking at its arguments. share never invokes the
 * callback it is given, and registerShareCallback keeps no reference to its callback.
 */
package com.bytedance.bdp.bdpplatform.service.share;

import android.app.Activity;

import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareBaseInfo;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareCallback;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareDialogCallback;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareService;

public class BdpShareServiceImpl implements BdpShareService {
    @Override
    public void openShareDialog(Activity activity, BdpShareBaseInfo shareInfo, BdpShareDialogCallback callback, boolean b) {

    }

    @Override
    public void openShareDialog(Activity activity, BdpShareBaseInfo shareInfo, String[] strings, BdpShareDialogCallback callback, boolean b) {

    }

    @Override
    public boolean share(Activity activity, BdpShareBaseInfo shareInfo, BdpShareCallback callback) {
        // Callers see false and receive no callback for this request.
        return false;
    }

    @Override
    public void registerShareCallback(BdpShareCallback callback) {

    }

    @Override
    public boolean isBlockChannelDefault(String s, boolean b) {
        return false;
    }

    @Override
    public boolean isSupportPictureToken() {
        return false;
    }
}
