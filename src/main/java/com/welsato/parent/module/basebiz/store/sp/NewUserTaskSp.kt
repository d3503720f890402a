/*
 * Keeps new-user task state in a store named "new_user_task": three per-task finished flags, a
 * banner-shown flag, a link string and an activity id, each a delegated property with a key and
 * default.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object NewUserTaskSp : HSharedPreferences("new_user_task") {

    var searchTaskFinished by HSharedPreferencesDelegate(this, "search_task_finished", false)

    var mathTaskFinished by HSharedPreferencesDelegate(this, "math_task_finished", false)

    var chineseTaskFinished by HSharedPreferencesDelegate(this, "chinese_task_finished", false)

    var newUserTaskBannerShowed by HSharedPreferencesDelegate(this, "new_user_task_banner_showed", false)

    var newUserTaskH5Link by HSharedPreferencesDelegate(this, "new_user_task_h5_link", "")

    /**
     * The 0L default makes this id a Long.
     */
    var newUserTaskActivityId by HSharedPreferencesDelegate(this, "new_user_task_activity_id", 0L)

}
