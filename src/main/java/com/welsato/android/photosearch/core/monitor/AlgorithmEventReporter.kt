/*
 * Sends the blur or rectify record carried by a SearchPayload as an algorithm_client event. Each
 * record is converted to JSON text with Gson, and that text is parsed into a JSONObject for
 * AppLogNewUtils.
 */
package com.welsato.android.photosearch.core.monitor

import com.google.gson.GsonBuilder
import com.welsato.android.photosearch.core.search.SearchPayload
import com.ss.android.common.lib.AppLogNewUtils

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object AlgorithmEventReporter {
    // NaN and infinite values are written out instead of making Gson throw
    private val gson =
        GsonBuilder().serializeSpecialFloatingPointValues().create()

    @JvmStatic
    fun reportPrimaryPayload(payload: SearchPayload) {
        // Gson uses the declared field names, so keys such as action_type and check_result reach
        // the event unchanged. A null isHit is left out by default.
        AppLogNewUtils.onEventV3(
            "algorithm_client",
            JSONObject(gson.toJson(payload.algBlurredData))
        )
    }

    @JvmStatic
    fun reportSecondaryPayload(payload: SearchPayload) {
        // Follows the same path as the primary report, but sends the direction record.
        AppLogNewUtils.onEventV3(
            "algorithm_client",
            JSONObject(gson.toJson(payload.algDirectionData))
        )
    }
}
