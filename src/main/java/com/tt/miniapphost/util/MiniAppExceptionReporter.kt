package com.tt.miniapphost.util

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.report.ApiReportHelper
import org.json.JSONObject

/**
 * Reports an exception that a launch step caught: where it happened and what it was.
 */
object MiniAppExceptionReporter {
    @JvmStatic
    fun reportException(appContext: BdpAppContext?, schemaInfo: SchemaInfo?, metaInfo: MetaInfo?,
                        position: String, throwable: Throwable, extra: JSONObject?) {
        val category = JSONObject().put("position", position).put("throwable", throwable.toString())
        ApiReportHelper.reportEvent(appContext, schemaInfo, metaInfo, "mp_exception", null, category, extra)
    }
}
