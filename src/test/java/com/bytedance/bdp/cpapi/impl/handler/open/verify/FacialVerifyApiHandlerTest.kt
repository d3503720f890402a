package com.bytedance.bdp.cpapi.impl.handler.open.verify

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * startFacialRecognitionVerify as the script calls it: a request without the person's name or
 * card number stops with the params error, and the app's verification (this host has none)
 * answers that the feature is not supported, with the service's code.
 */
@RunWith(RobolectricTestRunner::class)
class FacialVerifyApiHandlerTest {

    @Test
    fun verificationNeedsTheNameAndCardAndIsNotSupportedHere() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt53"), "tt53-verify-launch"))

        val missing = host.call("startFacialRecognitionVerify", """{"name":"","idCardNumber":"110101"}""")
        assertTrue(missing.toString(), missing.getString("errMsg").startsWith("startFacialRecognitionVerify:fail"))
        assertEquals(missing.toString(), 2001, missing.getInt("errCode"))

        val answer = host.call("startFacialRecognitionVerify", """{"name":"Li Lei","idCardNumber":"110101"}""")
        assertEquals(answer.toString(), 4001, answer.getInt("errCode"))
        assertTrue(answer.toString(), answer.getString("errMsg").startsWith("startFacialRecognitionVerify:fail"))
    }
}
