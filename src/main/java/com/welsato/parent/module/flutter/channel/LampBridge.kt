/*
 * Declares the suspending operations that the lamp_channel handler forwards Dart calls to; each
 * takes the arguments read from the call and returns the value sent back to Flutter.
 */
package com.welsato.parent.module.flutter.channel

interface LampBridge {
    suspend fun getAppScreenHeight(): Int

    suspend fun inviteParentSuccess(): Boolean

    suspend fun modifyFollowingParent(): Boolean

    suspend fun modifyParentRelationName(relationName: Int): Map<String?, Any>

    suspend fun acceptInviteSuccess(deviceUserId: Long): Boolean

    suspend fun followComplete(result: Int, deviceUserId: Long): Boolean

    suspend fun addUrgentCall(): Boolean

    suspend fun getDeviceAccount(deviceUserId: Long): Map<String?, Any>

    suspend fun getZlinkSource(): String
}
