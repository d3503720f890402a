/*
 * Keeps the most recent update info in memory and writes each assignment to UpdateSettingsSp as
 * JSON. The initial value is parsed back from that preference, so info stored during one run is
 * the starting value of cachedInfo in the next.
 */
package com.welsato.parent.module.update

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.basebiz.store.sp.UpdateSettingsSp
import com.welsato.parent.module.update.app.UpdateInfoDetail

object UpdateInfoStore {

    // Last found update info, persisted as JSON
    var cachedInfo: UpdateInfoDetail? = GsonUtils.from(UpdateSettingsSp.updateInfoSp, UpdateInfoDetail::class.java)
        set(value) {
            // When this call reports isSupported, both the field write and the JSON write are
            // skipped.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 25540).isSupported) {
                return
            }
            field = value
            UpdateSettingsSp.updateInfoSp = GsonUtils.toJson(value)
        }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
