/*
 * Base for the background-audio state query. It contributes only a builder for the reply and
 * leaves parameter handling and the asynchronous call itself to subclasses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetBgAudioStateApiHandler extends AbsAsyncApiHandler {
    public AbsGetBgAudioStateApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Unlike the foreground audio builder, every numeric field here, volume included, is an
     * Integer. A caller holding fractional values must round or scale them before setting.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params;

        public static CallbackParamBuilder create(){
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder(){
            params = new SandboxJsonObject();
        }

        /**
         * Returns the backing object itself, so setter calls made after build still change it.
         */
        public SandboxJsonObject build(){
            return params;
        }

        public CallbackParamBuilder paused(Boolean paused){
            params.put("paused", paused);
            return this;
        }

        public CallbackParamBuilder currentTime(Integer currentTime){
            params.put("currentTime", currentTime);
            return this;
        }

        public CallbackParamBuilder duration(Integer duration){
            params.put("duration", duration);
            return this;
        }

        public CallbackParamBuilder buffered(Integer buffered){
            params.put("buffered", buffered);
            return this;
        }

        public CallbackParamBuilder volume(Integer volume){
            params.put("volume", volume);
            return this;
        }
    }
}
