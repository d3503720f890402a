/*
 * Holds publishing limits and switches that Gson reads from JSON under the SerializedName keys; a
 * field keeps its default when its key is absent, and create returns a new instance with the
 * defaults.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class CommunityPublishSettings {
    @SerializedName("minVideoDurationSeconds")
    var minVideoDurationSeconds = 3

    @SerializedName("maxVideoDataMB")
    var maxVideoDataMB = 1024

    @SerializedName("maxVideoDurationSeconds")
    var maxVideoDurationSeconds = 600

    @SerializedName("publishDraftEnable")
    var publishDraftEnable = true

    @SerializedName("publishInfoModifyBlockEnable")
    var publishInfoModifyBlockEnable = true

    fun create(): CommunityPublishSettings {
        return CommunityPublishSettings()
    }
}
