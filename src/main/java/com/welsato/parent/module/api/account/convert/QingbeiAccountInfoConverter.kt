/*
 * Maps the user model's QingbeiAccountInfo into the bean of the same name by copying its four
 * fields unchanged; toStudentInfo calls it.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.QingbeiAccountInfo

fun Model_User.QingbeiAccountInfo.toQingbeiAccountInfo(): QingbeiAccountInfo {
    return QingbeiAccountInfo(
        nickName = nickName,
        maskedPhoneNumber = maskedPhoneNumber,
        accountLinkId = accountLinkId,
        iconUrl = iconUrl
    )
}
