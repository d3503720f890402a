/*
 * Validates the single optional flag of getAppInfoSync and hands the parsed value to a subclass,
 * which builds its reply with CallbackParamBuilder. The final handleApi(ApiInvokeInfo) builds a
 * ParamParser first. If that parser recorded an error, the error is returned as the synchronous
 * result and the subclass overload is never reached. Otherwise the subclass receives the parser
 * together with the original invocation.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

/**
 * getAppInfoSync: needSession (Boolean, false when absent); answers the running app's info.
 */
public abstract class AbsGetAppInfoSyncApiHandler extends AbsSyncApiHandler {
    public AbsGetAppInfoSyncApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Runs only after the parser accepted the parameters, so apiParam.errorCallbackData is null
     * here and needSession holds the caller's value or false.
     */
    @NonNull
    public abstract ApiCallbackData handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Declared final so no subclass can skip the parameter check; subclasses implement the
     * two-argument overload instead.
     */
    @NonNull
    public final ApiCallbackData handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        // A rejected parameter ends the call here, and the prepared failure becomes the result.
        if (apiParam.errorCallbackData != null) {
            return apiParam.errorCallbackData;
        }
        return this.handleApi(apiParam, apiInvokeInfo);
    }

    /** No app is running in this context (it has no app id). */
    public final ApiCallbackData buildNoValidAppInfo() {
        return ApiCallbackData.Builder.createFail(getApiName(), "no valid app info", 21100).build();
    }

    public final class ParamParser {
        public final boolean needSession;
        /**
         * Set only by the type-mismatch branch of the constructor; it stays null when the flag is
         * absent or a Boolean.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            Object needSession = apiInvokeInfo.getParam("needSession", Boolean.class);
            // Null is accepted so the flag stays optional. For example, an absent flag gives false
            // and Boolean.TRUE gives true, while the string "true" falls to the else branch and
            // gets a type error.
            if (needSession instanceof Boolean || needSession == null) {
                this.needSession = needSession != null && (Boolean) needSession;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiInvokeInfo.getApiName(), "needSession", "Boolean");
                // The final field has to be assigned on every path; on this one handleApi returns
                // the error before any subclass can read it.
                this.needSession = false;
            }
        }
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * Each builder owns one object, and build hands back that same object rather than a copy,
         * so setters called after build still change what was returned.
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
         * Each setter puts one key and returns the builder, so the calls can be chained in any
         * order.
         */
        public CallbackParamBuilder schema(String schema) {
            params.put("schema", schema);
            return this;
        }

        public CallbackParamBuilder appId(String appId) {
            params.put("appId", appId);
            return this;
        }

        public CallbackParamBuilder session(String session) {
            params.put("session", session);
            return this;
        }

        public CallbackParamBuilder whiteList(JSONArray whiteList) {
            params.put("whiteList", whiteList);
            return this;
        }

        public CallbackParamBuilder blackList(JSONArray blackList) {
            params.put("blackList", blackList);
            return this;
        }

        public CallbackParamBuilder pkgType(Integer pkgType) {
            params.put("pkgType", pkgType);
            return this;
        }

        public CallbackParamBuilder mpVersion(String mpVersion) {
            params.put("mpVersion", mpVersion);
            return this;
        }

        public CallbackParamBuilder techType(Integer techType) {
            params.put("techType", techType);
            return this;
        }
    }
}
