/*
 * Declares one abstract, context-bound operation. It takes a JSONArray of keys and a location type
 * string, and reports asynchronously through an ExtendDataFetchListener with a JSONObject on
 * success or an OpenDataError on failure.
 */
package com.bytedance.bdp.appbase.service.protocol.opendatacn

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.OpenDataError
import org.json.JSONArray
import org.json.JSONObject

abstract class OpenDataServiceCn(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun getCloudStorageByLocation(keyList: JSONArray, locationType : String, listener: ExtendDataFetchListener<JSONObject, OpenDataError>)
}
