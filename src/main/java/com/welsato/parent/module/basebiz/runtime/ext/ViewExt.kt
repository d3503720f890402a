package com.welsato.parent.module.basebiz.runtime.ext

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun View.setVisibleOrGone(visibility: Boolean) {
    // The Boolean is passed as a Byte, 1 for true and 0 for false.
    if (PatchProxy.proxy(arrayOf<Any?>(this, (if (visibility) 1 else 0).toByte()), null, changeQuickRedirect, true, 10743).isSupported) {
        return
    }
    this.visibility = if (!visibility) View.GONE else View.VISIBLE
}

fun View.setVisibleOrInvisible(visibility: Boolean) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, (if (visibility) 1 else 0).toByte()), null, changeQuickRedirect, true, 10742).isSupported) {
        return
    }
    this.visibility = if (!visibility) View.INVISIBLE else View.VISIBLE
}

fun View.visible() {
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10744).isSupported) {
        return
    }
    // Visibility is written only when it differs, which skips a redundant set call.
    if (visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10745).isSupported) {
        return
    }
    if (visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10738).isSupported) {
        return
    }
    if (visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.isVisible(): Boolean = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10746).run {
    if (isSupported) result as Boolean else this@isVisible.visibility == View.VISIBLE
}

fun View.isGone(): Boolean = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10741).run {
    if (isSupported) result as Boolean else this@isGone.visibility == View.GONE
}

@Suppress("UNCHECKED_CAST")
operator fun View.plus(view: View): List<View> =
    PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 10739).run {
        // Yields a new two-element mutable list, so a + b gives [a, b]. A chain such as a + b + c
        // then falls to the standard Collection.plus and gives [a, b, c].
        if (isSupported) result as List<View> else mutableListOf(this@plus, view)
    }

fun View.setAntiShakeClickListener(listener: View.OnClickListener?) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, listener), null, changeQuickRedirect, true, 10740).isSupported) {
        return
    }
    // A null listener is ignored, leaving any listener already set in place.
    listener?.let {
        setOnClickListener(AntiShakeClickListener(it))
    }
}

fun SimpleDraweeView.setLocalFileUri(uri: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, uri), null, changeQuickRedirect, true, 10747).isSupported) {
        return
    }
    if (uri.startsWith("file://", true)) {
        setImageURI(uri)
    } else {
        setImageURI("file://$uri")
    }
}

fun String.toLocalFileUri(): String = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 10737).run {
    if (isSupported) {
        // Uses the same case-insensitive rule as setLocalFileUri, but returns the string instead
        // of applying it.
        result as String
    } else if (!this@toLocalFileUri.startsWith("file://", true)) {
        "file://${this@toLocalFileUri}"
    } else {
        this@toLocalFileUri
    }
}
