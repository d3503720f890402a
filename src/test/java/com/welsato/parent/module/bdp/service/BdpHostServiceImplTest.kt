package com.welsato.parent.module.bdp.service

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.api.IBdpHostService
import com.welsato.parent.module.bdp.service.hostmethod.HostMethodConstants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BdpHostServiceImplTest {

    /** The host service that the loader finds registers eh_callHostMethod, which turns away a native method it has no handler for. */
    @Test
    fun callHostMethodIsRegisteredAndRejectsUnknownNativeMethod() {
        load(IBdpHostService::class.java).registerHostMethod()

        var result: BdpHostMethodResult? = null
        val params = BdpHostMethodParams(null, null, JSONObject().put(HostMethodConstants.Params.METHOD, "noSuchMethod"))
        BdpHostMethodManager.getInstance().callHostMethodAsync("eh_callHostMethod", params) { result = it }

        assertNotNull(result)
        assertEquals(HostMethodConstants.ResCode.NO_SYSTEM, result!!.responseData.getInt("resCode"))
    }
}
