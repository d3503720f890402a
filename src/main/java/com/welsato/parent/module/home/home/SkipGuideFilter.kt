/*
 * RxJava predicate that keeps HomeTaskData items only when the deep link service does not ask to
 * skip the guide. test delegates to shouldShowGuide, which can also be called on its own.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.model.HomeTaskData
import io.reactivex.functions.Predicate

object SkipGuideFilter : Predicate<HomeTaskData> {

    /**
     * A static field on the singleton, with a different name from the redirect fields of the other
     * classes here.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    override fun test(homeTaskData: HomeTaskData): Boolean {
        return shouldShowGuide(homeTaskData)
    }

    fun shouldShowGuide(homeTaskData: HomeTaskData): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(homeTaskData),
            this,
            quickRedirect,
            false,
            18720
        )
        // A supported proxy result decides the answer, and it must be a non-null Boolean.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The outcome is false only when skipGuide exists and its skip is true. A null skipGuide
        // or a false or null skip gives true, and homeTaskData itself is not read on this path.
        return load(IDeepLinkService::class.java).skipGuide?.skip != true
    }
}
