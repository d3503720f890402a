package com.bytedance.bdp.appbase.context.service.operate;

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult;

/**
 * Told once when a service's operation completes.
 */
public interface SimpleOperateListener {
    void onCompleted(BaseOperateResult result);
}
