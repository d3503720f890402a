/*
 * Filters the requested items, enforces the size limits and shows an action sheet through
 * BasicUiService. The tapped index or a cancel is reported from the sheet callback. A failed show
 * is reported at once from the returned result.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import android.text.TextUtils
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsShowActionSheetApiHandler
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback
import org.json.JSONArray

class ShowActionSheetApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowActionSheetApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val itemList: JSONArray = paramParser.itemList
        val validList: MutableList<String> = ArrayList()
        val len = itemList.length()
        // Empty entries are dropped rather than rejected, and indices from the sheet refer to the
        // filtered list: ["a", "", "b"] becomes ["a", "b"], and tapping "b" reports index 1.
        for (i in 0 until len) {
            val item = itemList.optString(i)
            if (!TextUtils.isEmpty(item)) {
                validList.add(item)
            }
        }
        // Counts are checked after filtering, so a list of three empty strings counts as empty.
        // Six non-empty items pass, and seven fail as too many items.
        if (validList.size <= 0) {
            callbackEmptyList()
            return
        }
        if (validList.size > 6) {
            callbackTooMuchItems()
            return
        }

        val result: BaseOperateResult = context.getService(BasicUiService::class.java).showActionSheet(apiInvokeInfo.jsonParams.toString(), validList.toTypedArray(), object : BdpShowActionSheetCallback {
            override fun onItemClick(tapIndex: Int) {
                // Any negative tap index is reported as a user cancel, not as an index.
                if (tapIndex < 0) {
                    callbackUserCancel()
                } else {
                    callbackOk(CallbackParamBuilder.create()
                        .tapIndex(tapIndex)
                        .build())
                }
            }
        })
        // Only failure is handled from the returned result; on success the reply comes from the
        // tap callback.
        if (!result.isSuccess) {
            callbackData(buildCommonError(result))
        }
    }
}
