/*
 * Validates the arguments of an ad log call and passes them to the subclass that records the log.
 * handleApi(ApiInvokeInfo) builds a ParamParser and returns its error through callbackData if one
 * was set. Otherwise it calls the subclass handleApi with the parsed values. Only tag and label
 * are required, has_ad_info defaults to false, and the remaining fields are optional and may be
 * null.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSendAdLogApiHandler extends AbsAsyncApiHandler {

    public AbsSendAdLogApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Declared final, so subclasses always get validated input and cannot bypass the tag and label
     * checks.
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
     * tag and label are non-null Strings and has_ad_info is non-null. creative_id, log_extra,
     * group_id and extParam may be null.
     */
    abstract public void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);


    final public class ParamParser {
        final public String tag;
        final public String label;
        /**
         * Boxed, but never null after construction, because a missing value is replaced with
         * false.
         */
        final public Boolean has_ad_info;
        final public String creative_id;
        final public String log_extra;
        final public String group_id;
        final public JSONObject extParam;


        /**
         * Null means both required fields were valid. If both fail, the label error overwrites the
         * tag error.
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

            // Checked after tag. For example, with tag missing and label given as a number, only
            // the label type error is reported.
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

            // Any result that is not a Boolean object, including a missing value, becomes false
            // rather than an error.
            Object $param__has_ad_info = apiInvokeInfo.getParam("has_ad_info", Boolean.class);
            if ($param__has_ad_info instanceof Boolean) {
                has_ad_info = (Boolean) $param__has_ad_info;
            } else {
                has_ad_info = false;
            }

            // creative_id, log_extra and group_id are optional. A missing value or a non-String
            // value leaves the field null.
            Object $param__creative_id = apiInvokeInfo.getParam("creative_id", String.class);
            if ($param__creative_id instanceof String) {
                creative_id = (String) $param__creative_id;
            } else {
                creative_id = null;
            }

            Object $param__log_extra = apiInvokeInfo.getParam("log_extra", String.class);
            if ($param__log_extra instanceof String) {
                log_extra = (String) $param__log_extra;
            } else {
                log_extra = null;
            }

            Object $param__group_id = apiInvokeInfo.getParam("group_id", String.class);
            if ($param__group_id instanceof String) {
                group_id = (String) $param__group_id;
            } else {
                group_id = null;
            }

            // extParam is also optional. Anything other than a JSONObject leaves it null.
            Object $param__extParam = apiInvokeInfo.getParam("extParam", JSONObject.class);
            if ($param__extParam instanceof JSONObject) {
                extParam = (JSONObject) $param__extParam;
            } else {
                extParam = null;
            }

        }
    }
}
