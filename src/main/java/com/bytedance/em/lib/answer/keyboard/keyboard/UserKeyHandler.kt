/*
 * Receives a key code and returns a Boolean; FormulaKeyboardView stores it in the mode switcher.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

interface UserKeyHandler {
    fun onUserKey(keyCode: Int): Boolean
}
