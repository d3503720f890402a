/*
 * Creates a mini-app context from a schema, builds its Lynx behaviors with 0 as the first argument
 * and checks that the one named image creates no shadow node; first throws if no behavior is named
 * image.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LynxAppBehaviorTest {

    @Test
    fun imageGetsNoTextShadowNode() {
        val app = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt01"), "tt01-lynx-behavior")

        val image = LynxAppBehavior.createBehaviors(0, app).first { it.name == "image" }

        assertNull(image.createShadowNode())
    }
}
