package com.bytedance.bdp.appbase.cpapi.contextservice.base;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Builds the handler for a call's API name, or null when this fetcher does not know the API.
 */
public interface IApiHandlerFetcher {
    AbsApiHandler fetchApiHandler(IApiRuntime apiRuntime, ApiInvokeInfo apiInvokeInfo);
}
