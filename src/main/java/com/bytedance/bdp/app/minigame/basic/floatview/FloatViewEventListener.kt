package com.bytedance.bdp.app.minigame.basic.floatview

import android.view.MotionEvent

/**
 * 悬浮控件的事件监听接口
 */
interface FloatViewEventListener {
    /** 通知活动移动开始 */
    fun informMoveStart()

    /** 通知按下事件 */
    fun informEventDown(event: MotionEvent)

    /** 通知移动中事件 */
    fun informEventMove(event: MotionEvent)

    /** 通知抬起事件 */
    fun informEventUp(event: MotionEvent)

    /** 控件下降完成 */
    fun informFallEnd(direction: Int)
}
