/*
 * Bases the storage-info handler pair on AbsTwinApiHandler and fixes its reply as two sizes and a
 * key list. Nothing here parses parameters or reads storage; subclasses measure the storage and
 * set all three fields through CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONArray;

/**
 * Base for the storage-info API (getStorageInfo and getStorageInfoSync); it takes no parameters
 * and answers the used and allowed size in KB and the keys.
 */
public abstract class AbsGetStorageInfoApiHandler extends AbsTwinApiHandler {

    public AbsGetStorageInfoApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this very object, so all setters should be called before it.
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
         * Long is used for the sizes; the builder performs no unit conversion, so callers pass
         * values already in the unit the API reports.
         */
        public CallbackParamBuilder currentSize(Long currentSize) {
            params.put("currentSize", currentSize);
            return this;
        }

        /**
         * The builder does not check this against currentSize, so a limit smaller than the usage
         * would be passed through unchanged.
         */
        public CallbackParamBuilder limitSize(Long limitSize) {
            params.put("limitSize", limitSize);
            return this;
        }

        /**
         * The array is stored as given, with no sorting or removal of duplicate keys.
         */
        public CallbackParamBuilder keys(JSONArray keys) {
            params.put("keys", keys);
            return this;
        }
    }
}
