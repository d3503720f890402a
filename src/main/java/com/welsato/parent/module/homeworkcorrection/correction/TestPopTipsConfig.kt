/*
 * A `PopTips` configuration function that makes no changes to the tips it receives.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import com.welsato.uikit.module.poptips.PopTips

object TestPopTipsConfig : (PopTips) -> Unit {
    override fun invoke(tips: PopTips) {
    }
}
