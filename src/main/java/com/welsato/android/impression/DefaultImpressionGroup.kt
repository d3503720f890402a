package com.welsato.android.impression

import com.bytedance.article.common.impression.d_2
import org.json.JSONObject

/**
 * The record of a list with no id or extra data of its own.
 */
class DefaultImpressionGroup : d_2 {
    override fun a(): Long = 0L

    override fun b(): Long = 0L

    override fun c(): Float = 0f

    override fun d(): Int = 0

    override fun e(): String = ""

    override fun f(): JSONObject? = null
}
