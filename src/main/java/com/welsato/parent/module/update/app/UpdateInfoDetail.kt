/*
 * Extends UpdateInfo with three extra server fields and makes it Serializable; UpdateInfoParser
 * fills it and UpdateInfoStore persists it as JSON. When PatchProxy reports isSupported, the two
 * text setters keep the old value.
 */
package com.welsato.parent.module.update.app

import com.bytedance.app_updater.model.UpdateInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

open class UpdateInfoDetail : UpdateInfo(), Serializable {
    /**
     * UpdateInfoParser uses the same 3600 when the key is missing.
     */
    var preDownloadMaxWaitSecond: Int = 3600
    var updateButtonText: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25583).isSupported) {
                return
            }
            field = value
        }

    var alreadyDownloadTips: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25584).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
