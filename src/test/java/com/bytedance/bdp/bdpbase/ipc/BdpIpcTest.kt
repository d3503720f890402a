/*
 * Robolectric tests of calls made through BdpIpcService's main IPC connection, where create
 * returns a proxy for an interface. One test registers CallHostEventImpl in the holder and sees
 * its event reach EventLogger. The other calls an interface for which nothing was registered.
 * EventLogger's sink is replaced inside a test and cleared after every test.
 */
package com.bytedance.bdp.bdpbase.ipc

import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppStatusListenerIpc
import com.bytedance.bdp.appbase.base.event.CallHostEventImpl
import com.bytedance.bdp.appbase.base.event.ICallHostEvent
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A mini-app's calls to the host's main process, through the main IPC connection. */
@RunWith(RobolectricTestRunner::class)
class BdpIpcTest {
    /**
     * Fetched from BdpManager's service registry once per test instance.
     */
    private val ipcService = BdpManager.getInst().getService(BdpIpcService::class.java)

    @After
    fun tearDown() {
        // Clears the recording sink; this runs after every test, including the one that never set
        // a sink.
        EventLogger.init(null)
    }

    @Test
    fun aMiniAppEventReachesTheHostsEventLog() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        // The registration comes before the proxy call so that the call has an implementation to
        // reach.
        ipcService.registerToHolder(listOf(CallHostEventImpl()))

        // The params go as a JSON string and reach the logger parsed, as a JSONObject whose mp_id
        // is tt01.
        ipcService.mainBdpIPC.create(ICallHostEvent::class.java).sendEventV3("mp_enter", "{\"mp_id\":\"tt01\"}")

        // single() also fails if the call logged no event or more than one.
        assertEquals("mp_enter", events.single().first)
        assertEquals("tt01", events.single().second.getString("mp_id"))
    }

    @Test
    fun aCallWithNoServedObjectGivesTheDefault() {
        val listener = ipcService.mainBdpIPC.create(MiniAppStatusListenerIpc::class.java)
        // No MiniAppStatusListenerIpc implementation was registered in this test, and the proxied
        // call answers false rather than throwing.
        assertFalse(listener.onAppFallback("tt01", "sslocal://microapp?app_id=tt02"))
    }
}
