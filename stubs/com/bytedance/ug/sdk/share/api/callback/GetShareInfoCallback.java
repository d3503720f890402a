// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the answer to a share-info request.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

public interface GetShareInfoCallback {
    void onSuccess(List<ShareInfo> dataList);

    void onFailed();
}
