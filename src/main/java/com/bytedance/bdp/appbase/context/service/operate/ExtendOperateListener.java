package com.bytedance.bdp.appbase.context.service.operate;

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult;

/**
 * Told once when a service's operation completes.
 */
public interface ExtendOperateListener<FAIL_TYPE> {
    void onCompleted(ExtendOperateResult<FAIL_TYPE> result);
}
