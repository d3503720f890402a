/*
 * Acts as a bound, mutable Kotlin property reference to the behavior property of the
 * QuestionCardContainerFragment passed to the constructor as receiver. get and set read and write
 * that property on the receiver. name, getOwner and getSignature describe it to Kotlin reflection.
 * get, set and getOwner first call PatchProxy.proxy and, when it reports isSupported, return its
 * outcome instead of running their own body.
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

class GetBehaviorPropertyReference internal constructor(c: QuestionCardContainerFragment<*>) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24892);
        if (result.isSupported) {
            return result.result;
        }

        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * The value is cast to HBottomSheetBehavior<View> with an unchecked generic argument. Anything
     * that is not an HBottomSheetBehavior throws ClassCastException, and null fails the non-null
     * cast as well.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 24891).isSupported) {
            return;
        }

        (receiver as QuestionCardContainerFragment<*>).behavior = value as HBottomSheetBehavior<View>
    }

    override val name: String
        get() = "behavior"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24893);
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
