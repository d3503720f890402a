package com.welsato.parent.module.flutter.channel

/**
 * getProfile may return null; selectAvatar and selectGrade never return null.
 */
interface UserCenterService {
    suspend fun selectAvatar(): String?
    suspend fun selectGrade(selectedGradeId: Int, title: String): Int
    suspend fun getProfile(): Map<String, Any?>?
}
