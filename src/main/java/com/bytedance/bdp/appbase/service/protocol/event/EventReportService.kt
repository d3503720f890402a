/*
 * Defines an abstract event-reporting service bound to a BdpAppContext. Subclasses implement
 * sending logs, adding common parameters for developer reports, reporting a named event with JSON
 * parameters, and logging a ReportEvent.
 */
package com.bytedance.bdp.appbase.service.protocol.event

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONException
import org.json.JSONObject

abstract class EventReportService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {
        @JvmField
        var EVENT_MP_CP_EVENT_LOG: String = "mp_cp_event_log"
        @JvmField
        var CP_EVENT_KEY_NAME: String = "cp_event_key_name"
    }


    /**
     * isDeveloperEvent is false when omitted; eventData may be null.
     */
    data class ReportEvent(val eventName: String,
                           val eventData: JSONObject?,
                           val isDeveloperEvent: Boolean = false) {
        /**
         * Overrides the generated data-class toString; a null eventData prints as "null".
         */
        override fun toString(): String {
            return "eventName: $eventName eventData: $eventData isDeveloperEvent: $isDeveloperEvent"
        }
    }


    abstract fun sendLogV1(category: String?, tag: String?, label: String?, value: Long, extraValue: Long, extraJson: JSONObject?)

    abstract fun addDeveloperReportCommonParams(key: String?, value: String?)

    abstract fun reportEvent(eventName: String, eventParams: JSONObject?)

    /**
     * Java callers must catch or declare the JSONException.
     */
    @Throws(JSONException::class)
    abstract fun logEvent(reportEvent: ReportEvent?)

}
