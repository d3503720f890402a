/*
 * Declares the homework entry points other modules call: opening the homework list for a user, and
 * announcing a deleted homework.
 */
package com.welsato.parent.module.myhomework.api

import android.app.Activity

import com.welsato.h.model_user.proto.Model_User

interface MyHomeworkService {
    fun startHomeworkListActivity(activity: Activity, userInfo: Model_User.UserInfo?)
    fun notifyHomeworkDelete(homeworkId: Long)
}
