package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.UserIcon

/**
 * The proto's icon URLs keep their names here.
 */
fun Model_User.UserIcon.toUserIcon(): UserIcon {
    return UserIcon(
        smallIconUrl = smallIconUrl,
        middleIconUrl = middleIconUrl,
        bigIconUrl = bigIconUrl
    )
}
