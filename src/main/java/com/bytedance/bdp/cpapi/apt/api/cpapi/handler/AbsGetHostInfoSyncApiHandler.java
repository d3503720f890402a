/*
 * Base class for the synchronous getHostInfoSync handler. The actual sync handling comes from
 * AbsSyncApiHandler and the subclass. The nested CallbackParamBuilder is how a subclass assembles
 * the result object: it calls create, chains one setter per field it knows, and then calls build.
 * Fields the subclass never sets are simply left out of the payload.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Sync handler of getHostInfoSync: no parameters; the payload describes the host app, its user and the device.
 */
public abstract class AbsGetHostInfoSyncApiHandler extends AbsSyncApiHandler {

    /**
     * Passes the runtime and the info entity straight to the sync base; nothing else is set up
     * here.
     */
    public AbsGetHostInfoSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        /**
         * A single object is created per builder, and every setter writes into it, so setters on
         * one builder accumulate.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        /**
         * The constructor is private, so this factory is the only way to get a builder.
         */
        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Returns the same object the setters filled, not a snapshot. Setter calls made after
         * build still change what the caller holds.
         */
        public SandboxJsonObject build() {
            return params;
        }

        /**
         * Each setter writes under a key spelled exactly like its method name and returns the
         * builder, so the calls chain. Calling the same setter again writes the same key again.
         */
        public CallbackParamBuilder aid(String aid) {
            params.put("aid", aid);
            return this;
        }

        public CallbackParamBuilder channel(String channel) {
            params.put("channel", channel);
            return this;
        }

        public CallbackParamBuilder version(String version) {
            params.put("version", version);
            return this;
        }

        public CallbackParamBuilder updateVersion(String updateVersion) {
            params.put("updateVersion", updateVersion);
            return this;
        }

        public CallbackParamBuilder uid(String uid) {
            params.put("uid", uid);
            return this;
        }

        /**
         * Takes a boxed Boolean, unlike a primitive flag, so the caller may pass null.
         */
        public CallbackParamBuilder isLogin(Boolean isLogin) {
            params.put("isLogin", isLogin);
            return this;
        }

        public CallbackParamBuilder did(String did) {
            params.put("did", did);
            return this;
        }

        public CallbackParamBuilder osVersion(String osVersion) {
            params.put("osVersion", osVersion);
            return this;
        }

        public CallbackParamBuilder hostSession(String hostSession) {
            params.put("hostSession", hostSession);
            return this;
        }

        public CallbackParamBuilder devicePlatform(String devicePlatform) {
            params.put("devicePlatform", devicePlatform);
            return this;
        }
    }

}
