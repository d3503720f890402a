/*
 * Declares the suspend data operations behind the user center: reading and selecting children,
 * loading and saving parent and child profiles, and following, inviting or removing student–parent
 * relations.
 */
package com.welsato.parent.module.flutter.channel

/**
 * All members suspend. Nullable results may be null, and setSelectedChild returns no result.
 */
interface UserCenterRepository {
    suspend fun getSelectedInfo(): Map<String, Any?>?
    suspend fun findChildInfoByUserId(id: Long): String?
    suspend fun getChildList(): List<Any?>?
    suspend fun setSelectedChild(id: Long, deviceType: String?, modelType: String?)
    suspend fun checkParentProfileModifyStatus(): Boolean
    suspend fun deleteChild(id: Long, reason: String): Boolean
    /**
     * Returns a nullable Boolean, so a third, null outcome exists besides true and false.
     */
    suspend fun isChildCreatedBySelf(id: Long): Boolean?
    suspend fun loadParentProfile(): Map<String, Any?>?
    suspend fun checkChildInfoModifyStatus(id: Long): Boolean
    suspend fun findChildInfoByDeviceUniqueCode(key: String): String?
    suspend fun saveChildProfile(json: String): Boolean
    /**
     * relationName may be null here, while the QR-code and update variants require it.
     */
    suspend fun followStudentByInviteId(inviteId: Long, relationName: Int?, follow: Boolean, isNewUser: Boolean): Map<String, Any?>?
    suspend fun followStudentByQrCode(token: String, relationName: Int): Map<String, Any?>?
    suspend fun removeChildRelation(childId: Long, parentId: Long?): Map<String, Any?>?
    suspend fun inviteParentRelation(userId: Long, phone: String, relation: Int): Map<String, Any?>
    suspend fun updateStudentRelation(studentUserId: Long, parentUserId: Long, relationName: Int): Boolean
    suspend fun saveParentProfile(maps: Map<String, Any?>): Boolean
}
