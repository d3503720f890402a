/*
 * Copies the top-level keys of a JSON object text into a HashMap, or returns null when the text is
 * not a valid JSON object.
 */
package com.welsato.parent.module.devicesetting.util

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class JsonParser {
    companion object {

        fun parseObject(json: String?):HashMap<String, Any>?{

            return try {
                val jsonObject = JSONObject(json)
                val iterator = jsonObject.keys()
                val map = hashMapOf<String, Any>()
                while (iterator.hasNext()){
                    val key = iterator.next()
                    // Nested values are not converted: for {"a":{"b":1}}, key a maps to a
                    // JSONObject.
                    map[key] = jsonObject.get(key) as Any
                }
                map
            }catch (e:JSONException){
                e.printStackTrace()
                null
            }

        }
    }
}
