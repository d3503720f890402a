/*
 * Returns the qingbeiAccountInfo of the student whose user id matches, taken from the current
 * StudentListApi list.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.child.local.feature.query.QingbeiAccountQuery
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi

internal class QingbeiAccountQueryImpl(
    private val studentListApi: StudentListApi
) : QingbeiAccountQuery {

    override fun findQingbeiAccountByUserId(userId: Long): Model_User.QingbeiAccountInfo? {
        // Null when no student matches. The first match in list order is used.
        return studentListApi.getStudentList()
            .find { it.userInfo.userId == userId }
            ?.qingbeiAccountInfo
    }
}
