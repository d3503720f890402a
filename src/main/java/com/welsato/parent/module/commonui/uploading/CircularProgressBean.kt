/*
 * Holds the ring's colors, its pixel sizes and its progress values, which CircularProgressView
 * fills from XML and reads when it draws.
 */
package com.welsato.parent.module.commonui.uploading

import android.graphics.Color

data class CircularProgressBean(
    /**
     * 进度条背景颜色
     */
    var progressBackgroundColor: Int = Color.argb(178, 255, 255, 255),
    /**
     * 进度条颜色
     */
    var progressColor: Int = -0x1,
    /**
     * 设置圆半径 px
     */
    var circleRadius: Float = 30f,
    /**
     * 设置线的宽度 px
     */
    var strokeWidth: Float = 3.5f,
    /**
     * 当前进度
     */
    var currentProgress: Int = 0,
    /**
     * 设置最大进度
     */
    var maxProgress: Int = 100
)
