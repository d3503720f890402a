/*
 * Acts as a bound, mutable property reference whose get and set operate on the behavior property
 * of the QuestionCardContainerFragment passed in as receiver. The name "behavior", the fragment's
 * class as owner and the behavior getter signature are what Kotlin reflection reads from it. get,
 * set and getOwner each start with a PatchProxy.proxy call and stop there, returning its outcome,
 * when isSupported is true.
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

class OnDestroyViewPropertyReference internal constructor(c: QuestionCardContainerFragment<*>) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24901);
        if (result.isSupported) {
            return result.result;
        }

        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * Casts the value to HBottomSheetBehavior<View> before storing it. A wrong type throws
     * ClassCastException, and null fails the non-null cast.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 24900).isSupported) {
            return;
        }

        (receiver as QuestionCardContainerFragment<*>).behavior = value as HBottomSheetBehavior<View>
    }

    override val name: String
        get() = "behavior"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24902);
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
