/*
 * Holds the control center time list that Gson fills from control_center_time, defaulting to one
 * -1 entry.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

/**
 * Package com.welsato.parent.module.basebiz.setting.ControlCenterSetting.
 */
class ControlCenterSetting {
	fun create(): ControlCenterSetting {
		return ControlCenterSetting()
	}

	@SerializedName("control_center_time")
	private var controlCenterTime: List<Int> = listOf(-1)
}
