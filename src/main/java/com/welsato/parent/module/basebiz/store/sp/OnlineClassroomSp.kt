/*
 * Keeps a single Boolean entrance flag in a store named "online_classroom_ps", defaulting to
 * false.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object OnlineClassroomSp : HSharedPreferences("online_classroom_ps") {

    var isEntranceEnable by HSharedPreferencesDelegate(this, "is_entrance_enable", false)

}
