/*
 * Binds a QuestionCardContainerFragment and exposes its behavior property as a mutable property
 * object whose name and descriptor both point at behavior. Reads and writes go straight to the
 * fragment. get, set and getOwner each give PatchProxy the first chance to handle the call, using
 * numbers distinct from the other reference classes, and return early when the result reports
 * isSupported.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class IsCardStaticExpandReference(cardContainerFragment: QuestionCardContainerFragment<*>) : MutablePropertyReference0(cardContainerFragment) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            25098
        )
        if (result.isSupported) {
            return result.result
        }
        // Reads behavior, not a separate field, unless a patch supplies the
        // value.
        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * Writes through to the fragment, so later reads there or through BehaviorReference see the
     * new value; null or a value of another class throws at the cast.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                25097
            ).isSupported
        ) {
            return
        }
        (receiver as QuestionCardContainerFragment<*>)
            .behavior = value as HBottomSheetBehavior<View>
    }

    /**
     * A patched owner is cast to KDeclarationContainer, so a patch returning any other type throws
     * ClassCastException here.
     */
    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            25099
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)
    }

    override val name: String
        get() = "behavior"

    /**
     * Gives the descriptor of a no-argument getBehavior that returns HBottomSheetBehavior,
     * matching the name reported above.
     */
    override fun getSignature(): String =
        "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;"
}
