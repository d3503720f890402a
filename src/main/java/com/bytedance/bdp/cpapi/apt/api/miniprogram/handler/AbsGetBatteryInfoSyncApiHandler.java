/*
 * Bases the battery-info handler pair on AbsTwinApiHandler and fixes the shape of the reply
 * through a small builder. The class parses no parameters, so invocation is left entirely to its
 * parent and subclasses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * getBatteryInfo and getBatteryInfoSync: no parameters; answer the battery level.
 */
public abstract class AbsGetBatteryInfoSyncApiHandler extends AbsTwinApiHandler {
    public AbsGetBatteryInfoSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this same object, so it should be called once all setters are done.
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
         * The level is typed as a String, so a numeric reading has to be converted before it is
         * set.
         */
        public CallbackParamBuilder level(String level) {
            params.put("level", level);
            return this;
        }
    }
}
