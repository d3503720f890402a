/*
 * A JSON callback that ignores its argument, for callers that need a handler with no action.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import org.json.JSONObject

internal object EmptyJsonConsumer : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // Do nothing.
    }
}
