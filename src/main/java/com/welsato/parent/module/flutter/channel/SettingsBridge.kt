/*
 * Declares two suspend operations that return Boolean: feedbackIsHelpful, keyed by search and item
 * ids, and showNativeQuestionCard, which takes two point lists plus image geometry.
 */
package com.welsato.parent.module.flutter.channel

interface SettingsBridge {
    suspend fun feedbackIsHelpful(searchId: Long, itemId: Long, isHelpful: Boolean, image: String): Boolean
    suspend fun showNativeQuestionCard(
        absPoints: List<Any>,
        rePoints: List<Any>,
        imageUri: String,
        rotateType: Int,
        imageWidth: Double,
        imageHeight: Double,
        searchId: Long,
    ): Boolean
}
