package com.welsato.parent.module.basebiz.setting.abtesting

import com.google.gson.annotations.SerializedName

class OnlinePracticeConfig {
    /** On unless the settings turn it off. */
    @SerializedName("enable")
    var isEnabled: Boolean = true
}
