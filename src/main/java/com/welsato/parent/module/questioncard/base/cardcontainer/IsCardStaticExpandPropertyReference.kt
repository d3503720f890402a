/*
 * Acts as a bound, mutable property reference on the QuestionCardContainerFragment given as
 * receiver, whose get and set read and assign that fragment's behavior property. name reports
 * "behavior" and getSignature gives the behavior getter, so reflection sees this reference as the
 * behavior property. get, set and getOwner first ask PatchProxy.proxy and return early with its
 * outcome when isSupported is true.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class IsCardStaticExpandPropertyReference internal constructor(c: QuestionCardContainerFragment<*>) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24898);
        if (result.isSupported) {
            return result.result;
        }

        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * Assigns through an unchecked cast to HBottomSheetBehavior<View>. A value of another type
     * throws ClassCastException, and null fails too, because the target type is non-null.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 24897).isSupported) {
            return;
        }

        (receiver as QuestionCardContainerFragment<*>).behavior = value as HBottomSheetBehavior<View>
    }

    override val name: String
        get() = "behavior"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24899);
        if (result.isSupported) {
            return result.result as KDeclarationContainer;
        }

        return Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)
    }

    override fun getSignature(): String {
        return "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
