package com.welsato.parent.module.newhome.popup.items.childPermission

import org.json.JSONException
import org.json.JSONObject

/** The content of a child permission payload: a JSON object of each app's key to its value. */
object ChildPermissionContent {

    /** The content's apps, or null when it is not a JSON object. */
    fun parse(content: String): Map<String, String>? {
        val json = try {
            JSONObject(content)
        } catch (e: JSONException) {
            return null
        }
        val apps = LinkedHashMap<String, String>()
        json.keys().forEach { key -> apps[key] = json.opt(key).toString() }
        return apps
    }
}
