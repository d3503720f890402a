/*
 * Reducer that returns a copy of the text state with empty sticker params and sticker list,
 * leaving other fields unchanged.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import java.util.LinkedHashMap
import java.util.LinkedList

object ClearStickersReducer : ((TextContract.TextState) -> TextContract.TextState) {
    override fun invoke(state: TextContract.TextState): TextContract.TextState {
        return state.copy(
            stickersParam = LinkedHashMap(),
            stickers = LinkedList()
        )
    }
}
