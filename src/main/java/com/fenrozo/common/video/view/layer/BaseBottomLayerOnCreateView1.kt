/*
 * Bound mutable property reference over BaseBottomLayer.mRoot: get and set go straight to the
 * receiver's field, while name, getOwner and getSignature give reflection the property's identity.
 */
package com.fenrozo.common.video.view.layer

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BaseBottomLayerOnCreateView1 internal constructor(
    receiver: BaseBottomLayer
) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BaseBottomLayer).mRoot
    }

    /**
     * Any value other than null or a FrameLayout throws ClassCastException here.
     */
    override fun set(value: Any?) {
        (receiver as BaseBottomLayer).mRoot = value as FrameLayout?
    }

    override val name: String
        get() = "mRoot"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseBottomLayer::class.java)
    }

    override fun getSignature(): String {
        return "getMRoot()Landroid/widget/FrameLayout;"
    }
}
