/*
 * Works cross-process bridges inside one Robolectric process. A real service is built, and the
 * shadow application is told to return its binder for any bindService to that component, so
 * binding connects in-process. A binding completes only once the main looper is idled, which is
 * why reads taken before the idle still show the unconnected state.
 */
package com.welsato.common.process.tools

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import com.bytedance.hproperties.HPropertiesMainService
import com.bytedance.hproperties.PropertyStoreRouter
import com.bytedance.hproperties.RemotePropertyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProcessBridgeTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun toolsServiceAnswersAndCallsBackThroughTheBridge() {
        val service = Robolectric.buildService(HToolsService::class.java).create().get()
        // onBind(null) yields the binder that the shadow hands to bindService for this component.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HToolsService::class.java), service.onBind(null))
        // Null before binding: the provider has no connection to ask.
        assertNull(HToolsServiceProxy.PendingCountProvider.invoke())

        HToolsServiceProxy.instance.bindTo(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Once connected, the provider returns the service side's pid; both sides share this
        // process, so it equals myPid.
        assertEquals(Process.myPid(), HToolsServiceProxy.PendingCountProvider.invoke())

        // the tools side reports through the callback that the proxy registered on connect
        service.callback.reportRepoUsage("kk", "main")
        service.callback.reportRepoUsage("kk", "push")
        // Reports for the same repo from two process names, main and push, lead to a log line
        // whose message starts with the multi-process key.
        assertTrue(ShadowLog.getLogsForTag("ApmAgent").any { it.msg.startsWith("app_kk_multi_process") })
    }

    @Test
    fun toolsServiceCountsItsRegisteredCallbacks() {
        // A binder built directly, with no service or binding involved.
        val binder = HToolsServiceBinder(HToolsCallbackBridge())
        binder.registerCallback(ToolsCallbackBinder())
        assertEquals(1, binder.getCallbackCount())
    }

    @Test
    fun anotherProcessReadsAndWritesTheMainProcessProperties() {
        val service = Robolectric.buildService(HPropertiesMainService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HPropertiesMainService::class.java), service.onBind(null))
        val remote = PropertyStoreRouter.StoreSelector.primary() as RemotePropertyStore
        // not connected yet: the default comes back and the write is dropped
        remote.put(1, "dropped")
        assertEquals("", remote.getString(1))

        remote.bindTo(app)
        shadowOf(Looper.getMainLooper()).idle()
        remote.put(1, "boe")
        remote.put(3, true)
        assertEquals("boe", remote.getString(1))
        assertEquals(true, remote.getBoolean(3))
        // Key 1's value, written through the remote store, is what getPrimaryValue returns.
        assertEquals("boe", ProcessProperties.getPrimaryValue())
    }
}
