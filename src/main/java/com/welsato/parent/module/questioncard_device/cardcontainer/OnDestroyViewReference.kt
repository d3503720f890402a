/*
 * Wraps a QuestionCardContainerFragment so that its behavior property can be passed around as a
 * KMutableProperty0 that reads and writes the fragment directly. Before touching the fragment,
 * get, set and getOwner call PatchProxy with the current arguments and this class's shared
 * changeQuickRedirect, and they take the patched path when isSupported is true.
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

class OnDestroyViewReference(cardContainerFragment: QuestionCardContainerFragment<*>) : MutablePropertyReference0(cardContainerFragment){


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
            25101
        )
        if (result.isSupported) {
            return result.result
        }
        // Reads behavior unless a patch supplies the value.
        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * Only an HBottomSheetBehavior instance gets through the cast; null throws, and the generic
     * View argument cannot be checked at run time.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                25100
            ).isSupported
        ) {
            return
        }
        (receiver as QuestionCardContainerFragment<*>)
            .behavior = value as HBottomSheetBehavior<View>
    }

    /**
     * Falls back to the fragment's KClass, which Reflection creates or reuses.
     */
    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            25102
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)
    }

    override val name: String
        get() = "behavior"

    /**
     * The getter descriptor and the name property both name behavior, so this object describes the
     * same property whichever it is asked for.
     */
    override fun getSignature(): String =
        "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;"
}
