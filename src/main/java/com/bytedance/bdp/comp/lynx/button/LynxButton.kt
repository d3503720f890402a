/*
 * A native UI element for a button whose view is an AndroidButton. Props and touches update
 * disabled, isloading, color and pressing, and each change that affects the text sets
 * needRedrawText. onPropsUpdated then applies the background, starts or stops the spinner, and
 * calls markDirty on what mContext returns for sign. The first onPropsUpdated call also sets the
 * spinner size, the padding from size, and the border. Child UIs are never inserted; the text
 * arrives as extra data instead.
 */
package com.bytedance.bdp.comp.lynx.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.LinearLayout

import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.k
import com.zenlafen.tasm.behavior.shadow.text.n
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.utils.BorderStyle
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import com.zenlafen.tasm.utils.f

import java.util.Locale

class LynxButton(context: k) : UISimpleView<AndroidButton>(context) {
    private var disabled = false
    /**
     * Public because ButtonShadowNode reads it while measuring and while choosing the text colour.
     */
    var isloading = false
    var size: Size = Size.DEFAULT
    var color: ButtonColor = ButtonColor.DEFAULT

    @JvmField
    var pressing = false
    /**
     * Acts only on a change, and calls onPropsUpdated itself, so the background and text react at
     * once to a touch without any props update.
     */
    fun setPressing(pressing: Boolean) {
        if (this.pressing != pressing) {
            this.pressing = pressing
            needRedrawText = true
            onPropsUpdated()
        }
    }

    private var isPropInit = false

    companion object {
        /**
         * Shared by the spinner's layout params, the rotation pivot in AndroidButton and the width
         * reduction in ButtonShadowNode.
         */
        val LOADING_SIZE = f.a(18.0f).toInt()
    }

    /**
     * Only extra data of type n is used and forwarded to the inner text view; anything else is
     * ignored.
     */
    override fun updateExtraData(extraData: Any?) {
        if (extraData is n) {
            mView.getTextView().setTextBundle(extraData)
        }
    }

    override fun createView(context: Context): AndroidButton {
        return AndroidButton(context).apply {
            setOnTouchListener { _, ev ->
                when (ev.action) {
                    // While the button is inactive, ACTION_DOWN is consumed without entering the
                    // pressed state. Every event returns true, so the view claims the whole
                    // gesture.
                    MotionEvent.ACTION_DOWN -> {
                        if (isActiveColor()) {
                            setPressing(true)
                        } else {
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        setPressing(false)
                    }
                }
                return@setOnTouchListener true
            }
        }
    }

    /**
     * Being disabled also blocks interaction, on top of the inherited rule.
     */
    override fun isUserInteractionEnabled(): Boolean {
        return super.isUserInteractionEnabled() && !disabled
    }

    @LynxProp(a = "loading", f = false)
    fun setLoading(loading: Boolean) {
        if (isloading != loading) {
            isloading = loading
            needRedrawText = true
        }
    }

    @LynxProp(a = "disabled", f = false)
    fun setDisabled(disabled: Boolean) {
        if (this.disabled != disabled) {
            this.disabled = disabled
            needRedrawText = true
        }
    }

    @LynxProp(a = "type")
    fun setType(type: String) {
        try {
            // Example: "primary" becomes PRIMARY. An unknown name makes valueOf throw
            // IllegalArgumentException, which is printed, and the current colour is kept.
            val type = ButtonColor.valueOf(type.uppercase(Locale.ROOT))
            if (this.color != type) {
                this.color = type
                needRedrawText = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Once the page sets a background, onPropsUpdated stops replacing it with the palette colour.
     * Internal calls go through super, so they never set this flag.
     */
    override fun setBackgroundColor(color: Int) {
        hasCustomBg = true
        super.setBackgroundColor(color)
    }

    private var hasCustomBg = false

    /**
     * True only when the button is not disabled, not pressed and not loading. It drives the text
     * colour, the background and whether a touch can press the button.
     */
    fun isActiveColor() = !disabled && !pressing && !isloading
    override fun onPropsUpdated() {
        // This setup runs once. The padding is read from size at that moment, so a size assigned
        // later does not change it.
        if (!isPropInit) {
            isPropInit = true
            mView.getLoadingView().layoutParams = LinearLayout.LayoutParams(
                LOADING_SIZE,
                LOADING_SIZE
            ).apply {
                marginEnd =
                    f.a(5.0f).toInt()
            }
            mView.setPadding(
                size.paddingLeft.toInt(),
                size.paddingTop.toInt(),
                size.paddingRight.toInt(),
                size.paddingBottom.toInt()
            )
            setBorderRadius(0, "5px")
            setBorderStyle(0, BorderStyle.SOLID.ordinal)
            // Colour is set for indices 0 to 3, while radius, style and width are set only for
            // index 0. Alpha 51 of 255 gives about 20% black.
            for (pos in 0..3) {
                setBorderColor(pos, Color.argb(51, 0, 0, 0))
            }
            setBorderWidth(0, f.a(0.5f).toInt())
        }
        if (!hasCustomBg) {
            // The normal background shows only when the button is active; being disabled, pressed
            // or loading all give bgDisabled.
            super.setBackgroundColor(if (isActiveColor() && !pressing) color.bgNormal else color.bgDisabled)
        }
        if (isloading) {
            mView.startLoading()
        } else {
            mView.stopLoading()
        }
        // The flag is cleared here, after markDirty, even when the lookup returns null.
        if (needRedrawText) {
            mContext.b(sign)?.markDirty()
            needRedrawText = false
        }
        super.onPropsUpdated()
    }

    private var needRedrawText = false

    /**
     * Children are dropped without calling super; the visible text reaches the view only through
     * updateExtraData.
     */
    @SuppressLint("MissingSuperCall")
    override fun insertChild(child: LynxBaseUI?, index: Int) {
    }

}
