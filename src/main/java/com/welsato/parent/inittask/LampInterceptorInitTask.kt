/*
 * Registers a ProfileTokenInterceptor instance through RetrofitUtils.addInterceptor when this
 * startup task runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.ttnet.utils.RetrofitUtils
import com.welsato.parent.module.flutter.interceptor.ProfileTokenInterceptor

class LampInterceptorInitTask : BaseTask() {
    override fun run() {
        RetrofitUtils.addInterceptor(ProfileTokenInterceptor())
    }
}
