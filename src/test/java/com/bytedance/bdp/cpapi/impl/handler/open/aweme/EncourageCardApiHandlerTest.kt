package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * showEncourageCard as the script calls it: it needs the app's screen, and on it the app's
 * AwemeService answers that this host has no incentive card.
 */
@RunWith(RobolectricTestRunner::class)
class EncourageCardApiHandlerTest {

    @Test
    fun encourageCardNeedsAScreenAndIsNotSupportedHere() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt54"), "tt54-aweme-launch")
        val host = RecordingScriptHost(context)
        assertEquals("showEncourageCard:fail activity is null", host.errMsg("showEncourageCard"))

        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("showEncourageCard:fail feature is not supported in app", host.errMsg("showEncourageCard"))
    }
}
