/*
 * Implements ChildRelationApi by sending protobuf requests through DeviceAuthApi and Pb_Service
 * and returning RxJava Observables. Each method builds a new request object, sends it, and passes
 * the result through decorateWithLog with TAG and an operation label. Some methods turn the
 * response into a Boolean or a StudentManageInfo with the private mapper objects near the end.
 * Others hand the raw protobuf response to the caller. The class holds no state of its own, so
 * calls can be made in any order.
 */
package com.welsato.parent.module.account.child.bind

import com.welsato.common.base.log.HLogger
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.auth.proto.PB_Auth.DeleteDeviceUserInfoReq
import com.welsato.h.auth.proto.PB_Auth.DeleteDeviceUserInfoResp
import com.welsato.h.auth.proto.PB_Auth.HandleUserRelationInviteReq
import com.welsato.h.auth.proto.PB_Auth.HandleUserRelationInviteResp
import com.welsato.h.auth.proto.PB_Auth.RemoveUserRelationReq
import com.welsato.h.auth.proto.PB_Auth.RemoveUserRelationResp
import com.welsato.h.auth.proto.PB_Auth.SaveDeviceUserInfoReq
import com.welsato.h.auth.proto.PB_Auth.ScanDeviceUserInfoResp
import com.welsato.h.auth.proto.PB_Auth.SendUserRelationInviteReq
import com.welsato.h.auth.proto.PB_Auth.SendUserRelationInviteResp
import com.welsato.h.auth.proto.PB_Auth.UpdateUserRelationReq
import com.welsato.h.auth.proto.PB_Auth.UpdateUserRelationResp
import com.welsato.h.comm_resp.proto.PB_CommResp.BoolResp
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User.CheckUserInfoModifyStatusReq
import com.welsato.h.user.proto.PB_User.CheckUserInfoModifyStatusResp
import com.welsato.parent.module.account.log.decorateWithLog
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class StudentAccountServiceRemote : ChildRelationApi {

    override fun getRelations(): Observable<StudentManageInfo> {
        HLogger.tag("EHAccount").d("StudentAccountServiceRemote.loadStudentManageInfo()")
        // retry(3) resubscribes up to three more times after an error, so the scan may be tried
        // four times before the error reaches the subscriber. map comes after retry, so an
        // exception thrown inside ScanResultMapper is not retried.
        return DeviceAuthApi
            .scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq())
            .retry(3)
            .map(ScanResultMapper)
            .decorateWithLog(TAG, "loadStudentManageInfo")
    }

    override fun checkAccount(studentUserId: String): Observable<Boolean> {
        HLogger.tag("EHAccount")
            .d("StudentAccountServiceRemote.loadStudentProfileModifiable() studentUserId = [$studentUserId]")
        return DeviceAuthApi
            .checkUserInfoModifyStatus(
                CheckUserInfoModifyStatusReq().apply {
                    // toLong runs while the request is built, before any Observable exists. A
                    // non-numeric id such as "abc" therefore throws NumberFormatException straight
                    // to the caller instead of arriving as an onError signal.
                    userId = studentUserId.toLong()
                })
            .map(ModifiableMapper)
            .decorateWithLog(TAG, "loadStudentProfileModifiable")
    }

    /**
     * The returned Boolean is the server's BoolResp.result. It is not checked against an error
     * code.
     */
    override fun syncUserInfo(info: UserInfo): Observable<Boolean> {
        return Pb_Service
            .saveDeviceUserRxJava(SaveDeviceUserInfoReq().apply { userInfo = info })
            .map(BoolRespMapper)
            .decorateWithLog(TAG, "saveStudentProfile")
    }

    /**
     * Sends a DeleteDeviceUserInfoReq for the given user with the reason text. It emits true only
     * when the response error code is 0.
     */
    override fun submitCredentials(studentUserId: String, reason: String): Observable<Boolean> {
        return Pb_Service
            .deleteDeviceUserRxJava(
                DeleteDeviceUserInfoReq().apply {
                    // As in checkAccount, a non-numeric studentUserId throws synchronously during
                    // request construction.
                    deviceUserId = studentUserId.toLong()
                    this.reason = reason
                })
            .map(DeleteResultMapper)
            .timeout(3 * 1000L, TimeUnit.MILLISECONDS)
            .decorateWithLog(TAG, "deleteStudent")
    }

    /**
     * The response is returned unmapped, so callers must read its fields themselves.
     */
    override fun sendRelationInvite(
        deviceUserId: Long,
        mobile: String,
        relationName: Int
    ): Observable<SendUserRelationInviteResp> {
        return Pb_Service.sendUserRelationInviteRxJava(
            SendUserRelationInviteReq().apply {
                this.mobile = mobile
                this.deviceUserId = deviceUserId
                this.relationName = relationName
            })
            .decorateWithLog(TAG, "inviteParentRelation")
    }

    /**
     * Uses the same handle request as handleRelationInvite but fills inviteToken instead of
     * inviteId and decision.
     */
    override fun handleInviteCode(
        inviteToken: String,
        relationName: Int
    ): Observable<HandleUserRelationInviteResp> {
        return Pb_Service.handleUserRelationInviteRxJava(
            HandleUserRelationInviteReq().apply {
                this.inviteToken = inviteToken
                this.relationName = relationName
            })
            .decorateWithLog(TAG, "followStudentByQrCode")
    }

    override fun handleRelationInvite(
        inviteId: Long,
        relationName: Int?,
        accept: Boolean,
        isNewUser: Boolean
    ): Observable<HandleUserRelationInviteResp> {
        return Pb_Service.handleUserRelationInviteRxJava(
            HandleUserRelationInviteReq()
                .apply {
                    this.inviteId = inviteId
                    // 1 accepts the invite, -1 declines it
                    this.decision = if (accept) 1 else -1
                    this.isNewUser = isNewUser
                    // A null relationName leaves the request field at its default instead of
                    // writing a value.
                    relationName?.let { this.relationName = it }
                })
            .decorateWithLog(TAG, "followStudentByInviteId")
    }

    override fun removeRelation(
        deviceUserId: Long,
        parentUserId: Long?
    ): Observable<RemoveUserRelationResp> {
        return Pb_Service.removeUserRelationRxJava(
            RemoveUserRelationReq()
                .apply {
                    this.deviceUserId = deviceUserId
                    // A non-null parentUserId is sent as a one-element list. A null one leaves the
                    // list field unset.
                    parentUserId?.let { this.parentUserId = mutableListOf(it) }
                })
            .timeout(3 * 1000L, TimeUnit.MILLISECONDS)
            .decorateWithLog(TAG, "deleteStudentRelation")
    }

    override fun updateRelation(
        deviceUserId: Long,
        parentUserId: Long,
        relationName: Int
    ): Observable<Boolean> {
        return Pb_Service.updateUserRelationRxJava(
            UpdateUserRelationReq()
                .apply {
                    this.deviceUserId = deviceUserId
                    this.parentUserId = parentUserId
                    this.relationName = relationName
                })
            .map(UpdateRelationMapper)
            .decorateWithLog(TAG, "updateStudentRelation")
    }

    private object ScanResultMapper : Function<ScanDeviceUserInfoResp, StudentManageInfo> {

        override fun apply(resp: ScanDeviceUserInfoResp): StudentManageInfo {
            // orEmpty turns a null deviceUserInfos list into an empty list, so StudentManageInfo
            // never receives null from this mapper.
            val deviceUserInfos = resp.deviceUserInfos.orEmpty()
            return StudentManageInfo(deviceUserInfos)
        }
    }

    private object DeleteResultMapper : Function<DeleteDeviceUserInfoResp, Boolean> {

        override fun apply(resp: DeleteDeviceUserInfoResp): Boolean {
            // Error code 0 maps to true, and any other code, such as 1, maps to false, so callers
            // see a failure as false rather than as an error.
            return resp.baseResp.error.code == 0
        }
    }

    private object ModifiableMapper : Function<CheckUserInfoModifyStatusResp, Boolean> {

        override fun apply(resp: CheckUserInfoModifyStatusResp): Boolean {
            return resp.modifiable
        }
    }

    private object BoolRespMapper : Function<BoolResp, Boolean> {

        override fun apply(resp: BoolResp): Boolean {
            return resp.result
        }
    }

    private object UpdateRelationMapper : Function<UpdateUserRelationResp, Boolean> {

        override fun apply(resp: UpdateUserRelationResp): Boolean {
            // Same success rule as DeleteResultMapper: only error code 0 yields true.
            return resp.baseResp.error.code == 0
        }
    }

    companion object {
        /**
         * Passed as the first argument to decorateWithLog in every method.
         */
        private const val TAG = "StudentAccountServiceRemote"
    }
}
