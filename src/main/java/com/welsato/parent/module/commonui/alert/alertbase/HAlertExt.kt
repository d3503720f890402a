/*
 * Extension functions that let callers configure an AlertRequest in builder style. Each style
 * helper makes sure the Style container and the chosen sub-style exist, then runs the caller's
 * block on that sub-style. Each action helper maps a named event to a single bit flag handed to
 * setAction. action(Int, Action) splits a combined mask into those helpers. dismissBy reads the
 * same bits back from actionType.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle

/**
 * Simplify style operations
 */
fun AlertRequest.windowStyle(block: AlertStyle.() -> Unit) {
    // Same order in every style helper: create the container, fill a missing sub-style with a
    // clone of the shared default, then run the block. A sub-style that already exists is changed
    // in place rather than replaced, so repeated calls add up.
    if (style == null) {
        style = Style()
    }
    if (style?.window == null) {
        style!!.window = Style.defaultWindowStyle.clone()
    }
    style!!.window!!.block()
}

fun AlertRequest.iconStyle(block: IconStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.icon == null) {
        style!!.icon = Style.defaultIconStyle.clone()
    }
    style!!.icon!!.block()
}

fun AlertRequest.titleStyle(block: TextStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.title == null) {
        style!!.title = Style.defaultTitleStyle.clone()
    }
    style!!.title!!.block()
}

fun AlertRequest.contentStyle(block: TextStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.message == null) {
        style!!.message = Style.defaultContentStyle.clone()
    }
    style!!.message!!.block()
}

fun AlertRequest.buttonLeftStyle(block: TextStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.buttonLeft == null) {
        style!!.buttonLeft = Style.defaultButtonStyleLeft.clone()
    }
    style!!.buttonLeft!!.block()
}

fun AlertRequest.buttonRightStyle(block: TextStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.buttonRight == null) {
        style!!.buttonRight = Style.defaultButtonStyleRight.clone()
    }
    style!!.buttonRight!!.block()
}

fun AlertRequest.buttonMiddleStyle(block: TextStyle.() -> Unit) {
    if (style == null) {
        style = Style()
    }
    if (style?.buttonMiddle == null) {
        style!!.buttonMiddle = Style.defaultButtonStyleRight.clone()
    }
    style!!.buttonMiddle!!.block()
}

/**
 * Simplify action operations
 */
fun AlertRequest.actionLeft(block: Action) {
    // Bit values used across this file: left 1, middle 2, right 4, close 8, show 16, cancel 32,
    // dismiss 64, image 128.
    return setAction(1, block)
}

fun AlertRequest.actionRight(block: Action) {
    return setAction(4, block)
}

fun AlertRequest.actionMiddle(block: Action) {
    return setAction(2, block)
}

fun AlertRequest.actionClose(block: Action) {
    return setAction(8, block)
}

fun AlertRequest.actionImage(block: Action) {
    return setAction(128, block)
}

fun AlertRequest.actionShow(block: Action) {
    return setAction(16, block)
}

fun AlertRequest.actionCancel(block: Action) {
    return setAction(32, block)
}

fun AlertRequest.actionDismiss(block: Action) {
    return setAction(64, block)
}

/**
 * Set different actions at the same time
 */
fun AlertRequest.action(action: Int, block: Action) {
    // Each bit is tested on its own, so one block can be registered for several events. For
    // example, mask 5 (1|4) registers it for left and right. Bits outside these eight are ignored.
    if (1 == action and 1) {
        this.actionLeft(block)
    }
    if (2 == action and 2) {
        this.actionMiddle(block)
    }
    if (4 == action and 4) {
        this.actionRight(block)
    }
    if (8 == action and 8) {
        this.actionClose(block)
    }
    if (32 == action and 32) {
        this.actionCancel(block)
    }
    if (16 == action and 16) {
        this.actionShow(block)
    }
    if (64 == action and 64) {
        this.actionDismiss(block)
    }
    if (128 == action and 128) {
        this.actionImage(block)
    }
}

/**
 * Sets the custom action handler
 */
fun AlertRequest.action(block: CustomAction) {
    // Stored in its own field, apart from the bit-keyed actions set through setAction.
    this.action_ = block
}

fun AlertRequest.actionLink(block: LinkAction) {
    this.linkAction_ = block
}

/**
 * View callbacks
 */
fun AlertRequest.viewStubCallback(block: StubViewDrawCallback) {
    this.stubViewCallback_ = block
}

fun AlertRequest.viewCallback(block: AlertViewDrawCallback) {
    this.alertViewCallback_ = block
}

/**
 * use dialogBuilder
 */
fun AlertRequest.buildDialog(block: DialogBuilder) {
    this.dialogBuilder_ = block
}

/**
 * The dismiss reason made by click
 */
fun AlertRequest.dismissBy(): CharSequence? {
    // Branches are tried in order left, right, middle, close, cancel, and the first match wins. So
    // actionType 5 returns buttonLeft, not buttonRight. Zero, or only the show, dismiss or image
    // bits, yields "custom".
    return when {
        (1 == this.actionType and 1) -> this.buttonLeft
        (4 == this.actionType and 4) -> this.buttonRight
        (2 == this.actionType and 2) -> this.buttonMiddle
        (8 == this.actionType and 8) -> "close"
        (32 == this.actionType and 32) -> "cancel"
        else -> "custom"
    }
}
