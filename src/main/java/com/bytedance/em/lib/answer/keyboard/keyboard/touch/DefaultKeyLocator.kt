/*
 * Resolves a touch coordinate to the key under it by handing the point straight to the keyboard's
 * own hit test, and returns a nullable key when nothing is found there.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.touch

import com.bytedance.em.lib.answer.keyboard.keyboard.Key
import com.bytedance.em.lib.answer.keyboard.keyboard.Keyboard

class DefaultKeyLocator(private val keyboard: Keyboard, movementXThresholdDp: Float, movementYThresholdDp: Float) {
    private val thresholdSquareX: Int = (movementXThresholdDp * movementXThresholdDp).toInt()
    private val thresholdSquareY: Int = (movementYThresholdDp * movementYThresholdDp).toInt()

    fun findKey(x: Int, y: Int): Key? {
        return keyboard.findKeyAt(x, y)
    }

}
