/*
 * Declares the remote operations on the relation between the parent and a student account:
 * updating, listing and removing relations, sending and handling invites and invite codes,
 * submitting and checking credentials, and syncing user info. Each call returns an RxJava
 * Observable of either a Boolean or the matching PB_Auth response.
 */
package com.welsato.parent.module.account.child.bind

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import io.reactivex.Observable

interface ChildRelationApi {

    fun updateRelation(userId: Long, targetId: Long, relation: Int): Observable<Boolean>

    fun getRelations(): Observable<StudentManageInfo>

    /**
     * relationUserId is nullable, so callers may omit it.
     */
    fun removeRelation(targetsId: Long, relationUserId: Long?): Observable<PB_Auth.RemoveUserRelationResp>

    fun sendRelationInvite(
        relatedUserId: Long, inviteCode: String, relation: Int
    ): Observable<PB_Auth.SendUserRelationInviteResp>

    fun handleRelationInvite(
        inviteId: Long, isRegister: Int?, relation: Boolean, autoApprove: Boolean
    ): Observable<PB_Auth.HandleUserRelationInviteResp>

    fun submitCredentials(
        account: String,
        password: String
    ): Observable<Boolean>

    fun checkAccount(account: String): Observable<Boolean>

    fun handleInviteCode(
        id: String,
        isRegister: Int
    ): Observable<PB_Auth.HandleUserRelationInviteResp>

    fun syncUserInfo(userInfo: Model_User.UserInfo): Observable<Boolean>
}
