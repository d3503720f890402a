/*
 * Presents a QuestionCardContainerFragment's behavior as a bound, mutable Kotlin property object,
 * so holders of it can read and write the fragment's bottom-sheet behavior. Each of get, set and
 * getOwner first hands its arguments to PatchProxy with its own number. Each returns the patched
 * result when isSupported is set, and otherwise goes to the fragment passed to the constructor.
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

class BehaviorReference(container: QuestionCardContainerFragment<*>) : MutablePropertyReference0(container) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reads the bound fragment's behavior unless a patch supplies the value.
     */
    override fun get(): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            25092
        )
        if (result.isSupported) {
            return result.result
        }
        return (receiver as QuestionCardContainerFragment<*>).behavior
    }

    /**
     * A null value, or one that is not an HBottomSheetBehavior, throws at the cast; the View type
     * argument is erased and never checked.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                25091
            ).isSupported
        ) {
            return
        }
        (receiver as QuestionCardContainerFragment<*>)
            .behavior = value as HBottomSheetBehavior<View>
    }

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            25093
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        // Reports the fragment class rather than this reference's class as the property's owner.
        return Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)
    }

    override val name: String
        get() = "behavior"

    /**
     * Gives a JVM method descriptor for a getter named getBehavior that takes no arguments and
     * returns HBottomSheetBehavior.
     */
    override fun getSignature(): String =
        "getBehavior()Lcom/welsato/parent/module/basebiz/widget/bottomsheet/HBottomSheetBehavior;"
}
