/*
 * Turns an auth RelatedUserInfo into a RelationInfo: the nested user goes through toUserInfo, and
 * the relation fields are copied as they are.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.bean.RelationInfo

fun PB_Auth.RelatedUserInfo.toRelationInfo(): RelationInfo {
    return RelationInfo(
        userInfo = userInfo.toUserInfo(),
        relationName = relationName,
        relationType = relationType,
        mobileId = mobileId,
        relationNameString = relationNameString
    )
}
