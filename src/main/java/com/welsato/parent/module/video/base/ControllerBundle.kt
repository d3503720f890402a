/*
 * Pairs a controller class with the Bundle of arguments meant for it. Instances come only from
 * create, which runs an optional builder lambda on a fresh Bundle. equals and hashCode combine
 * both fields, and each method first lets PatchProxy take over the call.
 */
package com.welsato.parent.module.video.base

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ControllerBundle
/**
 * The constructor is private, so create is the only way to build an instance and the data Bundle
 * always comes from createBundle.
 */
private constructor(
    val controller: Class<out VideoBaseController>,
    val data: Bundle
) {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        /** Create ControllerBundle */
        fun create(
            controller: Class<out VideoBaseController>,
            func: (Bundle.() -> Unit)?
        ) : ControllerBundle {
            var fix = PatchProxy.proxy(arrayOf(controller, func), this, changeQuickRedirect, false, 25874)
            if (fix.isSupported) {
                // The patch result is cast straight to ControllerBundle, so a patch for index
                // 25874 must return one.
                return fix.result as ControllerBundle
            }
            return ControllerBundle(controller, createBundle(func))
        }
    }

    override fun equals(other: Any?): Boolean {
        val fix = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 25876)
        if (fix.isSupported) {
            return fix.result as Boolean
        }
        if (this === other) return true
        if (other !is ControllerBundle) return false
        // Bundle does not override equals, so this check matches only the same Bundle instance,
        // not two bundles with equal contents.
        return controller == other.controller && data == other.data
    }

    override fun hashCode(): Int {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25875)
        if (fix.isSupported) {
            return fix.result as Int
        }
        // Combines the two hashes, for example a controller hash of 2 and a data hash of 5 gives
        // 31 * 2 + 5 = 67.
        return 31 * controller.hashCode() + data.hashCode()
    }

    override fun toString(): String {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25878)
        if (fix.isSupported) {
            return fix.result as String
        }
        return "ControllerBundle(controller=$controller, data=$data)"
    }
}

/**
 * A null func yields an empty Bundle; otherwise func runs with the new Bundle as receiver before
 * it is returned.
 */
private inline fun createBundle(noinline func: (Bundle.() -> Unit)?): Bundle {
    val bundle = Bundle()
    func?.invoke(bundle)
    return bundle
}
