/*
 * Extends correction items with state updates carrying orientation, editability and remote-result
 * flags, plus readiness.
 */
package com.welsato.common.homework.correction.correctitem

interface CorrectItemTransformable : CorrectItem {
    fun updateState(
        orientation: Int,
        editable: Boolean,
        isRemoteResult: Boolean
    )

    fun isReady(): Boolean
}
