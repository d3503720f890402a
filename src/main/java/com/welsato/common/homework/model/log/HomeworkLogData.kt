/*
 * Holds homework log fields as strings, mapped by Gson to the annotated JSON keys and marked
 * Java-Serializable.
 */
package com.welsato.common.homework.model.log

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance has origin "1" and all others empty.
 */
data class HomeworkLogData(
        @SerializedName("origin")
        var origin: String = "1", // 页面来源
        @SerializedName("frontpage")
        var frontPage : String = "",
        @SerializedName("source")
        var source: String = "",  // 来源
        @SerializedName("quantity")
        var quantity: String = "", // 题目数量
        @SerializedName("notchecked")
        var notChecked : String = "", // 布置情况 ， 未检查的数量
        @SerializedName("order")
        var order: String = "",
        @SerializedName("pageSearchImageUrl")
        var pageSearchImageUrl: String = "" // 查题面题目 首页的URL
) : Serializable
