/*
 * Lists the two kinds a DevicePayload can carry, BIND and UNBIND.
 */
package com.welsato.common.homework.model.ws.device

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class DeviceSubType {
    BIND,
    UNBIND,
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
