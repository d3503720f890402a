/*
 * Gives a synchronous handler base for the screen brightness and a one-field reply builder. No
 * parameters are parsed, so a subclass reads the brightness and returns it through
 * CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * getScreenBrightness: no parameters; answers the brightness, 0 to 1.
 */
public abstract class AbsGetScreenBrightnessApiHandler extends AbsSyncApiHandler {
    public AbsGetScreenBrightnessApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this same object rather than a copy.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        /**
         * The Float is stored as given; the builder does not clamp it into range, so the subclass
         * has to supply a value that is already in range.
         */
        public CallbackParamBuilder value(Float value) {
            params.put("value", value);
            return this;
        }
    }
}
