/*
 * A mutable property reference bound to one LoadStatusController that exposes its loadLayout
 * property. getOwner, name and getSignature describe that property for Kotlin reflection, while
 * get and set cast the receiver and forward to loadLayout. getOwner, get and set first call
 * PatchProxy.proxy and use its result when isSupported is true.
 */
package com.welsato.loadretry.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to LoadStatusController.loadLayout
class LoadManagerLoadProperty(receiver: LoadStatusController) : MutablePropertyReference0(receiver) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOwner(): KDeclarationContainer {
        val redirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9345)
        return if (redirect.isSupported) {
            redirect.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(LoadStatusController::class.java)
    }

    override val name: String
        get() = "loadLayout"

    /**
     * A JVM method descriptor of the getter. It must stay in step with the property's name and
     * type, like the name above.
     */
    override fun getSignature(): String {
        return "getLoadLayout()Lcom/welsato/loadretry/core/LoadLayout;"
    }

    override fun get(): Any? {
        val redirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9344)
        return if (redirect.isSupported) {
            redirect.result
        } else (receiver as LoadStatusController).loadLayout
    }

    /**
     * The value is cast to a non-null LoadLayout, so null or any other type throws instead of
     * being stored.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9343).isSupported) {
            return
        }
        (receiver as LoadStatusController).loadLayout = value as LoadLayout
    }
}
