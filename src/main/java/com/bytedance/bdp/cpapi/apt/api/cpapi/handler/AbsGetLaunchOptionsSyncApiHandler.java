/*
 * Base class for the synchronous getLaunchOptionsSync handler. The subclass supplies the sync
 * logic through AbsSyncApiHandler and fills the answer with CallbackParamBuilder: create, then
 * chained setters, then build. Each setter stores one key, and keys that are never set do not
 * appear.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONObject;

/**
 * getLaunchOptionsSync: takes no parameters, answers how the app was launched.
 */
public abstract class AbsGetLaunchOptionsSyncApiHandler extends AbsSyncApiHandler {
    /**
     * Hands the runtime and the info entity to the sync base unchanged.
     */
    public AbsGetLaunchOptionsSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * One result object per builder, which every setter writes into.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Returns the live object rather than a copy, so later setter calls still show in it.
         */
        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder path(String path) {
            params.put("path", path);
            return this;
        }

        /**
         * Stores query as a nested JSON object rather than a string.
         */
        public CallbackParamBuilder query(JSONObject query) {
            params.put("query", query);
            return this;
        }

        public CallbackParamBuilder scene(String scene) {
            params.put("scene", scene);
            return this;
        }

        public CallbackParamBuilder subScene(String subScene) {
            params.put("subScene", subScene);
            return this;
        }

        public CallbackParamBuilder shareTicket(String shareTicket) {
            params.put("shareTicket", shareTicket);
            return this;
        }

        /**
         * Both the method and the key keep the snake-case spelling group_id, while the Java
         * parameter is groupId.
         */
        public CallbackParamBuilder group_id(String groupId) {
            params.put("group_id", groupId);
            return this;
        }

        /**
         * refererInfo is nested as a JSON object and keeps that spelling in the key.
         */
        public CallbackParamBuilder refererInfo(JSONObject refererInfo) {
            params.put("refererInfo", refererInfo);
            return this;
        }

        /**
         * A boxed Boolean, so null can be passed through.
         */
        public CallbackParamBuilder isSticky(Boolean isSticky) {
            params.put("isSticky", isSticky);
            return this;
        }
    }
}
