/*
 * Declares the agreement operations: signing one agreement and finding which of the given
 * agreements are still unsigned, each answering through its own callback.
 */
package com.h.edu.account.api

import com.h.edu.account.api.model.UserAgreementInfo
import com.h.edu.account.api.result.SignAgreementCallback
import com.h.edu.account.api.result.UnsignedAgreementCallback

/**
 * 获取用户基础信息相关的接口
 *
 */
interface InfoApi {
    fun signAgreement(userAgreementInfo: UserAgreementInfo, callback: SignAgreementCallback)

    fun getUnsignedAgreementList(list: MutableList<UserAgreementInfo>, callback: UnsignedAgreementCallback)
}
