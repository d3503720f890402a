/*
 * Turns the mRoot field of one VisibilityControlLayer into a bound mutable property reference,
 * with get and set forwarded to that receiver and the property identified by name, owner class and
 * getter signature.
 */
package com.fenrozo.common.video.view.layer

import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class VisibilityControlLayerOnCreateView1 internal constructor(
    receiver: VisibilityControlLayer
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as VisibilityControlLayer).mRoot
    }

    /**
     * Unlike the FrameLayout-typed layers, this field takes any ViewGroup; other non-null values
     * fail the cast.
     */
    override fun set(value: Any?) {
        (receiver as VisibilityControlLayer).mRoot = value as ViewGroup?
    }

    override val name: String
        get() = "mRoot"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(VisibilityControlLayer::class.java)
    }

    override fun getSignature(): String {
        return "getMRoot()Landroid/view/ViewGroup;"
    }
}
