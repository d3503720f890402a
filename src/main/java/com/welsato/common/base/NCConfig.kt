/*
 * Holds the app-wide APP_NAME and AID values. The APP_NAME setter first calls PatchProxy.proxy and
 * skips the assignment when its result reports isSupported, while AID is set directly.
 */
package com.welsato.common.base

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object NCConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    var APP_NAME: String = "ailamp"
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 409).isSupported) {
                return
            }
            field = value
        }
    var AID: Int = 1691
}
