/*
 * Exposes the account service's child, parent-profile and relation operations as suspend functions
 * for the UserCenterRepository interface. Each call gets the service through load. Request-style
 * operations apply ioMain() to an Rx chain inside suspendCoroutine and hand the Continuation to a
 * pair of private Consumer classes. The success consumer resumes with the emitted Boolean, or with
 * a map of string keys built from the protobuf response. The error consumer usually resumes with
 * the exception, so it is thrown at the call site; deleteChild and, for RpcException,
 * removeChildRelation report failure as a result instead. Lookups such as child lists, child info
 * and the selected child call the service directly and return JSON strings or a map.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.welsato.common.rx.ioMain
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.channel.UserCenterRepository
import com.bytedance.rpc.RpcException
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no fields, and every method fetches the service again with load, so nothing carries over
 * from one call to the next.
 */
class AccountChannelHandler : UserCenterRepository {
    override suspend fun updateStudentRelation(studentUserId: Long, parentUserId: Long, relationName: Int): Boolean {
        // suspendCoroutine gives a Continuation that may be resumed only once. The success and
        // error consumers each resume it, so the Rx source must call just one of them; a second
        // resume on the same continuation throws IllegalStateException.
        return suspendCoroutine {
            // The Disposable returned by subscribe is not kept, and suspendCoroutine does not
            // react to cancellation, so cancelling the caller does not stop the request or its
            // consumer.
            load<IEHAccountService>().updateStudentRelation(studentUserId, parentUserId, relationName).ioMain()
                .subscribe(
                    UpdateStudentRelationSuccess(it),
                    UpdateStudentRelationError(it)
                )
        }
    }

    override suspend fun saveParentProfile(maps: Map<String, Any?>): Boolean {
        return suspendCoroutine {
            // The request is built only from the keys nickname, user_id and icon, the same keys
            // loadParentProfile returns; any other keys in the map are ignored.
            val userInfo = Model_User.UserInfo().apply {
                // A missing nickname, or one that is not a String, becomes null instead of failing
                // the cast; icon below is handled the same way.
                nickName = maps["nickname"] as? String
                // An Int or a Long under "user_id" is taken as a Long. A missing key becomes 0L.
                userId = (maps["user_id"] as? Number)?.toLong() ?: 0L
                icon = maps["icon"] as? String
            }
            load<IEHAccountService>().saveParentProfile(userInfo).ioMain()
                .subscribe(
                    SaveParentProfileSuccess(it),
                    SaveParentProfileError(it)
                )
        }
    }

    /**
     * Synchronous call with no Rx chain. Whatever the service returns is turned into a JSON string
     * by GsonUtils, and any exception from the service reaches the caller directly.
     */
    override suspend fun findChildInfoByUserId(id: Long): String {
        return GsonUtils.toJson(load<IEHAccountService>().findChildInfoByChildUserId(id.toString()))
    }

    override suspend fun getChildList(): List<String> {
        // Each child is serialized on its own, so the caller gets one JSON string per child rather
        // than a single JSON array. An empty service list gives an empty list.
        return load<IEHAccountService>().getChildList().map { GsonUtils.toJson(it) }
    }

    override suspend fun setSelectedChild(id: Long, deviceType: String?, modelType: String?) {
        // The service takes the id as a string, and null device or model types are sent as empty
        // strings. Nothing is returned, so the call counts as done unless it throws.
        load<IEHAccountService>()
            .setSelectedChild(id.toString(), deviceType ?: "", modelType ?: "")
    }

    override suspend fun checkParentProfileModifyStatus(): Boolean {
        return suspendCoroutine {
            // Resumes with the Boolean the service emits; failures are thrown at the call site
            // through ParentProfileModifyStatusError.
            load<IEHAccountService>().checkParentProfileModifyStatus().ioMain()
                .subscribe(
                    ParentProfileModifyStatusSuccess(it),
                    ParentProfileModifyStatusError(it)
                )
        }
    }

