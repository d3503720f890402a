/*
 * Implements MyHomeworkService by forwarding each call. Opening the list delegates to
 * HomeworkListActivity.start, and a deletion is passed on through HomeworkListenerRegistry. Each
 * overridden method first offers the call to PatchProxy and returns early when the proxy reports
 * it as supported.
 */
package com.welsato.parent.module.myhomework.serviceimpl

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.myhomework.activity.HomeworkListActivity
import com.welsato.parent.module.myhomework.api.MyHomeworkService
import com.welsato.parent.module.myhomework.fragment.HomeworkTaskFragment
import com.welsato.parent.module.myhomework.observer.HomeworkListenerRegistry

@ClaymoreImpl
class MyHomeworkServiceImpl : MyHomeworkService {

    /**
     * Returns the fragment class, not an instance, so the caller creates the fragment. It is
     * declared without override, so it is not part of the MyHomeworkService contract.
     */
    fun getHomeworkTaskFragment(): Class<HomeworkTaskFragment> {
        return HomeworkTaskFragment::class.java
    }

    override fun startHomeworkListActivity(activity: Activity, userInfo: Model_User.UserInfo?) {
        if (PatchProxy.proxy(arrayOf(activity, userInfo), this, changeQuickRedirect, false, 23226).isSupported) {
            return
        }
        // userInfo may be null and is passed through unchanged.
        HomeworkListActivity.start(activity, userInfo)
    }

    override fun notifyHomeworkDelete(homeworkId: Long) {
        if (PatchProxy.proxy(arrayOf(homeworkId), this, changeQuickRedirect, false, 23225).isSupported) {
            return
        }
        // The id is handed to the registry as is, with no validation here.
        HomeworkListenerRegistry.notifyListeners(homeworkId)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
