/*
 * Declares an abstract, context-bound service with four storage operations. Three operations take
 * a JSONArray of keys or key-value entries, and one also takes a UserRelation. Each returns a
 * Chain whose result is a BaseOperateResult for writes and removals, or a DataFetchResult of
 * JSONObject for reads. Subclasses supply all behaviour.
 */
package com.bytedance.bdp.appbase.service.protocol.opendatacn

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.UserRelation
import org.json.JSONArray
import org.json.JSONObject

abstract class OpenDataService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun setUserCloudStorage(kvDataList: JSONArray) : Chain<Any, BaseOperateResult>
    abstract fun removeUserCloudStorage(keyList: JSONArray) : Chain<Any, BaseOperateResult>
    abstract fun getUserCloudStorage(keyList: JSONArray) : Chain<Any, DataFetchResult<JSONObject>>
    abstract fun getUserCloudStorageByRelation(keyList: JSONArray, userRelation : UserRelation) : Chain<Any, DataFetchResult<JSONObject>>
}