    override suspend fun deleteChild(id: Long, reason: String): Boolean {
        return suspendCoroutine {
            // DeleteChildError resumes with false, so a false result can mean either that the
            // service emitted false or that the request failed.
            load<IEHAccountService>().deleteChild(id, reason).ioMain()
                .subscribe(
                    DeleteChildSuccess(it),
                    DeleteChildError(it)
                )
        }
    }

    override suspend fun isChildCreatedBySelf(id: Long): Boolean {
        // Calls the service directly with the id as a string and returns its answer unchanged.
        return load<IEHAccountService>().isChildCreatedBySelf(id.toString())
    }

    override suspend fun loadParentProfile(): Map<String, Any?> {
        return suspendCoroutine {
            // Resolves to the three-key map built by LoadParentProfileSuccess; failures are thrown
            // at the call site.
            load<IEHAccountService>().loadParentProfile().ioMain()
                .subscribe(
                    LoadParentProfileSuccess(it),
                    LoadParentProfileError(it)
                )
        }
    }

    override suspend fun checkChildInfoModifyStatus(id: Long): Boolean {
        return suspendCoroutine {
            load<IEHAccountService>().checkChildInfoModifyStatus(id.toString()).ioMain()
                .subscribe(
                    ChildInfoModifyStatusSuccess(it),
                    ChildInfoModifyStatusError(it)
                )
        }
    }

    override suspend fun findChildInfoByDeviceUniqueCode(key: String): String {
        // Works like findChildInfoByUserId, but looks the child up by a device key that is passed
        // on unchanged.
        return GsonUtils.toJson(load<IEHAccountService>().findChildInfoByDeviceUniqueCode(key))
    }

    override suspend fun saveChildProfile(json: String): Boolean {
        return suspendCoroutine {
            // Parsing runs inside the suspendCoroutine block, before any request is made. If
            // GsonUtils.from throws, the exception leaves saveChildProfile directly and neither
            // consumer runs.
            val userInfo = GsonUtils.from(json, Model_User.UserInfo::class.java)
            load<IEHAccountService>().saveChildProfile(userInfo).ioMain()
                .subscribe(
                    SaveChildProfileSuccess(it),
                    SaveChildProfileError(it)
                )
        }
    }

    /**
     * relationName may be null and is passed on as is. The result map carries errorCode, result
     * and deviceUserId from the response, and failures are thrown.
     */
    override suspend fun followStudentByInviteId(
        inviteId: Long,
        relationName: Int?,
        follow: Boolean,
        isNewUser: Boolean
    ): Map<String, Any?> {
        return suspendCoroutine {
            load<IEHAccountService>().followStudentByInviteId(
                    inviteId,
                    relationName,
                    follow,
                    isNewUser
                ).ioMain()
                .subscribe(
                    FollowByInviteIdSuccess(it),
                    FollowByInviteIdError(it)
                )
        }
    }

    /**
     * Returns the same map shape as followStudentByInviteId, but the invite is identified by a
     * token and relationName is required.
     */
    override suspend fun followStudentByQrCode(token: String, relationName: Int): Map<String, Any?> {
        return suspendCoroutine {
            load<IEHAccountService>().followStudentByQrCode(token, relationName).ioMain()
                .subscribe(
                    FollowByQrCodeSuccess(it),
                    FollowByQrCodeError(it)
                )
        }
    }

    override suspend fun removeChildRelation(childId: Long, parentId: Long?): Map<String, Any?> {
        return suspendCoroutine {
            // childId and parentId are also handed to the success consumer. There a null parentId
            // stands for the current parent's own id when failParentUserIds is checked.
            load<IEHAccountService>().removeChildRelation(childId, parentId).ioMain()
                .subscribe(
                    RemoveChildRelationSuccess(it, childId, parentId),
                    RemoveChildRelationError(it)
                )
        }
    }

