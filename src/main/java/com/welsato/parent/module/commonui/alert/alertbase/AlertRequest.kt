/*
 * Holds the settings for one alert dialog: its text, button labels, resource IDs, display flags,
 * callbacks, and the activity or activity class allowed to show it. Text can be given as string
 * resource IDs, which exactResource later resolves into the CharSequence fields. Per-action blocks
 * are registered with setAction; callback records the action bit, runs and removes the matching
 * block, then hands off to action_. Companion defaults seed each new instance and are rewritten
 * from the shared template by updateTemplate. Most methods and custom accessors first offer the
 * call to PatchProxy and return its result when it reports support.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

/**
 * Cloning goes through Object.clone, so a copy shares actionMap, icon and the callback lambdas
 * with its source rather than getting its own.
 */
open class AlertRequest (
        activityClz: Class<out Activity>
) : Cloneable {
    /**
     * Compared by isTargetContext only while no concrete activity is bound.
     */
    internal var activityClz: Class<out Activity> = activityClz
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14041).isSupported) return
            field = value
        }

    /**
     * toString prints this value only for ConditionalAlertRequest instances.
     */
    var priority: Int = -1
    @StyleRes
    var theme: Int = defaultTheme
    @LayoutRes
    internal var layoutId: Int = R.layout.commonui_layout_normal_dialog

    /**
     * An empty value counts as unset; toString skips it.
     */
    var title: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14038).isSupported) return
            field = value
        }
    var message: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14031).isSupported) return
            field = value
        }
    var buttonLeft: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14032).isSupported) return
            field = value
        }
    var buttonMiddle: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14035).isSupported) return
            field = value
        }
    var buttonRight: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14025).isSupported) return
            field = value
        }
    var imageUrl: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14034).isSupported) return
            field = value
        }

    var viewStubItemMargin: Int = -1
    @ColorInt
    var linkColor: Int = defaultLinkColor
    /** whether to show underline for the link modified text. */
    var linkUnderLine: Boolean = defaultLinkUnderLine

    var closeIconShown: Boolean = defaultCloseIconShown
    var dismissTouchOutside: Boolean = defaultDismissTouchOutside
    var dismissBackPress: Boolean = defaultDismissBackPress
    /**
     * Holds one block per action key; a second setAction for the same key replaces the first.
     */
    private val actionMap: MutableMap<Int, (AlertRequest) -> Unit> = mutableMapOf()

    var delayInQueue: Long = 0

    /** 自定义布局ID */
    var customLayoutId: Int = 0
    /**
     * A value of 0 means unset for this and the resource ID fields below; exactResource resets
     * each resolved ID back to 0.
     */
    @DrawableRes
    var iconId: Int = 0
    var icon: Drawable? = null
    @StringRes
    var titleId = 0
    @StringRes
    var messageId = 0
    @StringRes
    var buttonLeftId = 0
    @StringRes
    var buttonMiddleId = 0
    @StringRes
    var buttonRightId = 0
    var buttonVertical = false
    @IdRes
    var viewStubTopId: Int = 0
    @IdRes
    var viewStubBottomId: Int = 0
    var style: Style? = null

    /**
     * Set only by the Activity constructor; the Class constructor leaves it null.
     */
    internal var activity: Activity? = null

    /**
     * Returns null when no activity is bound, so callers must handle three outcomes, not two.
     */
    internal fun ifContextAlive(): Boolean? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14033)
        if (result.isSupported) return result.result as Boolean?
        return activity?.let { !it.isFinishing }
    }

    /**
     * Each nonzero ID overwrites its text field and is then zeroed, so a second call does not
     * replace text assigned directly in between. Example: titleId set and title "x" yields the
     * resource text, and titleId becomes 0.
     */
    internal fun exactResource(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 14042).isSupported) return
        context.resources.run {
            if (titleId != 0) {
                title = getText(titleId)
                titleId = 0
            }
            if (messageId != 0) {
                message = getText(messageId)
                messageId = 0
            }
            if (buttonLeftId != 0) {
                buttonLeft = getText(buttonLeftId)
                buttonLeftId = 0
            }
            if (buttonMiddleId != 0) {
                buttonMiddle = getText(buttonMiddleId)
                buttonMiddleId = 0
            }
            if (buttonRightId != 0) {
                buttonRight = getText(buttonRightId)
                buttonRightId = 0
            }
        }
    }

    /** Matches the bound activity, or any activity of [activityClz] when none is bound. */
    private fun isTargetContext(activity: Activity): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 14029)
        if (result.isSupported) return result.result as Boolean
        // Example: a request built from MainActivity::class.java matches any MainActivity
        // instance. One built from a specific instance matches only that instance, because the
        // class check needs this.activity to be null.
        return (this.activity == null && activityClz == activity.javaClass) || activity == this.activity
    }

    /**
     * With the default ignoreContextAlive = true, finishing or destroyed activities still pass;
     * only an explicit false adds the liveness check.
     */
    internal open fun shouldShowAlert(activity: Activity, ignoreContextAlive: Boolean = true): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, (if (ignoreContextAlive) 1 else 0).toByte()), this, changeQuickRedirect, false, 14039)
        if (result.isSupported) return result.result as Boolean
        return (ignoreContextAlive || (!activity.isFinishing && !activity.isDestroyed)) && isTargetContext(activity)
    }

    /**
     * Passing null unregisters the block for that action instead of storing it.
     */
    internal fun setAction(action: Int, block: ((AlertRequest) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(action, block), this, changeQuickRedirect, false, 14043).isSupported) return
        if (block != null)
            actionMap[action] = block
        else
            actionMap.remove(action)
    }

    /**
     * Its return value becomes callback's result; while unset, callback returns null.
     */
    internal var action_: ((AlertRequest, Int) -> Boolean)? = null
    internal var linkAction_: ((AlertRequest, CharSequence, String) -> Unit)? = null
    internal var stubViewCallback_: ((AlertRequest, View, Boolean) -> Unit)? = null
    internal var alertViewCallback_: ((AlertRequest, View) -> Unit)? = null
    internal var dialogBuilder_: ((Activity, AlertRequest) -> Dialog)? = null
    /**
     * Bitwise OR of every action passed to callback; it is never reset except by replacing the
     * request.
     */
    internal var actionType = 0

    /**
     * The steps run in a fixed order: record the bit, run the one-shot block, and then call
     * action_, so action_ already sees the updated actionType.
     */
    internal fun callback(action: Int): Boolean? {
        val result = PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 14036)
        if (result.isSupported) return result.result as Boolean?
        actionType = actionType or action
        // The block is removed before it runs, so it fires at most once. A block that calls
        // setAction for the same key while running re-registers itself.
        actionMap.remove(action)?.invoke(this)
        // After action 64, every remaining block is dropped without running.
        if (64 == action) actionMap.clear()
        return action_?.invoke(this, action)
    }

    fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14030).isSupported) return
        HAlert.dismissInternal(this)
    }

    val isShowing: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14037)
            if (result.isSupported) return result.result as Boolean
            return HAlert.find(this)?.run { isShowing } ?: false
        }

    /**
     * Masks the accumulated actions with 47. Example: actionType 66 (64 or 2) gives 2; actionType
     * 16 alone gives 0.
     */
    fun dismissAction(): Int {
        return actionType and 47
    }

    /**
     * Afterwards action_ is null and actionMap is empty, so callback runs no blocks and returns
     * null.
     */
    @CallSuper
    internal open fun destroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14026).isSupported) return
        icon = null
        title = ""
        buttonLeft = ""
        buttonMiddle = ""
        buttonRight = ""

        action_ = null
        linkAction_ = null
        stubViewCallback_ = null
        alertViewCallback_ = null
        dialogBuilder_ = null

        actionMap.clear()
    }

    /**
     * Example output: Alert{title=Hi,button=[OK],extra=icon|stub-t,target=MainActivity}.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14040)
        if (result.isSupported) return result.result as String
        return buildString {
                    append("Alert{")
                    if (this@AlertRequest is ConditionalAlertRequest) {
                        append("priority=").append(priority).append(',')
                    }
                    if (title.isNotEmpty()) append("title=").append(title).append(',')
                    if (message.isNotEmpty()) append("message=").append(message).append(',')
                    append("button=[")
                    if (buttonLeft.isNotEmpty()) append(buttonLeft).append(',')
                    if (buttonMiddle.isNotEmpty()) append(buttonMiddle).append(',')
                    if (buttonRight.isNotEmpty()) append(buttonRight).append(',')
                    // Turns the trailing comma after the last label into ']'. It appends ']' only
                    // when no label was written.
                    if (this[length - 1] == '[') append(']') else setCharAt(length - 1, ']')
                    append(',')

                    // Remembers where the optional extras start, so the "extra=" prefix can be
                    // inserted there afterwards, only if something was appended.
                    val i = length
                    if (icon != null || iconId != 0) append("icon").append('|')
                    if (viewStubTopId != 0) append("stub-t").append('|')
                    if (viewStubBottomId != 0) append("stub-b").append('|')
                    if (i < length)
                        insert(i, "extra=")
                    // Overwrites either the last '|' separator or the ',' appended after the
                    // button list, so this part always ends in a single comma.
                    this[length - 1] = ','

                    append("target=").append(activityClz.simpleName)
                    append('}')
                }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14027)
        if (result.isSupported) return result.result
        return super.clone()
    }

    companion object {
        /**
         * Passed to every PatchProxy call in both the instances and the companion.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * These defaults are read when each request is constructed, and updateTemplate copies them
         * from the template.
         */
        internal var defaultTheme: Int = R.style.alertWindowStyle
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14014)
                if (result.isSupported) return result.result as Int
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14017).isSupported) return
                field = value
            }
        var defaultLinkColor: Int = 0xFF4CADFF.toInt()
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14015)
                if (result.isSupported) return result.result as Int
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14019).isSupported) return
                field = value
            }
        var defaultLinkUnderLine: Boolean = false
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14021)
                if (result.isSupported) return result.result as Boolean
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 14012).isSupported) return
                field = value
            }
        var defaultCloseIconShown: Boolean = true
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14016)
                if (result.isSupported) return result.result as Boolean
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 14013).isSupported) return
                field = value
            }
        var defaultDismissTouchOutside: Boolean = false
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14020)
                if (result.isSupported) return result.result as Boolean
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 14023).isSupported) return
                field = value
            }
        var defaultDismissBackPress: Boolean = false
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14022)
                if (result.isSupported) return result.result as Boolean
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 14024).isSupported) return
                field = value
            }

        /**
         * Built for the base Activity class; it serves as the holder that updateTemplate's block
         * configures.
         */
        @JvmField
        internal var template = AlertRequest(Activity::class.java)

        /**
         * Runs the block on the shared template, then copies its flags into the defaults. Style
         * sub-styles are copied only when non-null, so unset ones keep their previous defaults.
         */
        internal fun updateTemplate(block: AlertRequest.() -> Unit) {
            if (PatchProxy.proxy(arrayOf<Any?>(block), this, changeQuickRedirect, false, 14018).isSupported) return
            template.block()

            defaultTheme = template.theme
            defaultLinkColor = template.linkColor
            defaultLinkUnderLine = template.linkUnderLine
            defaultCloseIconShown = template.closeIconShown
            defaultDismissTouchOutside = template.dismissTouchOutside
            defaultDismissBackPress = template.dismissBackPress

            template.style?.run {
                window?.let { Style.defaultWindowStyle = it }
                icon?.let { Style.defaultIconStyle = it }
                title?.let { Style.defaultTitleStyle = it }
                message?.let { Style.defaultContentStyle = it }
                buttonLeft?.let { Style.defaultButtonStyleLeft = it }
                buttonRight?.let { Style.defaultButtonStyleRight = it }
            }
        }
    }

    /**
     * Binds this exact activity, which narrows isTargetContext to this instance and lets
     * ifContextAlive return non-null.
     */
    constructor(activity: Activity) : this(activity.javaClass) {
        this.activity = activity
    }
}
