/*
 * Validates the arguments of a tagged log call with optional numeric values and an optional JSON
 * payload, then passes them to the subclass. handleApi(ApiInvokeInfo) runs ParamParser and stops
 * with callbackData if an error was recorded. Otherwise it calls the subclass handleApi with the
 * parsed values. tag and label are required. value, ext_value and ext_json stay null when they are
 * missing or have the wrong type.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSendLogV1ApiHandler extends AbsAsyncApiHandler {

    public AbsSendLogV1ApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Declared final, so the required-field checks run before any subclass code.
     */
    @Override
    final public void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * tag and label are non-null here. The subclass must handle null in value, ext_value and
     * ext_json.
     */
    abstract public void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);


    final public class ParamParser {
        final public String tag;
        final public String label;
        /**
         * Boxed Long rather than long, so a missing number stays null instead of becoming zero.
         */
        final public Long value;
        final public Long ext_value;
        final public JSONObject ext_json;


        /**
         * When both tag and label fail, the label error, which is set second, is the one reported.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String $apiName = apiInvokeInfo.getApiName();

            Object $param__tag = apiInvokeInfo.getParam("tag", String.class);
            if ($param__tag instanceof String) {
                tag = (String) $param__tag;
            } else {
                tag = null;
                if ($param__tag == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "tag");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "tag", "String");
                }
            }

            Object $param__label = apiInvokeInfo.getParam("label", String.class);
            if ($param__label instanceof String) {
                label = (String) $param__label;
            } else {
                label = null;
                if ($param__label == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired($apiName, "label");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid($apiName, "label", "String");
                }
            }

            // Only a Long object is kept. Any other result, such as an Integer returned by
            // getParam, fails the instanceof test and leaves value null without an error.
            Object $param__value = apiInvokeInfo.getParam("value", Long.class);
            if ($param__value instanceof Long) {
                value = (Long) $param__value;
            } else {
                value = null;
            }

            // ext_value follows the same rule as value: it is optional, and any non-Long result
            // becomes null.
            Object $param__ext_value = apiInvokeInfo.getParam("ext_value", Long.class);
            if ($param__ext_value instanceof Long) {
                ext_value = (Long) $param__ext_value;
            } else {
                ext_value = null;
            }

            // ext_json is optional. A missing value or a non-JSONObject value becomes null.
            Object $param__ext_json = apiInvokeInfo.getParam("ext_json", JSONObject.class);
            if ($param__ext_json instanceof JSONObject) {
                ext_json = (JSONObject) $param__ext_json;
            } else {
                ext_json = null;
            }

        }
    }
}
