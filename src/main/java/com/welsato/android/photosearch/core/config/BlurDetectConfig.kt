package com.welsato.android.photosearch.core.config

/**
 * detect blurred image config
 */
interface BlurDetectConfig {

    /**
     * model 的名字
     */
    fun getModelName(): String

    /**
     * 模糊阈值
     */
    fun getBlurThreshold(): Double

    /**
     * kernel的大小
     */
    fun getKernelSize(): Int
}
