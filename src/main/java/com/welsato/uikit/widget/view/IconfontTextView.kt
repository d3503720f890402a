/*
 * Shows one icon-font glyph string and swaps it as the view's enabled, checked and selected state
 * changes. The pressed, selected, activated, enabled and checked overrides call their superclass
 * and, when the flag flips, pass a new bit set built from the ICONFONT_STATE_* constants through
 * the static applyState into the private setState. setState forces updateText, which picks the
 * disabled, checked or normal code point and calls setText only when it differs from the one
 * shown. Nearly every method, setOffset aside, opens with a PatchProxy.proxy guard that returns
 * early when the result reports isSupported.
 */
package com.welsato.uikit.widget.view

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 图标字体 TextView
 */
class IconfontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckedTextView(context, attrs) {

    /**
     * It is intended to be the normal code point in the Unicode code space, which indicates
     * that the glyph used to display it is shown normally.
     */
    var iconfontNormal: String = ""
        set(value) {
            //<editor-fold desc="Hotfix">
            if (PatchProxy.proxy(arrayOf(value) as Array<out Any?>?, this, changeRedirect, false, 27153)
                .isSupported
            ) {
                // When the guard reports isSupported, the setter returns early and leaves both the
                // stored code point and the displayed text unchanged.
                return
            }
            //</editor-fold>
            if (value != field) {
                field = value
                // This call is unforced, so it depends on textStale; that flag starts true and
                // this class never reassigns it, so every real change re-picks the glyph.
                updateText(state)
            }
        }

    /**
     * It is intended to be the checked code point in the Unicode code space, which indicates
     * that the glyph used to display it is shown as a checked state.
     */
    var iconfontChecked: String = ""
        set(value) {
            //<editor-fold desc="Hotfix">
            if (PatchProxy.proxy(arrayOf(value) as Array<out Any?>?, this, changeRedirect, false, 27147)
                .isSupported
            ) {
                return
            }
            //</editor-fold>
            if (value != field) {
                field = value
                updateText(state)
            }
        }

    /**
     * It is intended to be the disable code point in the Unicode code space, which indicates
     * that the glyph used to display it is shown as a disable state.
     */
    var iconfontDisable: String = ""
        set(value) {
            //<editor-fold desc="Hotfix">
            if (PatchProxy.proxy(arrayOf(value) as Array<out Any?>?, this, changeRedirect, false, 27142)
                .isSupported
            ) {
                return
            }
            //</editor-fold>
            if (value != field) {
                field = value
                updateText(state)
            }
        }

    fun setOffset(first: Float, second: Float) {}
    @JvmField
    var state = if (isEnabled) ICONFONT_STATE_ENABLED else 0

    init {
        // The unqualified setTypeface resolves to the inherited TextView method, so the companion
        // typeface, if already set, is applied to this view; setting it later does not reach
        // existing views.
        IconfontTextView.typeface?.let { setTypeface(it) }
    }

