package com.bytedance.em.drawingboard

import com.bytedance.em.drawingboard.bean.Point

/**
 * Asked on each first-finger down with the board-mapped point; true drops the whole gesture.
 */
interface IGraffitiIntercept {

    /**
     * 判断是否拦截手绘，
     *
     * @param point @link [Point] 当前手绘起始点坐标
     * @return true 拦截，false 不拦截
     */
    fun intercept(point: Point): Boolean
}
