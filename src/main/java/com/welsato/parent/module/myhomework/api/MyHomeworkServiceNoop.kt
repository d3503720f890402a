/*
 * No-op implementation of MyHomeworkService: both interface calls do nothing.
 */
package com.welsato.parent.module.myhomework.api

import android.app.Activity

import androidx.fragment.app.Fragment

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.model_user.proto.Model_User

@ClaymoreNoop
class MyHomeworkServiceNoop : MyHomeworkService {
    override fun startHomeworkListActivity(activity: Activity, userInfo: Model_User.UserInfo?) {
    }

    override fun notifyHomeworkDelete(homeworkId: Long) {

    }

    /**
     * Returns the plain Fragment class; nothing about homework is attached.
     */
    fun getHomeworkTaskFragment(): Class<Fragment> {
        return Fragment::class.java
    }
}
