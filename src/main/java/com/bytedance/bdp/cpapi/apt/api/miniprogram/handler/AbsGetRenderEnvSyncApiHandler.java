/*
 * Base for a synchronous render-environment API that reads no parameters. It adds only a builder
 * that puts four Boolean flags into one SandboxJsonObject. These are useWebVideo,
 * useTTWebviewRender, useWebLivePlayer and enableCanvasRenderInBrowser. The subclass builds the
 * reply from them.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetRenderEnvSyncApiHandler extends AbsSyncApiHandler {
    public AbsGetRenderEnvSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * create starts an empty object, and each setter puts one flag and returns the builder for
     * chaining. build returns that same object, so changes made after build still show in it.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder useWebVideo(Boolean $useWebVideo) {
            params.put("useWebVideo", $useWebVideo);
            return this;
        }

        public CallbackParamBuilder useTTWebviewRender(Boolean $useTTWebviewRender) {
            params.put("useTTWebviewRender", $useTTWebviewRender);
            return this;
        }

        public CallbackParamBuilder useWebLivePlayer(Boolean $useWebLivePlayer) {
            params.put("useWebLivePlayer", $useWebLivePlayer);
            return this;
        }

        public CallbackParamBuilder enableCanvasRenderInBrowser(Boolean $enableCanvasRenderInBrowser) {
            params.put("enableCanvasRenderInBrowser", $enableCanvasRenderInBrowser);
            return this;
        }
    }
}
