/*
 * Builds a bound mutable reference to a fragment's behavior property using the Kotlin runtime base
 * class. The constructor's fragment becomes the receiver, so every get or set reads or writes that
 * same fragment's field. The property name and JVM getter signature only identify the property for
 * reflection.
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
internal class IsCardStaticExpandRef(fragment: QuestionCardContainerFragment<*>) : MutablePropertyReference0Impl(fragment, QuestionCardContainerFragment::class.java, "behavior",
    "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;", 0
) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A supported proxy result is returned unchanged. Otherwise the receiver is cast back to the
     * fragment type the constructor required.
     */
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27309)
        if (result.isSupported) {
            return result.result
        } else {
            return (this.receiver as QuestionCardContainerFragment<*>).behavior
        }
    }

    /**
     * When the proxy does not handle the write, the value is force-cast to HBottomSheetBehavior. A
     * null argument or an object of another class throws instead of being stored, and the generic
     * View argument goes unchecked.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 27308).isSupported) {
            return
        } else {
            (this.receiver as QuestionCardContainerFragment<*>).behavior = value as HBottomSheetBehavior<View>
        }
    }
}
