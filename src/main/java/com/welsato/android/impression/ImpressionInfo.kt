/*
 * Implementation of d_2 that returns the timeMillis and visibleRatio fields, both starting at
 * zero, and fixed values for the rest: 0 for a() and d(), null for e() and f().
 */
package com.welsato.android.impression

import com.bytedance.article.common.impression.d_2
import org.json.JSONObject

class ImpressionInfo : d_2 {
    private var timeMillis = 0L
    private var visibleRatio = 0.0f

    override fun b(): Long {
        return timeMillis
    }

    override fun c(): Float {
        return visibleRatio
    }

    override fun a(): Long {
        return 0
    }

    override fun d(): Int {
        return 0
    }

    override fun e(): String? {
        return null
    }

    override fun f(): JSONObject? {
        return null
    }
}
