package com.welsato.android.photosearch.core.config

/**
 * direction rectify config
 */
interface DirectionRectifyConfig {

    /**
     * 模型路径
     */
    fun getModelPath(): String

    /**
     * 纠正最小角度
     */
    fun getMinAngle(): Int

    /**
     * 纠正最大角度
     */
    fun getMaxAngle(): Int

    /**
     * 是否开启极速模式
     */
    fun isFastMode(): Boolean

    /**
     *  线程数
     */
    fun getThreadCount(): Int
}
