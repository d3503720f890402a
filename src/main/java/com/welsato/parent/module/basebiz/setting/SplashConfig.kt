/*
 * Holds the splash cool-down in days as a Double, so fractional values such as 0.5 survive
 * parsing.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class SplashConfig {

    @SerializedName("splash_cool_down_day")
    var splashCoolDownDay: Double = 1.0
        private set

    fun getDefault(): SplashConfig {
        return SplashConfig()
    }

}
