/*
 * Holds app-wide safety switches and host lists that Gson fills from the JSON keys in
 * @SerializedName. Because the class has a no-arg constructor, a key missing from the JSON keeps
 * its initializer value. Some flags are read through public getters with private setters, others
 * through npthConfig() and accountHosts().
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class AppSafetyConfig {


    @SerializedName("enable_image_leak_fallback")
    private var enableImageLeakFallback = false

    @SerializedName("enable_activity_leak_fallback")
    var enableActivityLeakFallback = false
        private set

    @SerializedName("enable_push_alive")
    private var enablePushAlive = true

    /** Whether the crash monitor runs: the switch that the AppLog task hands to NpthInit. */
    @SerializedName("npth_config")
    private var npthConfig = true

    @SerializedName("blurred_device_score_threshold")
    var blurredDeviceScoreThreshold = 5
        private set

    @SerializedName("host_token_list")
    var hostTokenList: ArrayList<String> = defaultHostTokens
        private set


    /** The account SDK's request hosts; unset, the account start-up takes hostTokenList. */
    @SerializedName("account_hosts")
    private var accountHosts: ArrayList<String>? = null

    fun npthConfig(): Boolean = npthConfig

    fun accountHosts(): ArrayList<String>? = accountHosts

    /**
     * Builds a fresh instance with only initializer values and ignores this instance's parsed
     * fields.
     */
    fun getDefault(): AppSafetyConfig {
        return AppSafetyConfig()
    }

    companion object {

        val defaultHostTokens: ArrayList<String> = arrayListOf(
            "security.edu-host.example",
            "security.edu-host-cn.example",
            "feedback.edu-host.example",
            ".api-host.example",
            ".edu-host.example",
            ".edu-host-cn.example",
            "news-gateway.example",
            "edu-host.example",
            "ib.api-host.example",
            "i.api-host.example"
        )

    }
}
