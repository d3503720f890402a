package com.cyrerio.uikit.floatwindow.data

import com.cyrerio.uikit.floatwindow.FloatGravity
import com.cyrerio.uikit.floatwindow.StickModel

/**
 * What a DragView reads: whether it drags and keeps the touch events it takes, where it is placed
 * (gravity, offset and edge margins in dp, or the last position in px, (-1, -1) for none) and the
 * edge it moves to when the finger lifts.
 */
data class FloatConfig(
    var dragEnable: Boolean = true,
    var consumeTouchEvent: Boolean = true,
    var lastPosition: Pair<Int, Int> = Pair(-1, -1),
    var stickModel: StickModel = StickModel.HORIZONTAL_AUTO,
    var gravity: FloatGravity = FloatGravity.START_TOP,
    var offsetPair: Pair<Int, Int> = Pair(0, 0),
    var stickMargin: Int = 0,
    var stickMarginPair: Pair<Int, Int> = Pair(0, 0),
)
