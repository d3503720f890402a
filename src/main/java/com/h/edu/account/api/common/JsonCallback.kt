/*
 * Receives a string name paired with a JSONObject payload through one callback method.
 */
package com.h.edu.account.api.common

import org.json.JSONObject

interface JsonCallback {
    fun onCallback(name: String, data: JSONObject)
}
