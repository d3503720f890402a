package com.tt.miniapphost.render.export

import android.os.Bundle
import android.view.View
import org.json.JSONObject

/**
 * A document reader of the render plug-in: its view shows the opened file; the listener hears
 * its progress (info code 1000: the document shows), its reports and its errors.
 */
interface ITTReader {
    interface Listener {
        fun onInfo(what: Int, params: Bundle?)
        fun onReport(event: String?, params: JSONObject?)
        fun onError(what: Int, params: Bundle?)
    }

    val view: View?

    fun setListener(listener: Listener)

    fun open(filePath: String)

    fun close()
}
