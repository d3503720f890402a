/*
 * Assigns the device to one of two A/B groups. The result getter uses the hotfix proxy's answer if
 * one is given. Otherwise it reads a saved bucket in 0..999, or draws and saves one on first use.
 * It then matches the bucket against consecutive ranges and records the group's exposure id before
 * returning its code.
 */
package com.welsato.parent.module.basebiz.setting.localsettings

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.exposed.ExposedManager
import com.bytedance.news.common.settings.internal.GlobalConfig
import java.util.Random

class `MainPageLocalSettings$$Impl`(private val storage: Storage) : MainPageLocalSettings {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var exposedManager: ExposedManager =
        ExposedManager.getInstance(GlobalConfig.getContext())

    override fun isVid1(): Int {
        return 0
    }

    override fun isVid2(): Int {
        return 1
    }

    override val result: Int
        get() {
            // Hotfix hook: a patched implementation may supply the result instead
            val proxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10140)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            val abKey = "main_lamp_home_page_ab"
            // Reusing the stored bucket keeps the group the same across calls and launches, and
            // apply() saves a new draw.
            val index: Int = if (storage.contains(abKey)) {
                storage.getInt(abKey)
            } else {
                val num = Random().nextInt(1000)
                storage.putInt(abKey, num)
                storage.apply()
                num
            }
            val ratio1: Double
            val ratio2: Double
            ratio1 = 2.0
            ratio2 = 20.0
            val d = 0.0
            val start = d.toInt()
            // With ratio1 at 2.0, end is 0 + 500 = 500, so buckets 0..499 get code 0.
            val end = (start + ratio1 * 250.0).toInt()
            if (index < end) {
                exposedManager.markLocalClientExposed("2756998")
                return 0
            }
            val start2 = end
            // end2 is 500 + 20.0 × 25 = 1000, so buckets 500..999 get code 1.
            val end2: Int = (start2 + ratio2 * 25.0).toInt()
            if (index < end2) {
                exposedManager.markLocalClientExposed("2756999")
                return 1
            }
            // Only a stored bucket of 1000 or more reaches here; it gets code 0 and no exposure is
            // recorded.
            return isVid1()
        }
}
