/*
 * Contract for reading a student's Qingbei account info by numeric user id.
 */
package com.welsato.parent.module.account.child.local.feature.query

import com.welsato.h.model_user.proto.Model_User

internal interface QingbeiAccountQuery {
    fun findQingbeiAccountByUserId(userId: Long): Model_User.QingbeiAccountInfo?
}
