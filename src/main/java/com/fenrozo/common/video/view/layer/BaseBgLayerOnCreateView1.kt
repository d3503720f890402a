/*
 * Wraps the mRoot field of one BaseBgLayer as a bound mutable property reference, reading and
 * writing it on the receiver and reporting its name, owner class and getter signature.
 */
package com.fenrozo.common.video.view.layer

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BaseBgLayerOnCreateView1 internal constructor(
    receiver: BaseBgLayer
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BaseBgLayer).mRoot
    }

    /**
     * A non-null value that is not a FrameLayout fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as BaseBgLayer).mRoot = value as FrameLayout?
    }

    override val name: String
        get() = "mRoot"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseBgLayer::class.java)
    }

    override fun getSignature(): String {
        return "getMRoot()Landroid/widget/FrameLayout;"
    }
}
