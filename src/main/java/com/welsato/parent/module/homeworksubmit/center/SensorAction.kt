/*
 * Callback contract for sensor-driven events: a dim-light trigger and changes in device
 * orientation.
 */
package com.welsato.parent.module.homeworksubmit.center

interface SensorAction {

    // 环境光线较暗
    fun onNearObject()

    // 设备方向改变
    fun onDirectionChanged(direction: Direction?)

    enum class Direction {
        ERECT_POSITIVE, ERECT_OPPOSITE, CROSSWISE_POSITIVE, CROSSWISE_OPPOSITE
    }
}
