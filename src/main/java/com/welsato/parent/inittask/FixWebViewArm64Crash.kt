/*
 * A startup task that resolves the WebApi implementation through load and asks it to apply its
 * arm64 native-crash workaround.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.d
import com.welsato.module.web.api.WebApi
import com.welsato.parent.module.basebiz.runtime.ext.load

class FixWebViewArm64Crash : d() {
    override fun run() {
        load(WebApi::class.java)
                .tryFixArm64NativeCrash()
    }
}
