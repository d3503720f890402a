/*
 * Checks the parameters of a call that creates a download task and passes them to a subclass;
 * results are delivered asynchronously through callbackData. The final handleApi runs ParamParser.
 * When a required string is missing or is not a String, it sends that error and stops; otherwise
 * the abstract overload runs. Subclasses report a failure with callbackCreateTaskFailure, or build
 * success data with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsCreateDxppTaskApiHandler extends AbsAsyncApiHandler {

    public AbsCreateDxppTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Parsing happens before any subclass code, so the two-argument handleApi can rely on
        // guid, app_name, pkg_name and download_url being non-null Strings.
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    /**
     * Takes no detail, so every creation failure gives the same message and the same code.
     */
    public final void callbackCreateTaskFailure() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "create task failure", 21300).build());
    }

    /**
     * Used as create().data(json).build(). The private constructor leaves create() as the only way
     * to get an instance.
     */
    public static final class CallbackParamBuilder {

        /**
         * Returns the builder's own object, not a copy, so later data() calls on the same builder
         * still change what build() already returned.
         */
        public final SandboxJsonObject build() {
            return params;
        }

        public final CallbackParamBuilder data(JSONObject data) {
            params.put("data", data);
            return this;
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {}

        private final SandboxJsonObject params = new SandboxJsonObject();
    }

    /**
     * guid, app_name, pkg_name and download_url are required. id, icon, backup_urls and extra fall
     * back to null with no error. Later failures overwrite earlier ones, so if guid and
     * download_url are both missing, only the download_url error is sent.
     */
    public final class ParamParser {
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A value that is present but not a Long is treated like an absent one and leaves id
            // null, without raising a type error.
            Object idParam = apiInvokeInfo.getParam("id", Long.class);
            if (idParam instanceof Long) {
                this.id = (Long) idParam;
            } else {
                this.id = null;
            }
            Object guidParam = apiInvokeInfo.getParam("guid", String.class);
            if (guidParam instanceof String) {
                this.guid = (String) guidParam;
            } else if (guidParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "guid");
                this.guid = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "guid", "String");
                this.guid = null;
            }
            Object app_nameParam = apiInvokeInfo.getParam("app_name", String.class);
            if (app_nameParam instanceof String) {
                this.app_name = (String) app_nameParam;
            } else if (app_nameParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "app_name");
                this.app_name = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "app_name", "String");
                this.app_name = null;
            }
            Object pkg_nameParam = apiInvokeInfo.getParam("pkg_name", String.class);
            if (pkg_nameParam instanceof String) {
                this.pkg_name = (String) pkg_nameParam;
            } else if (pkg_nameParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "pkg_name");
                this.pkg_name = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "pkg_name", "String");
                this.pkg_name = null;
            }
            Object iconParam = apiInvokeInfo.getParam("icon", String.class);
            if (iconParam instanceof String) {
                this.icon = (String) iconParam;
            } else {
                this.icon = null;
            }
            Object download_urlParam = apiInvokeInfo.getParam("download_url", String.class);
            if (download_urlParam instanceof String) {
                this.download_url = (String) download_urlParam;
            } else if (download_urlParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "download_url");
                this.download_url = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "download_url", "String");
                this.download_url = null;
            }
            Object backup_urlsParam = apiInvokeInfo.getParam("backup_urls", JSONArray.class);
            if (backup_urlsParam instanceof JSONArray) {
                this.backup_urls = (JSONArray) backup_urlsParam;
            } else {
                this.backup_urls = null;
            }
            Object extraParam = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (extraParam instanceof JSONObject) {
                this.extra = (JSONObject) extraParam;
            } else {
                this.extra = null;
            }
        }

        public final Long id;
        public final String guid, app_name, pkg_name, icon, download_url;
        public final JSONArray backup_urls;
        public final JSONObject extra;

        public ApiCallbackData errorCallbackData;
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
