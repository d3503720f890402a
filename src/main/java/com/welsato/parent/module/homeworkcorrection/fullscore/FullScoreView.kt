/*
 * Receives the loaded parent profile and the count of homeworks answered all right.
 */
package com.welsato.parent.module.homeworkcorrection.fullscore

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface FullScoreView : BaseParentView {
    fun showUserInfo(userInfo: Model_User.UserInfo)

    fun showAllRightCount(count: Int)
}
