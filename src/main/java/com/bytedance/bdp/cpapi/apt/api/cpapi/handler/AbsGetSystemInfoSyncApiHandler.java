/*
 * Base class for the system-info handler, built on AbsTwinApiHandler, which the runtime drives for
 * both the sync and the async form. The subclass does the work; its only aid here is
 * CallbackParamBuilder, which collects device, host, SDK, screen, battery, network and language
 * fields into one object. Call create, chain the setters for the values available, then call
 * build. Any field not set is absent from the answer.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import org.json.JSONObject;

/**
 * Twin handler of getSystemInfo and getSystemInfoSync: no parameters; the payload describes the system, the host app, the SDK, the screen and the device's state.
 */
public abstract class AbsGetSystemInfoSyncApiHandler extends AbsTwinApiHandler {

    /**
     * The runtime and the info entity go to the twin base; the fetcher passes different info
     * entities for the two API names.
     */
    public AbsGetSystemInfoSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        /**
         * Every setter writes into this one object, so the values from a chain end up together.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Hands back the same object the setters filled; it is not a copy.
         */
        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Each setter stores its argument under a key spelled exactly like the method name and
         * returns the builder for chaining.
         */
        public CallbackParamBuilder system(String system) {
            params.put("system", system);
            return this;
        }

        public CallbackParamBuilder platform(String platform) {
            params.put("platform", platform);
            return this;
        }

        public CallbackParamBuilder brand(String brand) {
            params.put("brand", brand);
            return this;
        }

        public CallbackParamBuilder model(String model) {
            params.put("model", model);
            return this;
        }

        public CallbackParamBuilder version(String version) {
            params.put("version", version);
            return this;
        }

        public CallbackParamBuilder appName(String appName) {
            params.put("appName", appName);
            return this;
        }

        public CallbackParamBuilder nativeSDKVersion(String nativeSDKVersion) {
            params.put("nativeSDKVersion", nativeSDKVersion);
            return this;
        }

        /**
         * The key keeps the capitalised spelling SDKVersion, matching the method name, and so does
         * SDKUpdateVersion below.
         */
        public CallbackParamBuilder SDKVersion(String SDKVersion) {
            params.put("SDKVersion", SDKVersion);
            return this;
        }

        public CallbackParamBuilder SDKUpdateVersion(String SDKUpdateVersion) {
            params.put("SDKUpdateVersion", SDKUpdateVersion);
            return this;
        }

        /**
         * The screen and window sizes take boxed Integers, so a caller may pass null.
         */
        public CallbackParamBuilder screenWidth(Integer screenWidth) {
            params.put("screenWidth", screenWidth);
            return this;
        }

        public CallbackParamBuilder screenHeight(Integer screenHeight) {
            params.put("screenHeight", screenHeight);
            return this;
        }

        public CallbackParamBuilder windowWidth(Integer windowWidth) {
            params.put("windowWidth", windowWidth);
            return this;
        }

        public CallbackParamBuilder windowHeight(Integer windowHeight) {
            params.put("windowHeight", windowHeight);
            return this;
        }

        public CallbackParamBuilder statusBarHeight(Integer statusBarHeight) {
            params.put("statusBarHeight", statusBarHeight);
            return this;
        }

        /**
         * safeArea is nested as a whole JSON object; its inner keys are up to the caller.
         */
        public CallbackParamBuilder safeArea(JSONObject safeArea) {
            params.put("safeArea", safeArea);
            return this;
        }

        /**
         * pixelRatio and fontSizeSetting are Floats, so they are stored as fractional numbers, for
         * example 2.75.
         */
        public CallbackParamBuilder pixelRatio(Float pixelRatio) {
            params.put("pixelRatio", pixelRatio);
            return this;
        }

        public CallbackParamBuilder fontSizeSetting(Float fontSizeSetting) {
            params.put("fontSizeSetting", fontSizeSetting);
            return this;
        }

        /**
         * battery and wifiSignal are stored as given; no range is checked here.
         */
        public CallbackParamBuilder battery(Integer battery) {
            params.put("battery", battery);
            return this;
        }

        public CallbackParamBuilder wifiSignal(Integer wifiSignal) {
            params.put("wifiSignal", wifiSignal);
            return this;
        }

        public CallbackParamBuilder language(String language) {
            params.put("language", language);
            return this;
        }

        /**
         * deviceScore is nested as a JSON object built by the caller.
         */
        public CallbackParamBuilder deviceScore(JSONObject deviceScore) {
            params.put("deviceScore", deviceScore);
            return this;
        }
    }

}
