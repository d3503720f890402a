/*
 * Runs a local HTTP backend that answers the subscription update from a file, and routes the
 * network requester's host url to it. Robolectric's connectivity shadow switches internet on or
 * off. The screen is driven through its lifecycle, and a polling helper runs the main looper while
 * it waits. One test toggles the main switch offline and then online and checks the single request
 * sent on stop. The other reaches the screen from the app's permission settings.
 */
package com.tt.miniapp.subscribe

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.permission.PermissionSettingActivity
import com.tt.miniapp.view.AppbrandSwitch
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.LocalBackend
import java.io.File

/**
 * The subscription settings screen of a running mini-app: it shows the app's main switch from its
 * subscription cache; with no network a toggle is refused, otherwise the change is sent in one
 * update when the screen stops, and the server's answer is what the cache keeps.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSettingsActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The url is set after start() because the backend's address is only known once it runs.
        // It is cleared in the teardown before the backend stops.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Replaces the active network's capabilities. With on false they lack NET_CAPABILITY_INTERNET,
     * which is how the screen sees no network.
     */
    private fun setInternet(on: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) Shadow.extract<ShadowNetworkCapabilities>(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Idles the main looper on every pass, so work posted back from background threads gets to
     * run. After 30 seconds it fails, listing the backend's requests.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun turningTheMainSwitchOffIsSentWhenTheScreenStops() {
        // The reply sets main_switch to false with no switches. The backend serves the POST to
        // .../update from update.json.
        File(folder.root, "api/apps/subscribe_notification/user/v2").mkdirs()
        File(folder.root, "api/apps/subscribe_notification/user/v2/update.json")
            .writeText("""{"err_no":0,"data":{"main_switch":false,"switches":[]}}""")
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt07"), "subscribe-launch")
        val service = context.getService(SubscribeMsgService::class.java)

        // The activity finds the launch's context by this extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionSettingsActivity::class.java)
            .putExtra("key.app.context.unique.id", context.uniqueId)
        val controller = Robolectric.buildActivity(SubscriptionSettingsActivity::class.java, intent).setup()
        val screen = controller.get()
        val mainSwitch = screen.findViewById<AppbrandSwitch>(R.id.microapp_m_subscription_main_switch)
        // the stored switches are read off the main thread and then shown on it
        waitFor { screen.mainSwitchOn && mainSwitch.isChecked }
        assertTrue(mainSwitch.isChecked)
        // The list stays hidden because the cache holds no switches.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.microapp_m_rv_subscriptions).visibility)

        setInternet(false)
        // Offline the click is refused, so the switch stays on.
        mainSwitch.performClick()
        assertTrue(mainSwitch.isChecked)

        setInternet(true)
        // Online the switch flips at once locally, but nothing is sent yet.
        mainSwitch.performClick()
        assertFalse(mainSwitch.isChecked)
        // Stopping the screen sends the update. The wait ends once the service's local switch is
        // off, which follows the server's answer.
        controller.pause().stop()
        waitFor { !service.isLocalMainSwitchOn() }
        // single() fails unless exactly one request was sent, so the offline click sent nothing.
        val update = backend.requests().single()
        assertTrue(update, update.startsWith("POST /api/apps/subscribe_notification/user/v2/update"))
        assertTrue(update, update.contains("\"main_switch\":false"))
    }

    @Test
    fun theAppsSettingsOpenItsSubscriptionScreen() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt08"), "subscribe-entry")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(PermissionSettingActivity::class.java,
            PermissionSettingActivity.newIntent(context, activity)).setup().get()
        val list = settings.findViewById<LinearLayout>(R.id.microapp_m_permission_list)
        // The subscription entry is the last row of the permission list.
        list.getChildAt(list.childCount - 1).performClick()

        val screen = Robolectric.buildActivity(SubscriptionSettingsActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()
        assertFalse(screen.isFinishing)
        // Being the same instance shows the screen resolved the launch's own context.
        assertSame(context.getService(SubscribeMsgService::class.java), screen.subscribeService)
        waitFor { screen.mainSwitchOn }
    }
}
