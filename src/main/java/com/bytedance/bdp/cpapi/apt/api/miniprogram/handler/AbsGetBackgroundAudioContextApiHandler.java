/*
 * Declares an asynchronous handler base that has only a constructor, which passes the runtime and
 * API description to AbsAsyncApiHandler; it defines no parameter parsing and no reply builder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/** getBackgroundAudioContext: no parameters; prepares the background audio player. */
public abstract class AbsGetBackgroundAudioContextApiHandler extends AbsAsyncApiHandler {
    public AbsGetBackgroundAudioContextApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }
}
