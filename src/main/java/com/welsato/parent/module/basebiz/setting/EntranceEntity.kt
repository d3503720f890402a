/*
 * Holds one entrance entry that Gson fills from JSON. Snake_case keys such as icon_url and
 * corner_mark map onto Kotlin properties, and a local icon resource id sits beside the served
 * fields.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntranceEntity : Serializable {
    @SerializedName("order")
    var order: Int = 0

    @SerializedName("type")
    var type: Int = -1

    @SerializedName("name")
    var name: String = ""

    @SerializedName("schema")
    var schema: String = ""

    @SerializedName("icon_url")
    var iconUrl: String = ""

    @SerializedName("track_event_module_name")
    var tackEventModuleName: String = ""

    @SerializedName("corner_mark")
    var cornerMark: String = ""

    var localDefIconResId = -1

    override fun toString(): String {
        return "name:$name, type:$type, iconUrl:$iconUrl, cornerMark:$cornerMark"
    }

    companion object
}
