/*
 * Adds a global Retrofit interceptor whose recommendation switch comes from a getter that asks the
 * privacy service, instead of holding a value captured at init.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.ttnet.utils.RetrofitUtils
import com.welsato.common.net.ttnet.IRecommendSwitchGetter
import com.welsato.common.net.ttnet.RecommendSwitchInterceptor
import com.welsato.parent.module.api.privacy.IPrivacyService
import com.welsato.parent.module.basebiz.ext.load

class RecommendSwitchInitTask : BaseTask() {
    override fun run() {
        RetrofitUtils.addInterceptor(RecommendSwitchInterceptor(SwitchGetter()))
    }

    internal class SwitchGetter : IRecommendSwitchGetter {
        override fun isSwitchOpen(): Boolean {
            // The service is loaded and queried on every call, so a change to the feed-recommend
            // preference shows up the next time the switch is asked.
            return load(IPrivacyService::class.java).enableFeedRecommend()
        }
    }
}