    override suspend fun inviteParentRelation(userId: Long, phone: String, relation: Int): Map<String, Any?> {
        return suspendCoroutine {
            // The result map holds errorCode, mobileId and result from the response; any failure
            // is thrown at the call site.
            load<IEHAccountService>().inviteParentRelation(userId, phone, relation).ioMain()
                .subscribe(
                    InviteParentSuccess(it),
                    InviteParentError(it)
                )
        }
    }

    override suspend fun getSelectedInfo(): Map<String, Any?> {
        // Reads the selected child's state through four separate service calls and returns at
        // once, without suspending. Example: a selected id of "123" gives selectedUserId 123L,
        // while an empty or non-numeric id gives null. deviceUniqCode is the first serial in the
        // list, or an empty string when there is none.
        return mapOf(
            "selectedUserId" to load<IEHAccountService>().getSelectedChildUserId().toLongOrNull(),
            "selectedModelType" to load<IEHAccountService>().getSelectedModelType(),
            "deviceUniqCode" to load<IEHAccountService>().getSelectedChildSnList().firstOrNull().orEmpty(),
            "deviceType" to load<IEHAccountService>().getSelectedDeviceType()
        )
    }

    /**
     * Turns a relation-removal response into a map with errorCode and a Boolean result; the two
     * ids come from removeChildRelation.
     */
    private class RemoveChildRelationSuccess(
        private val continuation: Continuation<Map<String, Any?>>,
        private val childUserId: Long,
        private val parentUserId: Long?,
    ) : Consumer<PB_Auth.RemoveUserRelationResp> {
        override fun accept(t: PB_Auth.RemoveUserRelationResp) {
            onResult(t)
        }

        fun onResult(resp: PB_Auth.RemoveUserRelationResp) {
            val map = hashMapOf<String, Any>()
            val code = resp.baseResp.error.code
            // The error code is copied into the map even when it is nonzero, so the caller can
            // show it next to a false result.
            map["errorCode"] = code

            // Succeeds only if the targeted parent (or the current parent) is not among the failed ids
            val boolean =
                code == 0 && !resp.failParentUserIds.contains(
                    parentUserId ?: load<IEHAccountService>().getParentProfile().userId
                )
            // Example: with code 0 and failParentUserIds = [7], targeting parent 7 gives false and
            // targeting 9 gives true; any nonzero code gives false.
            map["result"] = boolean
            continuation.resume(map)
        }
    }

    private class RemoveChildRelationError(
        private val continuation: Continuation<Map<String, Any?>>,
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(e: Throwable) {
            // Only an RpcException becomes a normal result, with its code under errorCode and
            // result false, matching the success map's shape. Any other Throwable is thrown at the
            // caller.
            if (e is RpcException) {
                val map = hashMapOf<String, Any>()
                map["errorCode"] = e.code
                map["result"] = false

                continuation.resume(map)
            } else {
                continuation.resumeWithException(e)
            }
        }
    }

    class InviteParentSuccess(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<PB_Auth.SendUserRelationInviteResp> {
        override fun accept(t: PB_Auth.SendUserRelationInviteResp) {
            onResult(t)
        }

        /**
         * result comes from the response's own result field, not from errorCode, so the two can
         * disagree and are reported separately.
         */
        fun onResult(resp: PB_Auth.SendUserRelationInviteResp) {
            val map = hashMapOf<String, Any?>()
            map["errorCode"] = resp.baseResp.error.code
            map["mobileId"] = resp.mobileId
            map["result"] = resp.result
            continuation.resume(map)
        }
    }

    class InviteParentError(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * Every failure reaches the caller as an exception; none is turned into a map.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }

    }

    private class FollowByQrCodeSuccess(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<PB_Auth.HandleUserRelationInviteResp> {
        override fun accept(t: PB_Auth.HandleUserRelationInviteResp) {
            onResult(t)
        }

        /**
         * Builds the same three keys as FollowByInviteIdSuccess, since both read a
         * HandleUserRelationInviteResp.
         */
        fun onResult(resp: PB_Auth.HandleUserRelationInviteResp) {
            val map = hashMapOf<String, Any?>()
            map["errorCode"] = resp.baseResp.error.code
            map["result"] = resp.result
            map["deviceUserId"] = resp.deviceUserId
            continuation.resume(map)
        }
    }

    private class FollowByQrCodeError(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * resumeWithException makes the suspended followStudentByQrCode call throw e where it was
         * called.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }

    }

