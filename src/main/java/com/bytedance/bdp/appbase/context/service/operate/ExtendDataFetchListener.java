package com.bytedance.bdp.appbase.context.service.operate;

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult;

/**
 * Told once when a service's fetch completes.
 */
public interface ExtendDataFetchListener<DATA, FAIL_TYPE> {
    void onCompleted(ExtendDataFetchResult<DATA, FAIL_TYPE> result);
}
