/*
 * Base class for the asynchronous showActionSheet handler. handleApi parses the required itemList.
 * It either sends the parser's error or passes the parsed list to the abstract overload. The
 * subclass then reports an empty list, too many items or a cancel through the fixed failure
 * callbacks, or answers success with the tapped index built by CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import org.json.JSONArray;

/**
 * showActionSheet: itemList (JSONArray, required); answers the tapped item's index.
 */
public abstract class AbsShowActionSheetApiHandler extends AbsAsyncApiHandler {
    public AbsShowActionSheetApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Because handleApi is final, every call goes through this parse step before the subclass
        // sees it.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The parser accepts an empty array, so the subclass must check the length itself and call
     * this, which fails with code 20501.
     */
    public final void callbackEmptyList() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "itemList can not be empty", 20501).build());
    }

    /**
     * The limit of six exists only in this message. A list of 7 items passes parsing, and the
     * subclass must call this itself, which fails with code 20502.
     */
    public final void callbackTooMuchItems() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "itemList length can not be more than 6", 20502).build());
    }

    /**
     * Fails with code 20503 when the user dismisses the sheet without choosing an item.
     */
    public final void callbackUserCancel() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "cancel", 20503).build());
    }

    public static final class CallbackParamBuilder {
        /**
         * Holds the success payload, whose only key is tapIndex.
         */
        private final SandboxJsonObject _params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return _params;
        }

        /**
         * tapIndex is stored as given; nothing here checks it against the size of itemList.
         */
        public CallbackParamBuilder tapIndex(Integer tapIndex) {
            _params.put("tapIndex", tapIndex);
            return this;
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final JSONArray itemList;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Tells a missing itemList, which gets a "required" error, apart from a value of
            // another type, which gets a type error naming JSONArray. In either case itemList is
            // left null.
            Object param = apiInvokeInfo.getParam("itemList", JSONArray.class);
            if (param instanceof JSONArray) {
                this.itemList = (JSONArray) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "itemList");
                this.itemList = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "itemList", "JSONArray");
                this.itemList = null;
            }
        }
    }
}
