/*
 * Supplies the service's API runtime, creating one CpApiRuntime for this context on the first
 * getApiRuntime call and returning that same instance afterwards.
 */
package com.bytedance.bdp.appbase.cpapi.impl

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService

open class CpApiServiceImpl(context: BdpAppContext) : CpApiService(context) {

    private val mApiRuntime: CpApiRuntime by lazy {
        CpApiRuntime(context)
    }
    override fun getApiRuntime(): CpApiRuntime {
        return mApiRuntime
    }

    override fun onDestroy() {

    }

}
