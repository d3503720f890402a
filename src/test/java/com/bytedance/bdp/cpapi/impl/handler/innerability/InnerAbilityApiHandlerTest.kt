package com.bytedance.bdp.cpapi.impl.handler.innerability

import android.app.Application
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedServiceCn
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.tt.miniapp.host.HostRelatedServiceCnImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The inner-ability extras called as the script host calls them: the host's use duration through
 * HostRelatedServiceCn, and showErrorPage refusing a call without its type. The context's
 * mini-program module hands the handlers; the context gets the service as
 * MiniappContextServiceFetcher names it (that fetcher is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InnerAbilityApiHandlerTest {

    @Test
    fun useDurationAndErrorPageParameters() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt05"), "inner-launch")
        context.registerService(PermissionService::class.java, PermissionServiceImpl(context))
        context.registerService(HostRelatedServiceCn::class.java, HostRelatedServiceCnImpl(context))
        val host = MiniAppScriptHost(context)

        val duration = host.invoke("getUseDuration", "{}")!!
        assertEquals("getUseDuration:ok", duration.getString("errMsg"))
        assertEquals(1000L, duration.getLong("duration"))
        assertEquals("showErrorPage:fail parameter error: parameter.type is required",
            host.invoke("showErrorPage", """{"closeApp":true}""")!!.getString("errMsg"))
    }
}
