/*
 * Turns presses on the formula keyboard into edits on an input connection, reusing the key
 * handling of InputMethodService. FormulaKeyboardView builds it around the inflated SkbContainer,
 * and init hands that container this service, the mode switcher and a gesture detector. handleKey
 * is the entry point. Mode-switch keys change the switcher's mode and refresh the container, and
 * text keys commit their label. Key-event keys run as a synthetic down/up pair through onKeyDown
 * and onKeyUp into handleKeyEvent and handleSpecialKey. All output goes through
 * getCurrentInputConnection, which prefers the connection given to setInputConnection.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.inputmethod.InputConnection

import com.ss.android.common.lib.AppLogNewUtils

class FormulaInputMethod(context: Context, private val container: SkbContainer) : InputMethodService() {
    private val modeSwitcher = InputModeSwitcher(context)
    private val gestureListener = GestureDetector.SimpleOnGestureListener()
    private val gestureDetector = GestureDetector(context, gestureListener)
    /**
     * handleKeyEvent leaves every event to the superclass while this is STATE_BYPASS, and
     * resetState puts it back to STATE_IDLE.
     */
    private var imeState = ImeState.STATE_IDLE
    private val keyEventHandler = KeyEventHandler()
    /**
     * FormulaKeyboardView.inputConnection sets this, and when it is non-null it replaces the
     * service's own connection in getCurrentInputConnection.
     */
    private var inputConnection: InputConnection? = null

    init {
        container.setService(this)
        container.setInputModeSwitcher(modeSwitcher)
        container.setGestureDetector(gestureDetector)
    }

    companion object {
        // Formula keyboard's own key codes, passed on to the input connection as key events
        private val allowedKeyCodes = listOf(
            1001,
            1009,
            1002,
            1003,
            1004,
            1005,
            1008,
            1006,
            1007,
            1012,
            1013,
            1014,
            1018,
            1019,
            1020,
            1021,
            1022,
            1023,
            1025,
            1028,
            1029,
            1024,
            1010,
            1011,
            1015,
            1016,
            1017,
        )
    }

    fun setInputConnection(connection: InputConnection?) {
        inputConnection = connection
    }

    fun getModeSwitcher(): InputModeSwitcher {
        return modeSwitcher
    }

    fun handleKey(key: Key?) {
        if (key == null) {
            return
        }
        val keyCode = key.keyCode()
        // Delete, enter, space and the formula codes are acted on here at once, so no synthetic
        // down/up events are built for them.
        if (key.isKeyEvent() && handleSpecialKey(keyCode, true)) {
            return
        }
        if (key.isModeSwitch()) {
            modeSwitcher.switchMode(keyCode)
            resetState(false)
            container.refresh()
        } else if (key.isKeyEvent()) {
            // Synthetic events carry repeat count 0, so onKeyDown passes shouldHandleKey=false and
            // the key takes effect in onKeyUp. For example, KEYCODE_C does nothing on down and
            // commits "c" on up.
            val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD)
            val upEvent = KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD)
            onKeyDown(keyCode, event)
            onKeyUp(keyCode, upEvent)
        } else if (key.isTextKey()) {
            val text = key.label()
            commitText(text)
            resetState(false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A down event acts only when it repeats (repeatCount != 0). A first press is just claimed
        // or passed on, and the action is left to onKeyUp.
        return if (handleKeyEvent(event, event.repeatCount != 0)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Key-up always runs with shouldHandleKey=true, so this is where a single press takes
        // effect.
        return if (handleKeyEvent(event, true)) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Returns true when the event is consumed, and with shouldHandleKey false it only claims the
     * key without acting. The checks run in order: bypass state, shift+space, lock, special keys,
     * then plain characters.
     */
    private fun handleKeyEvent(event: KeyEvent, shouldHandleKey: Boolean): Boolean {
        if (imeState == ImeState.STATE_BYPASS) {
            return false
        }
        val keyCode = event.keyCode
        // Shift+space is checked before handleSpecialKey, so it clears meta-key state instead of
        // sending a space. If there is no connection at all, it throws NullPointerException.
        if (KeyEvent.KEYCODE_SPACE == keyCode && event.isShiftPressed) {
            if (!shouldHandleKey) {
                return true
            }
            resetState(false)
            val clientRequired = currentInputConnection
                ?: throw NullPointerException()
            clientRequired.clearMetaKeyStates(247)
            return true
        }
        // A locked switcher leaves every remaining key to the superclass.
        if (modeSwitcher.isLocked()) {
            return false
        }
        if (handleSpecialKey(keyCode, shouldHandleKey)) {
            return true
        }
        var charCode = 0
        // Letter and digit key codes are contiguous, so an offset maps them: KEYCODE_A+2 gives
        // 'a'+2 = 'c', and KEYCODE_0+5 gives '5'.
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            charCode = keyCode - KeyEvent.KEYCODE_A + 'a'.toInt()
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            charCode = keyCode - KeyEvent.KEYCODE_0 + '0'.toInt()
        } else if (keyCode == KeyEvent.KEYCODE_COMMA) {
            charCode = ','.toInt()
        } else if (keyCode == KeyEvent.KEYCODE_PERIOD) {
            charCode = '.'.toInt()
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            charCode = ' '.toInt()
        } else if (keyCode == KeyEvent.KEYCODE_APOSTROPHE) {
            charCode = '\''.toInt()
        }
        // In alternate mode the KeyEventHandler decides using the current mode, and the character
        // computed above is not committed here.
        if (modeSwitcher.isAlternateMode()) {
            return keyEventHandler.handle(currentInputConnection,
                event, modeSwitcher.getMode(), shouldHandleKey)
        }
        // After a commit this still returns false, so the event also reaches the superclass.
        if (charCode != 0) {
            if (shouldHandleKey) {
                commitText(charCode.toChar().toString())
            }
        }
        return false
    }

    /**
     * Returns true when this class consumes the code, and with shouldHandleKey false it only
     * claims it. Back is consumed only while the input view is shown and the container accepts it.
     */
    private fun handleSpecialKey(keyCode: Int, shouldHandleKey: Boolean): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isInputViewShown && container.handleBack(shouldHandleKey)) {
                return true
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (!shouldHandleKey) {
                return true
            }
            sendKeyCode(keyCode)
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!shouldHandleKey) {
                return true
            }
            // Enter and space go out through sendKeyChar, while delete and the formula codes go
            // out as raw key events.
            sendKeyChar('\n')
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            if (!shouldHandleKey) {
                return true
            }
            sendKeyChar(' ')
            return true
        }
        if (allowedKeyCodes.contains(keyCode)) {
            if (!shouldHandleKey) {
                return true
            }
            sendKeyCode(keyCode)
            return true
        }
        return false
    }

    private fun sendKeyCode(keyCode: Int) {
        // The key code is passed as "key_code" to AppLogNewUtils.onEventV3Bundle before the
        // connection is read, even when that connection turns out to be null.
        val param = Bundle()
        param.putInt("key_code", keyCode)
        AppLogNewUtils.onEventV3Bundle("formula_keyboard_click", param)
        val ic = currentInputConnection
        // Only a down event reaches the connection.
        ic?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    }

    private fun commitText(text: String) {
        val bundle = Bundle()
        bundle.putString("key_text", text)
        AppLogNewUtils.onEventV3Bundle("formula_keyboard_click", bundle)
        val ic = currentInputConnection
        // A cursor position of 1 puts the cursor just after the inserted text. Nothing is sent
        // when no connection is available.
        ic?.commitText(text, 1)
    }

    /**
     * Does nothing when already idle. Otherwise the flag asks for an empty commitText call after
     * the state returns to idle.
     */
    private fun resetState(clearInputConnection: Boolean) {
        if (imeState == ImeState.STATE_IDLE) {
            return
        }
        imeState = ImeState.STATE_IDLE
        if (clearInputConnection) {
            commitText("")
        }
    }

    /**
     * Every output path reads this getter, so an injected connection wins over the one bound to
     * the service.
     */
    override fun getCurrentInputConnection(): InputConnection? {
        inputConnection?.let { return it }
        return super.getCurrentInputConnection()
    }
}
