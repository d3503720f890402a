package com.welsato.parent.module.flutter.channel

/**
 * getProfile may return null, and so may selectAvatar when no avatar path comes back; selectGrade
 * never returns null.
 */
interface UserCenterService {
    suspend fun selectAvatar(): String?
    suspend fun selectGrade(selectedGradeId: Int, title: String): Int
    suspend fun getProfile(): Map<String, Any?>?
}
