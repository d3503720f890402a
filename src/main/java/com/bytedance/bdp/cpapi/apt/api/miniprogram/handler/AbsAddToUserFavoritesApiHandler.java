/*
 * Supplies asynchronous favorites handlers with four fixed failure callbacks, codes 21000 through
 * 21003. Each sends a fail result tagged with the current API name through callbackData.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsAddToUserFavoritesApiHandler extends AbsAsyncApiHandler {
    public AbsAddToUserFavoritesApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Code 21000. Like the other three helpers, it takes no parameters and always sends the same
     * message.
     */
    public final void callbackBoxAppNotSupport() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "box app not support", 21000).build());
    }

    public final void callbackFavoritesFunctionOffline() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "favorites function offline", 21001).build());
    }

    public final void callbackHadAddedToFavoritesList() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "had added to favorites list", 21002).build());
    }

    /**
     * Code 21003. The message is "Client NOT login", with its capitals exactly as written.
     */
    public final void callbackClientNotLogin() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "Client NOT login", 21003).build());
    }
}
