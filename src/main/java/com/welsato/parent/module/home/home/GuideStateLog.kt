/*
 * Holds two startup data objects and three nullable guide flags, then renders them into one log
 * line when invoke runs rather than at construction.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.home.startup.StartupActionData

class GuideStateLog(
    private val operationData: StartupActionData,
    private val startUpData: StartupActionData,
    private val showSearchGuide: Boolean?,
    private val showSellLampTabGuide: Boolean?,
    private val showActivityBannerGuide: Boolean?
) : () -> String {

    /**
     * Static through JvmField, so every instance reads the same redirect, which starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            18718
        )
        // A supported proxy result replaces the message, and it must be a non-null String for the
        // cast.
        if (result.isSupported) {
            return result.result as String
        }
        // Each response goes through its string form, and null flags print as null, so flags true,
        // false and null end the line with "true false null".
        return "HomeActivityPresenter guideListener ${operationData.response} ${startUpData.response}" +
                " $showSearchGuide $showSellLampTabGuide $showActivityBannerGuide"
    }
}