    private class FollowByInviteIdSuccess(
        private val continuation: Continuation<Map<String, Any?>>
    ) : Consumer<PB_Auth.HandleUserRelationInviteResp> {
        override fun accept(t: PB_Auth.HandleUserRelationInviteResp) {
            onResult(t)
        }

        /**
         * Its output keys match FollowByQrCodeSuccess, so a caller can handle both follow paths
         * with one reader.
         */
        fun onResult(resp: PB_Auth.HandleUserRelationInviteResp) {
            val map = hashMapOf<String, Any?>()
            map["errorCode"] = resp.baseResp.error.code
            map["result"] = resp.result
            map["deviceUserId"] = resp.deviceUserId
            continuation.resume(map)
        }
    }

    private class FollowByInviteIdError(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

    private class SaveChildProfileSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Forwards the Boolean emitted for saveChildProfile unchanged.
         */
        fun onResult(t: Boolean) {
            continuation.resume(t)
        }

    }

    private class SaveChildProfileError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * The exception surfaces from saveChildProfile at its call site.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

    private class UpdateStudentRelationSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Forwards the service's Boolean for updateStudentRelation unchanged.
         */
        fun onResult(boolean: Boolean) {
            continuation.resume(boolean)
        }
    }

    private class UpdateStudentRelationError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * Failures of updateStudentRelation are thrown at the caller, not mapped to false.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }

    }

    private class SaveParentProfileSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Resumes saveParentProfile with the Boolean emitted by the service.
         */
        fun onResult(t: Boolean) {
            continuation.resume(t)
        }
    }

    private class SaveParentProfileError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * saveParentProfile throws e at its call site through this continuation.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

    private class LoadParentProfileSuccess(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<PB_User.LoadUserResp> {
        override fun accept(t: PB_User.LoadUserResp) {
            onResult(t)
        }

        fun onResult(resp: PB_User.LoadUserResp) {
            // These keys match the ones saveParentProfile reads, so this map can be passed back to it
            // unchanged.
            val map = mapOf(
                "nickname" to resp.userInfo.nickName,
                "user_id" to resp.userInfo.userId,
                "icon" to resp.userInfo.icon
            )
            continuation.resume(map)
        }
    }

    private class LoadParentProfileError(private val continuation: Continuation<Map<String, Any?>>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * loadParentProfile throws e at its call site instead of returning an empty map.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

    private class DeleteChildSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Passes on the service's Boolean, so false here and false from DeleteChildError look the
         * same to the caller.
         */
        fun onResult(t: Boolean) {
            continuation.resume(t)
        }
    }

    /**
     * The only error consumer here that always resumes normally, so deleteChild never throws
     * through this path.
     */
    private class DeleteChildError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        // A failed deletion is reported as false instead of an exception
        fun onError(e: Throwable) {
            continuation.resume(false)
        }
    }

    private class ParentProfileModifyStatusSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Resumes with the Boolean from checkParentProfileModifyStatus as emitted.
         */
        fun onResult(t: Boolean) {
            continuation.resume(t)
        }
    }

    private class ParentProfileModifyStatusError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

    private class ChildInfoModifyStatusSuccess(private val continuation: Continuation<Boolean>) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onResult(t)
        }

        /**
         * Resumes with the Boolean from checkChildInfoModifyStatus for the requested child.
         */
        fun onResult(t: Boolean) {
            continuation.resume(t)
        }
    }

    private class ChildInfoModifyStatusError(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        /**
         * Failures are thrown through the continuation, so checkChildInfoModifyStatus throws
         * rather than returning false.
         */
        fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
