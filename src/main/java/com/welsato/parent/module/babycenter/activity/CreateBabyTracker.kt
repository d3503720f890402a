/*
 * Adds profile-page events to HardwareTracker. Each method builds one named Event, attaches its
 * arguments as string params and sends it through EventLogger with the inherited handler.
 */
package com.welsato.parent.module.babycenter.activity

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler

class CreateBabyTracker(handler: ITrackHandler) : HardwareTracker(handler) {

  fun trackGradeSelected(gradeName: String) {
    EventLogger.log(
      handler,
      Event.create("hardware_baby_grade").apply { addParams("grade", gradeName) }
    )
  }

  fun trackProfileClick(section: String) {
    EventLogger.log(
      handler,
      Event.create("hardware_bind_profile_click").apply { addParams("section", section) }
    )
  }

  fun trackProfileEdit(section: String) {
    EventLogger.log(
      handler,
      Event.create("hardware_bind_profile_edit").apply { addParams("section", section) }
    )
  }

  fun trackPageShow(type: String) {
    EventLogger.log(
      handler,
      Event.create("hardware_bind_profile_show").apply { addParams("type", type) }
    )
  }

  fun trackFinishClick(ifSuccess: Int, errorMsg: String, page: String) {
    EventLogger.log(
      handler,
      Event.create("hardware_bind_profile_finish").apply {
        // ifSuccess is sent as its decimal string, for example 1 becomes "1".
        addParams("if_success", ifSuccess.toString())
        addParams("error_msg", errorMsg)
        addParams("page", page)
      }
    )
  }
}
