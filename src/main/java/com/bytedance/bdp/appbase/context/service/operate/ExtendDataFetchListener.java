package com.bytedance.bdp.appbase.context.service.operate;

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult;

/**
 * Told once when a service's fetch completes: the data to onSuccess, a failure of the service's
 * own kind to onBusinessError, any other failure to onCommonError. A listener overrides
 * onCompleted to take the result whole.
 */
public abstract class ExtendDataFetchListener<DATA, FAIL_TYPE> {
    public void onCompleted(ExtendDataFetchResult<DATA, FAIL_TYPE> result) {
        FAIL_TYPE failType = result.getFailType();
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else if (result.isCustomerBizError() && failType != null) {
            onBusinessError(failType, result);
        } else {
            onCommonError(result);
        }
    }

    public void onSuccess(DATA data) {
    }

    public void onBusinessError(FAIL_TYPE failType, ExtendDataFetchResult<DATA, FAIL_TYPE> result) {
    }

    public void onCommonError(ExtendDataFetchResult<DATA, FAIL_TYPE> result) {
    }
}
