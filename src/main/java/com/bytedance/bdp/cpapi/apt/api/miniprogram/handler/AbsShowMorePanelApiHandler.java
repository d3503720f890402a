/*
 * Base of the showMorePanel handler. It adds only a constructor to AbsAsyncApiHandler, so the
 * subclass's handleApi reads no parsed parameters and answers through the async callbacks.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/** showMorePanel: no parameters; opens the title bar's "more" panel. */
public abstract class AbsShowMorePanelApiHandler extends AbsAsyncApiHandler {
    public AbsShowMorePanelApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }
}
