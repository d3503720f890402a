/*
 * Checks that createHeliumCameraEnvSync refuses while the script engine is down and succeeds after
 * MiniAppHelium.init, calling the same host twice with the engine's started flag forced off before
 * the first call.
 */
package com.bytedance.bdp.cpapi.impl.handler.canvas

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.miniapp.core.MiniAppHelium
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * createHeliumCameraEnvSync as the script calls it: the camera's canvas environment is the script
 * engine's, ready once the engine has started; before, the engine's refusal comes back.
 */
@RunWith(RobolectricTestRunner::class)
class CreateHeliumCameraEnvSyncApiHandlerTest {

    @Test
    fun theCameraEnvIsReadyOnceTheScriptEngineStarted() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt59"), "tt59-camera-launch"))
        // The flag is a static field set through reflection, hence the null receiver, so an engine
        // started earlier in the process can't make the first call succeed.
        MiniAppHelium::class.java.getDeclaredField("isInited").apply { isAccessible = true }.setBoolean(null, false)
        val refused = host.errMsg("createHeliumCameraEnvSync")
        // Only the start of the message is compared, and the whole message is shown on failure.
        assertTrue(refused, refused.startsWith("createHeliumCameraEnvSync:fail native exception java.lang.IllegalStateException: the script engine is not started"))

        MiniAppHelium.init(RuntimeEnvironment.getApplication())
        assertEquals("createHeliumCameraEnvSync:ok", host.errMsg("createHeliumCameraEnvSync"))
    }
}
