package com.tt.miniapp.settings.storage

import org.json.JSONObject

/** Reads settings that the server sent over the stored ones. */
object SettingsParser {
    /** The stored settings with each setting that the server sent put in place of its old value. */
    fun parse(json: JSONObject, settings: JSONObject): JSONObject {
        for (key in json.keys()) settings.put(key, json.get(key))
        return settings
    }
}
