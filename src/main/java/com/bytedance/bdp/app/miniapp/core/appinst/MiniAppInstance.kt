/*
 * Mini-app instance that stores its launch id and schema info, and passes schemeInfo.toSchema()
 * and the startup param to AbsBdpAppInstance.
 */
package com.bytedance.bdp.app.miniapp.core.appinst

import com.bytedance.bdp.bdpbase.core.AbsBdpAppInstance
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

open class MiniAppInstance(
    val launchId: String,
    val schemeInfo: SchemaInfo,
    startUpParam: BdpStartUpParam?
) : AbsBdpAppInstance(schemeInfo.toSchema(), startUpParam) {

    companion object
}
