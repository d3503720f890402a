/*
 * Copies the twelve values of the user model proto's UserCounter into the UserCounter bean, one to
 * one; toUserInfo calls it to fill its userCounter field.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.UserCounter

fun Model_User.UserCounter.toUserCounter(): UserCounter {
    // The Today fields are copied like the rest, and no value is derived from another, so a total
    // and its parts are passed on even if they disagree.
    return UserCounter(
        userHomework = userHomework,
        userItemMark = userItemMark,
        userItemCorrectMark = userItemCorrectMark,
        userItemWrongMark = userItemWrongMark,
        userHomeworkChecked = userHomeworkChecked,
        userItemChecked = userItemChecked,
        userHomeworkAllRight = userHomeworkAllRight,
        userItemAddedWrongSet = userItemAddedWrongSet,
        userReplyReport = userReplyReport,
        userPracticeGenerate = userPracticeGenerate,
        userPracticeGenerateToday = userPracticeGenerateToday,
        userHomeworkItemAskToday = userHomeworkItemAskToday
    )
}
