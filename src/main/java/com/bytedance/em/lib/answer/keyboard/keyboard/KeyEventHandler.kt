package com.bytedance.em.lib.answer.keyboard.keyboard

import android.view.KeyEvent
import android.view.inputmethod.InputConnection

/**
 * Handles key events in alternate mode (an editor that takes plain text, not TYPE_NULL): the event
 * goes to the editor as it is, once, when it is to be handled.
 */
class KeyEventHandler {
    fun handle(connection: InputConnection?, event: KeyEvent, mode: Int, shouldHandleKey: Boolean): Boolean {
        if (shouldHandleKey) {
            connection?.sendKeyEvent(event)
        }
        return true
    }
}
