package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Which of the formula keyboards is shown (the mode is its index), the keyboards' layouts by
 * index, the editor being typed into, and the app's own key handler.
 */
class InputModeSwitcher(private val context: Context) {
    private val keyboards = sortedMapOf<Int, Int>()
    private var currentIndex = 0
    private var editorInfo: EditorInfo? = null
    private var userKeyHandler: UserKeyHandler? = null

    fun setEditorInfo(editorInfo: EditorInfo) {
        this.editorInfo = editorInfo
    }

    fun setKeyboard(index: Int, layoutResId: Int) {
        keyboards[index] = layoutResId
    }

    fun selectKeyboard(index: Int) {
        if (keyboards.containsKey(index)) {
            currentIndex = index
        }
    }

    fun getCurrentKeyboardIndex(): Int = currentIndex

    /** The layout of the shown keyboard, or 0 when none is set. */
    fun getCurrentKeyboardResId(): Int = keyboards[currentIndex] ?: 0

    /** A mode-switch key's code -n - 1 shows keyboard n. */
    fun switchMode(keyCode: Int) {
        selectKeyboard(-keyCode - 1)
    }

    fun getMode(): Int = currentIndex

    /** Locked while no keyboard is set. */
    fun isLocked(): Boolean = keyboards.isEmpty()

    /** An editor that takes plain text gets the key events as they are. */
    fun isAlternateMode(): Boolean = (editorInfo?.inputType ?: InputType.TYPE_NULL) != InputType.TYPE_NULL

    fun getUserKeyHandler(): UserKeyHandler? = userKeyHandler

    fun setUserKeyHandler(handler: UserKeyHandler?) {
        userKeyHandler = handler
    }
}
