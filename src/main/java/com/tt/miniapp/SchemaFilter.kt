package com.tt.miniapp

import android.os.SystemClock
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * Drops a repeated open: the same schema opened again within a second of the last (a double tap
 * on an entrance) is intercepted, so one launch starts.
 */
object SchemaFilter {
    private const val INTERVAL_MILLIS = 1000L
    private var lastSchema: String? = null
    private var lastOpenTime = 0L

    @JvmStatic
    @Synchronized
    fun intercept(schemaInfo: SchemaInfo?): Boolean {
        val schema = schemaInfo?.toSchema() ?: return false
        val now = SystemClock.elapsedRealtime()
        val repeated = schema == lastSchema && now - lastOpenTime < INTERVAL_MILLIS
        lastSchema = schema
        lastOpenTime = now
        if (repeated) {
            BdpLogger.i("SchemaFilter", "repeated open intercepted", schema)
        }
        return repeated
    }
}
