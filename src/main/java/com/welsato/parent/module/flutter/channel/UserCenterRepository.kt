package com.welsato.parent.module.flutter.channel

/**
 * All members suspend. Nullable results may be null, and updateUserField returns no result.
 */
interface UserCenterRepository {
    suspend fun getUserInfo(): Map<String, Any?>?
    suspend fun getNameById(id: Long): String?
    suspend fun getUserList(): List<Any?>?
    suspend fun checkFlag(userId: Long): Boolean?
    suspend fun checkUserById(id: Long): Boolean
    suspend fun getValueByKey(key: String): String?
    suspend fun getCurrentUser(): Map<String, Any?>?
    suspend fun updateSessionFlag(sessionId: Long, targetId: Long, updateFlag: Int): Boolean
    suspend fun fetchUserByKey(cacheKey: String, updateFlag: Int): Map<String, Any?>?
    suspend fun updateUserField(userId: Long, field1: String?, field2: String?)
    suspend fun fetchUserById(rawUserId: Long, userId: Long?): Map<String, Any?>?
    suspend fun fetchUserSettings(userKey: Long, settingsKey: Int?, isCurrentUser: Boolean, updateFlag: Boolean): Map<String, Any?>?
    suspend fun checkUserExists(userId: Long, childUserId: String): Boolean
    /**
     * Unlike the other map lookups, fetchByName never returns null.
     */
    suspend fun fetchByName(userId: Long, name: String, type: Int): Map<String, Any?>
    suspend fun checkName(name: String): Boolean
    suspend fun saveUserMap(values: Map<String, Any?>): Boolean
    suspend fun isLoggedIn(): Boolean
}
