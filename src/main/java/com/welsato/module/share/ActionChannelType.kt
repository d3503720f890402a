/*
 * Defines the report and save-local channel values; each implements c_2 so the share items can
 * return them from e().
 */
package com.welsato.module.share

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.panel.c_2

enum class ActionChannelType : c_2 {

    REPORT, SAVELOCAL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
