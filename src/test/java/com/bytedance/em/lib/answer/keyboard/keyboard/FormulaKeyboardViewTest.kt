/*
 * Taps keys of a FormulaKeyboardView wired to an AnswerInputView and checks the LaTeX the input
 * view builds, and that LaTeX set directly is read back with spacing normalised. tap finds a key
 * by its label and sends a down and an up at its centre to the container. The keyboard must be
 * loaded from XML and given the input view's connection before any tap.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.view.MotionEvent
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormulaKeyboardViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun tap(keyboardView: FormulaKeyboardView, label: String) {
        val container = keyboardView.findViewById<SkbContainer>(R.id.skb_container)
        // first throws if no key has the label, so a label missing from the layout fails the test
        // here.
        val key = container.getKeyboardView().softKeyboard.getKeys().first { it.label() == label }
        val x = key.left + key.width() / 2f
        val y = key.top + key.height() / 2f
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun keysTypeDigitsOperatorsFormulasAndDeleteIntoTheInputView() {
        val inputView = AnswerInputView(context)
        val keyboardView = FormulaKeyboardView(context)
        keyboardView.loadKeyboardsFromXml(R.xml.nav_default_keyboard)
        keyboardView.inputConnection = inputView.onCreateInputConnection(null)
        val typed = mutableListOf<String>()
        inputView.onInputCallback = { typed += it }

        listOf("1", "2", "+", "3", "DEL", "4", "×").forEach { tap(keyboardView, it) }
        // DEL removed the 3, and × is written as \times followed by a space.
        assertEquals("12+4\\times ", inputView.getLaTexString())
        assertEquals("12+4\\times ", typed.last())

        tap(keyboardView, "a/b")
        tap(keyboardView, "5")
        assertEquals("12+4\\times \\frac{5}{}", inputView.getLaTexString())
        // Delete empties the numerator, then takes the empty fraction away.
        tap(keyboardView, "DEL")
        tap(keyboardView, "DEL")
        assertEquals("12+4\\times ", inputView.getLaTexString())
    }

    @Test
    fun answerLatexWithoutSpacesAfterCommandsIsReadBack() {
        val inputView = AnswerInputView(context)
        inputView.setLaTexString("2\\times\\frac{1}{2}")
        // Commands read without a trailing space come back with one.
        assertEquals("2\\times \\frac{1}{2}", inputView.getLaTexString())
        inputView.setLaTexString("3\\times4")
        assertEquals("3\\times 4", inputView.getLaTexString())
    }
}
