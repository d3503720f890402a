package com.bytedance.bdp.cpapi.impl.minigame.handler.social

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * createInvitePanel as a game's script calls it, through the game fetcher and the game's
 * InvitePanelService: a room is needed, and this host has no video community to invite from.
 */
@RunWith(RobolectricTestRunner::class)
class InvitePanelApiHandlerTest {

    @Test
    fun invitePanelNeedsARoomAndIsNotSupportedHere() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt58"), "tt58-invite-launch"))
        val noRoom = host.errMsg("createInvitePanel", """{"roomId":""}""")
        assertTrue(noRoom, noRoom.startsWith("createInvitePanel:fail") && noRoom.contains("roomId"))
        assertEquals("createInvitePanel:fail feature is not supported in app", host.errMsg("createInvitePanel", """{"roomId":"r1"}"""))
        assertTrue(host.events.isEmpty())
    }
}
