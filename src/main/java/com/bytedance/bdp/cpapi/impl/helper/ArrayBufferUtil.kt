package com.bytedance.bdp.cpapi.impl.helper

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer

/**
 * The binary data of an API call travels in its "__nativeBuffers__" array, one object per buffer:
 * {"key": "data", "base64": "..."}, or, where the host passes array buffers natively
 * (isUseArrayBuffer), {"key": "data", "value": ByteBuffer}.
 */
object ArrayBufferUtil {

    /** The bytes of the first buffer; null when there is none or it holds no data. */
    fun getDataFromArrayBuffer(nativeBuffers: JSONArray?, isUseArrayBuffer: Boolean): ByteArray? {
        val buffer = nativeBuffers?.optJSONObject(0) ?: return null
        if (isUseArrayBuffer) {
            val value = buffer.opt("value") as? ByteBuffer ?: return null
            val bytes = ByteArray(value.remaining())
            value.duplicate().get(bytes)
            return bytes
        }
        val base64 = buffer.optString("base64", null) ?: return null
        return Base64.decode(base64, Base64.NO_WRAP)
    }

    /** The "__nativeBuffers__" array that carries bytes back to the script. */
    fun fillDataInArrayBuffer(data: ByteArray, isUseArrayBuffer: Boolean): JSONArray {
        val buffer = JSONObject().put("key", "data")
        if (isUseArrayBuffer) {
            buffer.put("value", ByteBuffer.wrap(data))
        } else {
            buffer.put("base64", Base64.encodeToString(data, Base64.NO_WRAP))
        }
        return JSONArray().put(buffer)
    }
}