    /**
     * record the code point currently displayed.
     */
    private var displayedText: String? = null
    private var textStale = true
    /**
     * Reached only through applyState; an equal value is ignored, so it triggers neither
     * onStateChanged nor a forced text update.
     */
    private fun setState(value: Int) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf(value) as Array<out Any?>?, this, changeRedirect, false, 27145)
            .isSupported
        ) {
            return
        }
        //</editor-fold>
        val previous = state
        if (previous != value) {
            state = value
            onStateChanged(state, previous)
        }
    }

    /**
     * Converts the size to pixels with the context's display metrics, or the system's when none
     * are available, and returns early if textSize already equals the result. For example, 16 dip
     * at density 2.0 is 32 px, so a view already at 32 px is left untouched.
     */
    override fun setTextSize(unit: Int, size: Float) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf(unit, size) as Array<out Any?>?, this, changeRedirect, false, 27157)
            .isSupported
        ) {
            return
        }
        //</editor-fold>
        val res = context?.resources ?: Resources.getSystem()
        val previous = textSize
        val next = TypedValue.applyDimension(unit, size, res.displayMetrics)
        if (previous == next) return
        // The value is already in pixels, so COMPLEX_UNIT_PX stops super from converting it a
        // second time.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, next)
        setOffset(next, previous)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf((if (pressed) 1 else 0).toByte()) as Array<out Any?>?, this, changeRedirect, false,
                27154
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        val wasPressed = state and ICONFONT_STATE_PRESSED != 0
        super.dispatchSetPressed(pressed)
        if (wasPressed != isPressed) {
            // Example: state 0x1 plus a press gives applyState(0x9); updateText never reads
            // PRESSED, so it normally re-picks the same glyph and skips setText.
            applyState(
                this, if (pressed) state or ICONFONT_STATE_PRESSED else state and ICONFONT_STATE_PRESSED.inv()
            )
        }
    }

    override fun dispatchSetSelected(selected: Boolean) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf((if (selected) 1 else 0).toByte()) as Array<out Any?>?, this, changeRedirect, false,
                27144
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        val wasSelected = state and ICONFONT_STATE_SELECTED != 0
        super.dispatchSetSelected(selected)
        if (wasSelected != isSelected) {
            applyState(
                this, if (selected) state or ICONFONT_STATE_SELECTED else state and ICONFONT_STATE_SELECTED.inv()
            )
        }
    }

    override fun dispatchSetActivated(activated: Boolean) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf((if (activated) 1 else 0).toByte()) as Array<out Any?>?, this, changeRedirect, false,
                27160
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        val wasActivated = isActivated
        super.dispatchSetActivated(activated)
        if (wasActivated != isActivated) {
            applyState(
                this, if (activated) state or ICONFONT_STATE_ACTIVATED else state and ICONFONT_STATE_ACTIVATED.inv()
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf((if (enabled) 1 else 0).toByte()) as Array<out Any?>?, this, changeRedirect, false,
                27150
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        val wasEnabled = isEnabled
        super.setEnabled(enabled)
        if (wasEnabled != isEnabled) {
            applyState(
                this, if (enabled) state or ICONFONT_STATE_ENABLED else state and ICONFONT_STATE_ENABLED.inv()
            )
        }
    }

    override fun setChecked(checked: Boolean) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf((if (checked) 1 else 0).toByte()) as Array<out Any?>?, this, changeRedirect, false,
                27158
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        val wasChecked = isChecked
        super.setChecked(checked)
        if (wasChecked != isChecked) {
            // Example: state 0x1 becomes 0x3 when checked, which shows iconfontChecked if that
            // string is non-empty.
            applyState(
                this, if (checked) state or ICONFONT_STATE_CHECKED else state and ICONFONT_STATE_CHECKED.inv()
            )
        }
    }

    /**
     * Ignores both arguments and forces updateText with the state property, bypassing the
     * textStale check.
     */
    private fun onStateChanged(newState: Int, oldState: Int) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(newState), Integer.valueOf(oldState)) as Array<out Any?>?, this,
                changeRedirect, false, 27148
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        updateText(state, true)
    }

    /**
     * Picks one glyph by priority: disabled, then checked, then selected (which also uses
     * iconfontChecked), then normal; an empty candidate falls through to the next.
     */
    private fun updateText(state: Int, force: Boolean = false) {
        //<editor-fold desc="Hotfix">
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(state), (if (force) 1 else 0).toByte()) as Array<out Any?>?, this,
                changeRedirect, false, 27159
        ).isSupported
        ) {
            return
        }
        //</editor-fold>
        if (!force && !textStale) return
        var text = ""
        val isEmptyText = text.isEmpty()

        // Pick the glyph for the current state, falling back to the normal one.
        if (isEmptyText && state and ICONFONT_STATE_ENABLED != ICONFONT_STATE_ENABLED) {
            text = iconfontDisable
        }
        if (text.isEmpty() && state and ICONFONT_STATE_CHECKED == ICONFONT_STATE_CHECKED) {
            text = iconfontChecked
        }
        if (text.isEmpty() && state and ICONFONT_STATE_SELECTED == ICONFONT_STATE_SELECTED) {
            text = iconfontChecked
        }
        if (text.isEmpty()) {
            // Also reached when the chosen higher-priority string is empty; iconfontNormal itself
            // defaults to an empty string.
            text = iconfontNormal
        }

        if (displayedText != text) {
            val previousText = displayedText
            displayedText = text

            setText(displayedText)
        }
    }

    companion object {
        //<editor-fold desc="Hotfix">
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null

        //</editor-fold>
        /** iconfont font typeface.  */
        @JvmField
        var typeface: Typeface? = null

        // iconfont state
        // constant
        private const val ICONFONT_STATE_ENABLED: Int = 0x1
        /**
         * Each flag is a distinct bit, so flags combine with or: ENABLED or CHECKED is 0x3.
         */
        private const val ICONFONT_STATE_CHECKED: Int = 0x2
        private const val ICONFONT_STATE_SELECTED: Int = 0x4
        private const val ICONFONT_STATE_PRESSED: Int = 0x8
        private const val ICONFONT_STATE_ACTIVATED: Int = 0x10

        fun setTypeface(typeface: Typeface?) {
            //<editor-fold desc="Hotfix">
            if (PatchProxy.proxy(arrayOf<Typeface?>(typeface) as Array<out Any?>?, this, changeRedirect, false, 27141)
                .isSupported
            ) {
                return
            }
            //</editor-fold>
            this.typeface = typeface
        }

        /**
         * Static route from every state override into the private setState; its guard passes a
         * null receiver and true, unlike the instance guards.
         */
        @JvmStatic
        fun applyState(view: IconfontTextView, state: Int) {
            //<editor-fold desc="Hotfix">
            if (PatchProxy.proxy(arrayOf(view, Integer.valueOf(state)) as Array<out Any?>?, null, changeRedirect, true,
                    27152
            ).isSupported
            ) {
                return
            }
            //</editor-fold>
            view.setState(state)
        }
    }
}
