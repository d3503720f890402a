/*
 * Shows an incentive card for the current activity and converts the outcome into callbacks. A
 * missing activity is reported right away. Otherwise the card request goes to a service taken from
 * the context, and its callback maps success, known failure codes, and all other failures onto the
 * base handler's callbacks.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeIncentiveCardCallback
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowEncourageCardApiHandler

class ShowEncourageCardApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowEncourageCardApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(AwemeService::class.java).run {
            // currentActivity is nullable, so the null check has to run before the cast below.
            val activity: Activity? = context.currentActivity
            if (activity == null) {
                callbackActivityIsNull()
                // return@run leaves only the run block, but nothing follows it, so handleApi ends
                // here.
                return@run
            }
            // The card call takes a FragmentActivity, and the as cast throws if the current
            // activity is of another type.
            showIncentiveCard(activity as FragmentActivity, object : AwemeIncentiveCardCallback {
                override fun onSuccess() {
                    callbackOk()
                }

                // Any code other than -7 or -6, for example -1, goes to the generic failure
                // callback. A null msg is sent as an empty string.
                override fun onFailure(code: Int, msg: String?) {
                    // -7: user not logged in, -6: feature not supported
                    when {
                        code == -7 -> callbackIsNotLogin()
                        code == -6 -> callbackFeatureNotSupport()
                        else -> callbackFailure(msg.orEmpty())
                    }
                }
            })
        }
    }
}
