/*
 * Measures text for canvas drawing from a font size, an optional JSON font list and the text, and
 * returns the measurement as a string. Implementations may throw JSONException.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONArray
import org.json.JSONException

abstract class CanvasService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    @Throws(JSONException::class)
    abstract fun measureText(fontSize: Int, jFonts: JSONArray?, text: String): String
}
