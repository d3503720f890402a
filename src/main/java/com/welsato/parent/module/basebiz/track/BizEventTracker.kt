package com.welsato.parent.module.basebiz.track

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger

/**
 * 数据打点:业务页面上的操作
 */
object BizEventTracker {

    /** An action on the child centre's baby list (users centre). */
    fun usersCenterMainViewAction() {
        EventLogger.log(Event.create("users_center_main_view_action"))
    }
}
