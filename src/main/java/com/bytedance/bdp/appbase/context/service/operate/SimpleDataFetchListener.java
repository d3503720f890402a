package com.bytedance.bdp.appbase.context.service.operate;

import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult;

/**
 * Told once when a service's fetch completes.
 */
public interface SimpleDataFetchListener<DATA> {
    void onCompleted(DataFetchResult<DATA> result);
}
