/*
 * Holds red-packet switches and the help entry's subtitle and jump URI, which Gson fills from
 * camel-case keys. Only the isOpen switch can be read from outside, through isRedPacketEnabled().
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class RedPacketConfig {

    @SerializedName("isOpen")
    private var open = true

    @SerializedName("isRedPacketEntranceOpen")
    private var redPacketEntranceOpen: Boolean = false

    @SerializedName("isOpenRedPacketHelpEntrance")
    private var redPacketHelpEntranceOpen: Boolean = false

    @SerializedName("redPacketHelpEntranceSubTitle")
    private var redPacketHelpEntranceSubTitle: String = "拍练习册领现金"

    @SerializedName("redPacketHelpEntranceJumpUri")
    private var redPacketHelpEntranceJumpUri: String = ""

    /**
     * The field defaults to true, so JSON that lacks isOpen leaves red packets enabled.
     */
    fun isRedPacketEnabled(): Boolean = open

    fun getDefault(): RedPacketConfig {
        return RedPacketConfig()
    }
}
