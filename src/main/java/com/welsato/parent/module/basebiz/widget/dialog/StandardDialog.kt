/*
 * Builds a centered, cancelable confirm-style dialog from a fixed layout and lets callers chain
 * setters for the title, message, two buttons, close control, cancelability and dismiss callback,
 * each returning the same instance. Every public setter first hands its arguments, the receiver
 * and the shared changeQuickRedirect field to PatchProxy.proxy. When the returned result reports
 * isSupported, that result is returned as the dialog and the normal body is skipped. The
 * string-resource overloads resolve the text with context.getString and delegate to the String
 * overloads, so such a call passes through two proxy checks. The setters only change views, so
 * they can be called in any order, and a later call on the same view replaces the earlier text or
 * listener.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.commonui.button.FlatButton

/**
 * 标准弹窗。
 */
class StandardDialog(context: Context, animStyleId: Int = 0) :
    CustomerDialog(context) {

    /**
     * Sets the content layout, centering, translucent background and cancelability before any
     * setter runs; the views looked up by id throughout the class come from this layout.
     */
    init {
        contentView(R.layout.basebiz_dialog_standard)
            .gravity(Gravity.CENTER)
            .background(R.color.common_translucent)
            .cancelable(true).apply {
                // An animStyleId of 0, the default, leaves the dialog's animation untouched; any
                // other value is passed to anim.
                if (animStyleId != 0)
                    anim(animStyleId)
            }
        // Default close behaviour: tapping fl_cancel only dismisses, until close() replaces this
        // listener.
        findViewById<FrameLayout>(R.id.fl_cancel).setOnClickListener { dismiss() }

    }

    fun msgGravity(gravity: Int): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(gravity),
            this,
            changeQuickRedirect,
            false,
            13451
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Only the alignment of tv_msg changes, for example Gravity.START for left-aligned text;
        // the text itself is untouched.
        findViewById<TextView>(R.id.tv_msg).gravity = gravity
        return this
    }

    /**
     * 关闭按钮的点击事件
     */
    fun close(listener: (CustomerDialog) -> Unit): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(listener),
            this,
            changeQuickRedirect,
            false,
            13436
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Replaces the dismiss-only listener set in init, so the dialog closes here only if the
        // listener itself closes it.
        findViewById<FrameLayout>(R.id.fl_cancel).setOnClickListener { listener?.invoke(this) ?: dismiss() }
        return this
    }

    /**
     * 隐藏关闭按钮
     */
    fun hideClose(): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            13437
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Hides the view rather than removing it, so a listener set by close() stays attached but
        // cannot be tapped.
        findViewById<FrameLayout>(R.id.fl_cancel).isVisible = false
        return this
    }

    /**
     * 标题
     * @param resId 字符串的resId
     */
    fun title(@StringRes resId: Int): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            changeQuickRedirect,
            false,
            13448
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        return title(context.getString(resId))
    }

    /**
     * 标题
     * @param title 字符串
     */
    fun title(title: String): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(title),
            this,
            changeQuickRedirect,
            false,
            13449
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        findViewById<TextView>(R.id.tv_title).text = title
        // Forces the title visible, so calling title makes it appear whatever its initial
        // visibility in the layout.
        findViewById<TextView>(R.id.tv_title).isVisible = true
        return this
    }

    /**
     * 主内容
     * @param resId 字符串的resId
     */
    fun msg(@StringRes resId: Int): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            changeQuickRedirect,
            false,
            13440
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        return msg(context.getString(resId))
    }

    /**
     * 主内容
     * @param msg 字符串
     */
    fun msg(msg: String): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(msg),
            this,
            changeQuickRedirect,
            false,
            13441
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Unlike title, this sets only the text and leaves tv_msg's visibility as the layout
        // defines it.
        findViewById<TextView>(R.id.tv_msg).text = msg
        return this
    }

    /**
     * 右侧按钮
     * @param resId 字符串的resId
     * @param listener 主动dismiss
     */
    fun right(@StringRes resId: Int, listener: ((CustomerDialog) -> Unit)? = null): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(resId, listener),
            this,
            changeQuickRedirect,
            false,
            13446
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        return right(context.getString(resId), listener)
    }

    /**
     * 右侧按钮
     * @param text String
     * @param listener 主动dismiss
     */
    fun right(text: String, listener: ((CustomerDialog) -> Unit)? = null): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(text, listener),
            this,
            changeQuickRedirect,
            false,
            13439
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // fb_confirm is made visible here, so a dialog without a right call keeps whatever
        // visibility the layout gives that button.
        findViewById<FlatButton>(R.id.fb_confirm).text = text
        findViewById<FlatButton>(R.id.fb_confirm).isVisible = true
        // A null listener makes the tap dismiss. With a listener, the lambda's Unit result is
        // non-null, so the dialog stays open unless the listener dismisses it, as the parameter
        // doc asks.
        findViewById<FlatButton>(R.id.fb_confirm).setOnClickListener { listener?.invoke(this) ?: dismiss() }
        return this
    }

    /**
     * 左侧按钮
     * @param resId 字符串的resId
     * @param listener 主动dismiss
     */
    fun left(@StringRes resId: Int, listener: ((CustomerDialog) -> Unit)? = null): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(resId, listener),
            this,
            changeQuickRedirect,
            false,
            13444
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        return left(context.getString(resId), listener)
    }

    /**
     * 左侧按钮
     * @param text String
     * @param listener 主动dismiss
     */
    fun left(text: String, listener: ((CustomerDialog) -> Unit)? = null): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(text, listener),
            this,
            changeQuickRedirect,
            false,
            13435
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        findViewById<FlatButton>(R.id.fb_cancel).text = text
        findViewById<FlatButton>(R.id.fb_cancel).isVisible = true
        // Same rule as the right button: a null listener dismisses, otherwise the listener must
        // close the dialog itself.
        findViewById<FlatButton>(R.id.fb_cancel).setOnClickListener { listener?.invoke(this) ?: dismiss() }
        return this
    }

    /**
     * @param cancellable 是否可取消
     */
    fun cancellable(cancellable: Boolean): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(cancellable),
            this,
            changeQuickRedirect,
            false,
            13442
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Overrides the cancelable(true) set in init; false stops the back key from cancelling the
        // dialog.
        setCancelable(cancellable)
        return this
    }

    /**
     * @param action 弹窗消失时的回调
     */
    fun dismiss(action: StandardDialog.() -> Unit): StandardDialog {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(action),
            this,
            changeQuickRedirect,
            false,
            13443
        )
        if (result.isSupported) {
            return result.result as StandardDialog
        }
        // Installs a single listener through setOnDismissListener, so a second call replaces the
        // first action; the action runs with this dialog as its receiver.
        setOnDismissListener { action.invoke(this) }
        return this
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
