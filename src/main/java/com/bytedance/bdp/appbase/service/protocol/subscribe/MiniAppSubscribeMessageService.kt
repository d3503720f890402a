/*
 * Declares how a mini app asks to subscribe to message templates. The caller passes a JSON array
 * of template ids and gets the outcome through a listener: a string map on success, or a
 * SubscribeMsgError on failure.
 */
package com.bytedance.bdp.appbase.service.protocol.subscribe

import android.util.ArrayMap
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError
import org.json.JSONArray

abstract class MiniAppSubscribeMessageService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun requestSubScribeMessage(
        templateIdArray: JSONArray,
        subScribeMessageCallback: ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError>)
}
