/*
 * The user in PayTypeItemInfo.user_info; both fields default to empty.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The paying user.
 */
class UserInfo : JsonObject2 {
    @JvmField
    var uid = ""
    @JvmField
    var mobile = ""
}
