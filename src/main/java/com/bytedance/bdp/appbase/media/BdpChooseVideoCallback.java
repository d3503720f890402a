package com.bytedance.bdp.appbase.media;

import java.util.List;

/**
 * The outcome of letting the user choose videos (from the album or the camera): the chosen media, a
 * failure with its reason, or a cancel.
 */
public interface BdpChooseVideoCallback {
    void onSuccess(List<BdpMediaEntity> chooseResult);

    void onFail(String extra);

    void onCancel();
}
