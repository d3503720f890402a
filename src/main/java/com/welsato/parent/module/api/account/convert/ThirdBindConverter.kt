package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.ThirdBind

/**
 * A field-for-field copy, with the access token kept under the name acessToken on both sides. No
 * field is checked or converted here.
 */
fun Model_User.ThirdBind.toThirdBind(): ThirdBind {
    return ThirdBind(
        modifyTime = modifyTime,
        platformProfileImageUrl = platformProfileImageUrl,
        platformScreenName = platformScreenName,
        gender = gender,
        description = description,
        createTime = createTime,
        platform = platform,
        openId = openId,
        unionId = unionId,
        platformAppId = platformAppId,
        platformAppType = platformAppType,
        platformUserId = platformUserId,
        extra = extra,
        accessToken = acessToken,
        userId = userId
    )
}
