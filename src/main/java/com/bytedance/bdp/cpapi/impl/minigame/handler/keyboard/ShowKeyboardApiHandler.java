/*
 * Shows the game keyboard by passing confirmHold, confirmType, defaultValue, maxLength and
 * multiple unchanged to ImeService. The handler itself does no checking. The service's
 * ResultCallback reports the outcome: onSucceed answers with callbackOk, and onFailed answers with
 * callbackInternalError.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.keyboard;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService;
import com.bytedance.bdp.appbase.service.protocol.ime.ResultCallback;
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsShowKeyboardApiHandler;

public class ShowKeyboardApiHandler extends AbsShowKeyboardApiHandler {
    public ShowKeyboardApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public void handleApi(AbsShowKeyboardApiHandler.ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) {
        getContext().getService(ImeService.class).showIme(paramParser.confirmHold, paramParser.confirmType, paramParser.defaultValue, paramParser.maxLength, paramParser.multiple, new ResultCallback() {
            @Override
            public void onSucceed() {
                ShowKeyboardApiHandler.this.callbackOk();
            }

            @Override
            public void onFailed(String errMsg) {
                // The service's error text goes out as it is, and no errCode payload is added to
                // the callback.
                ShowKeyboardApiHandler.this.callbackInternalError(errMsg);
            }
        });
    }
}
