/*
 * Kotlin helpers for configuring an AlertRequest. Each style helper creates the Style if needed
 * and then fills one slot with a clone of a shared default before running the caller's block on
 * it. The action helpers register callbacks through setAction, with one bit value per event. The
 * bare setters store the handler fields directly, and dismissBy turns actionType back into a
 * label.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.annotation.MainThread

import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle

@Throws(CloneNotSupportedException::class)
fun AlertRequest.windowStyle(block: AlertStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    // Cloning the default keeps the block from changing the shared default. If a window style
    // already exists, it is edited in place, so repeated calls add up.
    if (null == style?.window) {
        style!!.window = Style.defaultWindowStyle.clone()
    }
    block.invoke(style!!.window!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.iconStyle(block: IconStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.icon) {
        style!!.icon = Style.defaultIconStyle.clone()
    }
    block.invoke(style!!.icon!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.titleStyle(block: TextStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.title) {
        style!!.title = Style.defaultTitleStyle.clone()
    }
    block.invoke(style!!.title!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.contentStyle(block: TextStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.message) {
        style!!.message = Style.defaultContentStyle.clone()
    }
    block.invoke(style!!.message!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.buttonLeftStyle(block: TextStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.buttonLeft) {
        style!!.buttonLeft = Style.defaultButtonStyleLeft.clone()
    }
    block.invoke(style!!.buttonLeft!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.buttonMiddleStyle(block: TextStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.buttonMiddle) {
        style!!.buttonMiddle = Style.defaultButtonStyleRight.clone()
    }
    block.invoke(style!!.buttonMiddle!!)
}

@Throws(CloneNotSupportedException::class)
fun AlertRequest.buttonRightStyle(block: TextStyle.() -> Unit) {
    if (null == style) {
        style = Style()
    }
    if (null == style?.buttonRight) {
        style!!.buttonRight = Style.defaultButtonStyleRight.clone()
    }
    block.invoke(style!!.buttonRight!!)
}

@MainThread
fun AlertRequest.actionLeft(block: (AlertRequest) -> Unit) {
    // Each event helper passes its own bit value: 1 here, then 2, 4, 8, 16, 32, 64 and 128 below.
    // These match the mask read by action(Int, block).
    setAction(1, block)
}

@MainThread
fun AlertRequest.actionMiddle(block: (AlertRequest) -> Unit) {
    setAction(2, block)
}

@MainThread
fun AlertRequest.actionRight(block: (AlertRequest) -> Unit) {
    setAction(4, block)
}

@MainThread
fun AlertRequest.actionClose(block: (AlertRequest) -> Unit) {
    setAction(8, block)
}

@MainThread
fun AlertRequest.actionShow(block: (AlertRequest) -> Unit) {
    setAction(16, block)
}

@MainThread
fun AlertRequest.actionCancel(block: (AlertRequest) -> Unit) {
    setAction(32, block)
}

@MainThread
fun AlertRequest.actionDismiss(block: (AlertRequest) -> Unit) {
    setAction(64, block)
}

@MainThread
fun AlertRequest.actionImage(block: (AlertRequest) -> Unit) {
    setAction(128, block)
}


// action is a bit mask: 1 left, 2 middle, 4 right, 8 close, 16 show, 32 cancel, 64 dismiss, 128 image
@MainThread
fun AlertRequest.action(action: Int, block: (AlertRequest) -> Unit) {
    // Every set bit registers the same block for its event. For example, 5 (1 plus 4) registers it
    // for left and right, while 0 registers nothing and bits above 128 are ignored.
    if (1 == action and 1) actionLeft(block)
    if (2 == action and 2) actionMiddle(block)
    if (4 == action and 4) actionRight(block)
    if (8 == action and 8) actionClose(block)
    if (32 == action and 32) actionCancel(block)
    if (16 == action and 16) actionShow(block)
    if (64 == action and 64) actionDismiss(block)
    if (128 == action and 128) actionImage(block)
}

@MainThread
fun AlertRequest.action(block: (AlertRequest, Int) -> Boolean) {
    // Stores one handler that takes the request and an Int. A later call replaces the earlier
    // handler.
    action_ = block
}

@MainThread
fun AlertRequest.actionLink(block: (AlertRequest, CharSequence, String) -> Unit) {
    // The handler receives the request, a CharSequence and a String, and a later call replaces it.
    linkAction_ = block
}

@MainThread
fun AlertRequest.viewStubCallback(block: (AlertRequest, View, Boolean) -> Unit) {
    stubViewCallback_ = block
}

@MainThread
fun AlertRequest.viewCallback(block: (AlertRequest, View) -> Unit) {
    alertViewCallback_ = block
}

@MainThread
fun AlertRequest.buildDialog(block: (Activity, AlertRequest) -> Dialog) {
    // The builder gets the activity and the request and must return a Dialog. Calling this again
    // replaces the earlier builder.
    dialogBuilder_ = block
}


// 取上次 dismiss 可以的方式
@MainThread
fun AlertRequest.dismissBy(): CharSequence {
    // actionType is read once, so every test below sees the same value. Bits are tested in the
    // order left, right, middle, close, cancel, so 6 (2 plus 4) yields buttonRight. A value of 0,
    // or one with only the show, dismiss or image bits, yields "custom".
    val actionType = actionType
    return if (1 == actionType and 1) buttonLeft
    else if (4 == actionType and 4) buttonRight
    else if (2 == actionType and 2) buttonMiddle
    else if (8 == actionType and 8) "close"
    else if (32 == actionType and 32) "cancel"
    else "custom"
}
