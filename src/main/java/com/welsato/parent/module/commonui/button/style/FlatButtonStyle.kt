/*
 * Extends the text styling from BaseButtonStyle with a state-dependent background. apply first
 * runs the parent's text handling, then builds a StateListDrawable. In that drawable, the pressed,
 * focused and selected states use the pressed gradient, the disabled state uses a translucent copy
 * of the normal gradient, and every other state uses the normal gradient. A single StrokeStyle
 * adds the border and corner radius to each gradient.
 */
package com.welsato.parent.module.commonui.button.style

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.button.bean.ButtonState

open class FlatButtonStyle : BaseButtonStyle() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * One StrokeStyle is shared by the normal and pressed backgrounds, so both get the same border
     * and corners.
     */
    var strokeStyle: StrokeStyle = StrokeStyle()
        set(strokeStyle) {
            if (PatchProxy.proxy(arrayOf<Any>(strokeStyle), this, changeQuickRedirect, false, 13292).isSupported) {
                return
            }
            field = strokeStyle
        }
    var normalBackGroundStyle: BackGroundStyle = BackGroundStyle()
        set(normalBackGroundStyle) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(normalBackGroundStyle),
                    this,
                    changeQuickRedirect,
                    false,
                    13298
                ).isSupported
            ) {
                return
            }
            field = normalBackGroundStyle
        }
    var pressedBackGroundStyle: BackGroundStyle = BackGroundStyle()
        set(pressedBackGroundStyle) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(pressedBackGroundStyle),
                    this,
                    changeQuickRedirect,
                    false,
                    13299
                ).isSupported
            ) {
                return
            }
            field = pressedBackGroundStyle
        }
    var disableBackGroundStyle: BackGroundStyle = BackGroundStyle()
        set(disableBackGroundStyle) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(disableBackGroundStyle),
                    this,
                    changeQuickRedirect,
                    false,
                    13296
                ).isSupported
            ) {
                return
            }
            field = disableBackGroundStyle
        }

    /**
     * Object.clone copies references, so a clone shares the StrokeStyle and BackGroundStyle
     * objects with the original. Changing a field inside one of them affects both, while assigning
     * a new object through a setter affects only one.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13297)
        return if (proxy.isSupported) {
            proxy.result as Any
        } else super.clone()
    }

    /**
     * The parent runs first so the text settings are applied before the background is replaced.
     */
    override fun apply(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 13294).isSupported) {
            return
        }
        super.apply(view)
        if (view is FlatButton) {
            // A new StateListDrawable is built on each apply call, so later style changes take
            // effect only when apply is called again.
            val drawable = createStateListDrawable()
            view.setBackground(drawable)
        }
    }

    /**
     * StateListDrawable picks the first entry that matches, so the order of addState calls
     * matters. A view that is both selected and disabled reaches the disabled entry before the
     * selected one and gets the faded background, but a disabled view that is focused gets the
     * pressed look.
     */
    private fun createStateListDrawable(): StateListDrawable {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13295)
        return if (proxy.isSupported) {
            proxy.result as StateListDrawable
        } else StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), getDrawable(ButtonState.PRESSED))
            addState(
                intArrayOf(android.R.attr.state_focused),
                getDrawable(ButtonState.PRESSED)
            )
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                getDrawable(ButtonState.DISABLE)
            )
            addState(
                intArrayOf(android.R.attr.state_selected),
                getDrawable(ButtonState.PRESSED)
            )
            // The empty state set matches anything, so it has to be added last or it would hide
            // every later entry.
            addState(IntArray(0), getDrawable(ButtonState.ENABLE))
        }
    }

    /**
     * Each call builds a new gradient through BackGroundStyle.drawable before the stroke is
     * applied, so no GradientDrawable is shared between states.
     */
    private fun getDrawable(buttonState: ButtonState): GradientDrawable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(buttonState),
            this,
            changeQuickRedirect,
            false,
            13293
        )
        return if (proxy.isSupported) {
            proxy.result as GradientDrawable
        } else when (buttonState) {
            ButtonState.ENABLE -> {
                val d = normalBackGroundStyle.drawable
                strokeStyle.applyTo(d)
                d
            }
            ButtonState.PRESSED -> {
                val d = pressedBackGroundStyle.drawable
                strokeStyle.applyTo(d)
                d
            }
            // The recursive call builds a separate normal drawable, so setting alpha to 120 out of
            // 255 (about 47% opacity) fades only the disabled background.
            ButtonState.DISABLE -> {
                val d = getDrawable(ButtonState.ENABLE)
                d.alpha = 120
                d
            }
        }
    }
}
