/*
 * Base for a synchronous API handler that reads an "isClosed" flag and returns the subclass's
 * result directly instead of sending it through a callback. handleApi(ApiInvokeInfo) builds a
 * ParamParser and returns the parser's error if one was set. Otherwise it returns whatever the
 * abstract two-argument handleApi produces.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOnBeforeCloseReturnSyncApiHandler extends AbsSyncApiHandler {
    public AbsOnBeforeCloseReturnSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final Boolean isClosed;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            Object paramobjIsClosed = apiInvokeInfo.getParam("isClosed", Boolean.class);
            // isClosed defaults to false, so a missing or non-Boolean value reaches the subclass
            // as false rather than null.
            Boolean isClosed = false;
            if (paramobjIsClosed instanceof Boolean) {
                // A Boolean returned by getParam is stored as is, so both true and false pass
                // through unchanged.
                isClosed = (Boolean) paramobjIsClosed;
            }
            this.isClosed = isClosed;
            boolean isValid = true;
            if (this.isClosed != null) {
                isValid = (isClosed.equals(true) ||
                        isClosed.equals(false));
            }
            if (!isValid) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "isClosed");
            }
            this.errorCallbackData = errorCallbackData;
        }
    }

    /**
     * Runs only after the parser found no error. paramParser.isClosed is never null here, because
     * it is either the default false or a Boolean that passed the instanceof test.
     */
    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
