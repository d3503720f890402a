/*
 * Checks that hideTabBarRedDot's one required parameter, index, is an integer before a subclass
 * acts on it, and offers two fixed failure replies. The final handleApi builds a ParamParser. When
 * index is missing or not an Integer, it sends the parser's failure through callbackData and
 * returns. The abstract overload therefore only receives a parser whose index is set, and it can
 * report its own failures with callbackNotContainsTabBar (code 21100) or callbackIndexOutOfBound
 * (code 21101).
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsHideTabBarRedDotApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: hideTabBarRedDot
  * @ApiDescription: 隐藏 tabBar 某一项的右上角的红点
  */

  public AbsHideTabBarRedDotApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  /**
   * Declared final so every call passes through the index check; subclasses implement the
   * two-argument overload.
   */
  @Override
  public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
      ParamParser paramParser = new ParamParser(apiInvokeInfo);
      if (paramParser.errorCallbackData != null) {
          callbackData(paramParser.errorCallbackData);
          // The return is required. Without it, the subclass would run with a null index after the
          // failure had already been sent.
          return;
      }

      handleApi(paramParser, apiInvokeInfo);
  }
  /**
   * Reached only with a non-null index. The parser checks the type but not the range, so comparing
   * index with the tab items is the subclass's job, using callbackIndexOutOfBound.
   */
  public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

  //当前应用未包含tabbar
    public final void callbackNotContainsTabBar() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "The current app does not contain a tabbar", 21100)
                .build()
        );
    }
  //位置参数超出范围
    public final void callbackIndexOutOfBound() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "Tab item index out of bounds", 21101)
                .build()
        );
    }


  public final class ParamParser {
    /**
     * Non-null exactly when errorCallbackData is null; both the missing and the mistyped branches
     * leave it null.
     */
    public final Integer index;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object indexObj = apiInvokeInfo.getParam("index", Integer.class);
        // For example, index 2 is accepted as is. A negative number also passes here because only
        // the type is checked, while the string "2" gets a type error naming Integer.
        if (indexObj instanceof Integer) {
            index = (Integer) indexObj;
        } else if (indexObj == null) {
            //required
            index = null;
            // A missing value and a mistyped value produce different failures, so the caller can
            // tell which one happened.
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "index");
        } else {
              index = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "index", "Integer");
            }

        }
    }
}
