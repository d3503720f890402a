/*
 * Supplies the status maps and flags that MethodCallDispatcher returns to Dart, one suspend query
 * per channel method; if no source is set, each reply is null.
 */
package com.welsato.parent.module.flutter.channel

/**
 * Filename: HomeStatusSource.kt
 * Description: HomeChannelHandler 数据接口
 */
interface HomeStatusSource {

    suspend fun getTapReadStatus(): Map<String, Any>

    suspend fun getRtcCameraStatus(): Map<String, Any>

    suspend fun isSolutionEnabled(): Boolean

    suspend fun isTianGong(): Boolean

    suspend fun isIosInReview(): Boolean

    suspend fun getLocalAbResult(): Map<String, Any>

    suspend fun shouldShowWriting(): Boolean
}
