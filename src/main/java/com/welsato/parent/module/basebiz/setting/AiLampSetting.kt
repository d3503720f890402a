/*
 * Gson-mapped lamp configuration: each property is read from the JSON key named in its
 * SerializedName and starts with its initializer value, since the class has a no-arg constructor.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class AiLampSetting {
    @SerializedName("schedule_switch")
    var scheduleSwitch = false
    @SerializedName("scan_bind_host")
    var scanBindHost: String = "z.lamp-bind.example"
        set(value) {
            field = value
        }

    @SerializedName("device_control")
    var deviceControl = false

    @SerializedName("child_listen_task_mini_lamp_version")
    var childListenTaskMiniLampVersion = 0

    @SerializedName("enable_video_call_capture_image")
    var isCaptureEntryEnable = false

    @SerializedName("should_use_micro_app_for_feedback")
    var shouldUseMicroAppForFeedBack = false

    /**
     * Returns a new instance holding only the initializer defaults, independent of the receiver's
     * fields.
     */
    fun create(): AiLampSetting {
        return AiLampSetting()
    }

}
