package com.h.edu.account.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The account layer's JSON: the stored profile keeps its subject and hobby lists as JSON text.
 */
object GsonUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
