/*
 * Connects the mode switcher, the keyboard factory and the keyboard view. refresh builds or reuses
 * the layout for the switcher's current keyboard and gives it to the view, while onTouchEvent
 * follows one pressed key from down to up or cancel. The pressed key is kept in pressedKey, and
 * the repeat handler calls pressKey for a repeatable key until up or cancel stops it. Without a
 * switcher, refresh shows nothing; without a service, a key that no user handler takes is dropped.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the shown keyboard and turns touches into key presses: the key pressed is highlighted,
 * and when the finger lifts on it, it goes to the app's key handler and, unless that takes it, to
 * the input method. A repeatable key (delete) repeats while held.
 */
class SkbContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var service: FormulaInputMethod? = null
    private var modeSwitcher: InputModeSwitcher? = null
    private var gestureDetector: GestureDetector? = null
    private val keyboardView = SoftKeyboardView(context)
    /**
     * The key found on ACTION_DOWN, or null when no press is under way, so an up or cancel with no
     * press before it does nothing.
     */
    private var pressedKey: Key? = null
    private val repeatHandler = KeyRepeatHandler()

    init {
        addView(keyboardView)
    }

    fun setService(service: FormulaInputMethod) {
        this.service = service
    }

    fun setInputModeSwitcher(modeSwitcher: InputModeSwitcher) {
        this.modeSwitcher = modeSwitcher
    }

    fun setGestureDetector(gestureDetector: GestureDetector) {
        this.gestureDetector = gestureDetector
    }

    fun getKeyboardView(): SoftKeyboardView = keyboardView

    /** Shows the mode switcher's current keyboard. */
    fun refresh() {
        val switcher = modeSwitcher ?: return
        val resId = switcher.getCurrentKeyboardResId()
        if (resId == 0) return
        val config = KeyboardConfig.getInstance()
        // Before the container is laid out its width is 0, so the screen width from KeyboardConfig
        // is used; the height always comes from the config.
        val width = if (width > 0) width else config.getKeyboardWidth()
        // The resource id is both the layout and the cache id, so each layout is cached once; a
        // new width or height makes the factory build it again.
        val keyboard = KeyboardFactory.getInstance()
            .create(resId, resId, width, config.getKeyboardHeight(), context) ?: return
        // setKeyboard rebuilds every KeyView, so it runs only when the factory returned a
        // different instance; a cache hit leaves the views as they are.
        if (!keyboardView.hasKeyboard() || keyboardView.softKeyboard !== keyboard) {
            keyboardView.setKeyboard(keyboard)
        }
        requestLayout()
        invalidate()
    }

    /** Back closes nothing here: the keyboard has no popup open. */
    fun handleBack(realAction: Boolean): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees every event, even when no keyboard is shown and before the key
        // logic runs.
        gestureDetector?.onTouchEvent(event)
        if (!keyboardView.hasKeyboard()) return false
        // Key bounds are relative to the keyboard view, so the touch point is shifted by the
        // view's offset inside this container.
        val x = event.x.toInt() - keyboardView.left
        val y = event.y.toInt() - keyboardView.top
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down off every enabled key is still consumed but starts no press.
                val key = keyboardView.softKeyboard.findKeyAt(x, y) ?: return true
                pressedKey = key
                keyboardView.highlight(key)
                if (key.isRepeatable()) {
                    repeatHandler.setCallback { pressKey(key) }
                    repeatHandler.start()
                }
            }
            MotionEvent.ACTION_UP -> {
                repeatHandler.stop()
                val key = pressedKey ?: return true
                pressedKey = null
                keyboardView.unhighlight(key)
                // The key fires only when the finger lifts on the same key it went down on;
                // lifting elsewhere just clears the highlight.
                if (keyboardView.softKeyboard.findKeyAt(x, y) === key) {
                    pressKey(key)
                }
            }
            // Cancel clears the highlight and the press without firing the key.
            MotionEvent.ACTION_CANCEL -> {
                repeatHandler.stop()
                pressedKey?.let { keyboardView.unhighlight(it) }
                pressedKey = null
            }
        }
        return true
    }

    private fun pressKey(key: Key) {
        // The user key handler gets the key code first; only a true result keeps the key from the
        // service.
        if (modeSwitcher?.getUserKeyHandler()?.onUserKey(key.keyCode()) == true) {
            return
        }
        service?.handleKey(key)
    }
}
