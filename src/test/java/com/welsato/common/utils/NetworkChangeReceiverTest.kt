/*
 * The first test sets the shadow connectivity manager to a mobile network and registers a
 * listener. It then switches the active network to wifi and sends the connectivity broadcast; the
 * listener runs once the main looper is idled and must see a change from non-wifi to wifi. The
 * second test clears the active network and drains the snapshot pool before reading, so the state
 * comes from a freshly made snapshot.
 */
package com.welsato.common.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    @Test
    fun aConnectivityBroadcastUpdatesTheStateAndTellsTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        // The state follows the active network, mobile here, before any broadcast.
        assertFalse(NetworkUtils.isWifiNet())

        val changes = mutableListOf<Boolean>()
        NetworkUtils.registerNetworkChangListener { current, old, typeChanged ->
            assertTrue(current.isWifi && !old.isWifi)
            // typeChanged is collected so the test can check that exactly one call came, and with
            // what value.
            changes += typeChanged
        }
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The broadcast makes the receiver reread the active network and compare it with the
        // earlier state.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // One call, with typeChanged true because mobile became wifi.
        assertEquals(listOf(true), changes)
        assertTrue(NetworkUtils.isWifiNet())
    }

    @Test
    fun withNoActiveNetworkTheStateIsNotWifi() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        // take any cleared snapshots that earlier tests left in the pool, so a new one is made
        repeat(8) { NetworkUtils.Network.obtain() }

        assertFalse(NetworkUtils.isWifiNet())
        // With no active network, the snapshot reports itself as not available.
        assertFalse(NetworkUtils.getCurrentNetInfo().isAvailable)
    }
}
