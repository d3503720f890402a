/*
 * Gives a synchronous handler base for the menu button's bounds and a six-field reply builder. No
 * parameters are parsed. A subclass measures the button and sets each field through
 * CallbackParamBuilder, and its synchronous result carries the built object.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/** getMenuButtonBoundingClientRect: no parameters; answers the menu button's bounds. */
public abstract class AbsGetMenuButtonBoundingClientRectApiHandler extends AbsSyncApiHandler {
    public AbsGetMenuButtonBoundingClientRectApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this very object, so every setter call should come before build.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Each edge and size is set on its own. Nothing here derives right as left plus width, or
         * bottom as top plus height, so the subclass supplies all six values. For example, left 10
         * and width 80 need right set to 90 explicitly.
         */
        public CallbackParamBuilder left(Integer left) {
            params.put("left", left);
            return this;
        }

        public CallbackParamBuilder top(Integer top) {
            params.put("top", top);
            return this;
        }

        public CallbackParamBuilder right(Integer right) {
            params.put("right", right);
            return this;
        }

        public CallbackParamBuilder bottom(Integer bottom) {
            params.put("bottom", bottom);
            return this;
        }

        public CallbackParamBuilder width(Integer width) {
            params.put("width", width);
            return this;
        }

        /**
         * The values are Integer with no unit conversion in this builder, so they go out in
         * whatever unit the caller measured.
         */
        public CallbackParamBuilder height(Integer height) {
            params.put("height", height);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
