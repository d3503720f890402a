/*
 * Holds an on/off switch and a list of host suffixes. Gson fills them from enable_whitelist_url
 * and whitelist_url. The switch defaults to on, and the list defaults to a built-in set of
 * entries. Outside code can read both but not reassign them.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class UrlWhitelistSetting {
    fun create(): UrlWhitelistSetting {
        return UrlWhitelistSetting()
    }

    @SerializedName("enable_whitelist_url")
    var enableWhitelistUrl = true
        private set

    /**
     * Every default entry begins with a dot, so the entries are written as domain suffixes. A
     * delivered list replaces these defaults entirely rather than adding to them.
     */
    @SerializedName("whitelist_url")
    var whitelistUrl: List<String> = listOf(
            ".alpha.example",
            ".alpha-cn.example",
            ".alpha-net.example",
            ".beta-net.example",
            ".beta-cn.example",
            ".gamma-net.example",
            ".gamma-cn.example",
            ".delta.example",
            ".epsilon-cn.example",
            ".zeta-net.example",
            ".zeta.example",
            ".eta.example",
            ".theta.example",
            ".iota.example",
            ".kappa.example",
            ".lambda.example",
            ".mu.example",
            ".nu.example",
            ".gamma-netcn.example",
            ".xi.example",
            ".omicron.example",
            ".omicron-cn.example"
    )
        private set
}
