package com.bytedance.bdp.appbase.context.module;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;

/**
 * A module that also brings API handlers: CpApiRuntime asks each such module's fetcher for the
 * handler of a call.
 */
public abstract class AppBaseCpApiModule extends AppBaseModule {
    public abstract IApiHandlerFetcher getApiHandlerFetcher();
}
