/*
 * Binds a mutable property reference to one fragment's behavior property. Reads and writes always
 * go to the fragment given at construction, cast back from the untyped receiver. The name and
 * getter signature passed up identify that property for Kotlin reflection.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to [QuestionCardContainerFragment.behavior].
 */
internal class OnDestroyViewBehaviorRef(fragment: QuestionCardContainerFragment<*>) : MutablePropertyReference0Impl(fragment, QuestionCardContainerFragment::class.java, "behavior",
    "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;", 0
) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A supported proxy result is returned unchanged, without touching the fragment.
     */
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27311)
        if (result.isSupported) {
            return result.result
        } else {
            return (this.receiver as QuestionCardContainerFragment<*>).behavior
        }
    }

    /**
     * A supported proxy result means nothing is written. Otherwise the value is cast to the
     * non-null HBottomSheetBehavior before assignment, so passing null or another type throws. The
     * View type parameter is erased and not verified.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 27310).isSupported) {
            return
        } else {
            (this.receiver as QuestionCardContainerFragment<*>).behavior = value as HBottomSheetBehavior<View>
        }
    }
}
