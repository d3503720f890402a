/*
 * Holds a notice's title and content; isEmpty is true when either one is null or empty.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import android.text.TextUtils
import com.android.ttcjpaysdk.base.json.JsonObject2

class NoticeContent : JsonObject2 {

    @JvmField
    var title = ""
    @JvmField
    var content = ""

    fun isEmpty() = TextUtils.isEmpty(title) || TextUtils.isEmpty(content)
}
