/*
 * Drives three device links through the deep-link service against a local back end that answers
 * from JSON files written under a temporary folder. Each test points the RPC base URL at that back
 * end through a system property, and tearDown removes it again. Shared state lives in app storage:
 * child records go into BabyCenterPs as one JSON string, login data is cleared before each test,
 * and the scan test installs a sign-in override that tearDown removes. Background calls report
 * back on the main looper, so the tests poll with waitFor, which runs the looper between short
 * sleeps.
 */
package com.welsato.parent.module.devicesetting

import android.app.Activity
import android.os.Looper
import com.bytedance.rpc.RpcServiceFactory
import com.bytedance.sdk.account.e.d_2 as SignInEntry
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.imagepreview.ImagesBrowserActivity
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.devicesetting.activity.DeviceManageActivity
import com.welsato.parent.module.devicesetting.activity.QingBeiAccountActivity
import com.welsato.parent.module.devicesetting.activity.ScanDeviceQRActivity
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.welsato.uikit.assemble.TitleValueLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.LocalBackend
import java.io.File

/**
 * The device links reach the registered device-setting service: "manage_device" opens the
 * device's page (a permission change the server refuses is undone), "qingBeiAccount" a child's
 * linked study account, "scan" opens the device scan
 * for a logged-in parent, where a device's code is authorized, the device's login choice fetched
 * and the flow goes on at the login schema that the server chose.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingServiceTest {
    /**
     * Root of the back end's answers: a file at "<request path>.json" under it is served for that
     * path, and a path with no file gets no answer.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only its own request log
     * and answer files.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Starts each test from empty login storage; only the scan test saves a parent account,
        // and it must not carry into the other tests.
        LoginSp.clear()
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Must be set before any screen makes a call, or the RPC clients would not reach the local
        // back end.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        // Cleared so later test classes do not inherit this test's back end address.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
        // Removes the override the scan test installs; the other tests never set one, so this is
        // harmless for them.
        SignInEntry.set(null)
    }

    /**
     * Polls the condition for up to 30 seconds, running queued main-looper work and then sleeping
     * 20 ms each turn. It does not fail on timeout; the assertions that follow report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theManageLinkOpensTheDeviceAndARefusedPermissionChangeIsUndone() {
        // The link's deviceId=55 is looked up among these stored children, so without them the
        // page would have no device to show.
        BabyCenterPs.childListPs = CHILDREN
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://manage_device?deviceId=55"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DeviceManageActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(DeviceManageActivity::class.java, started).setup().get()
        // "Desk lamp" and "SN123" are the deviceNickName and deviceUniqCode of device 55 in
        // CHILDREN.
        assertEquals("Desk lamp", page.findViewById<TitleValueLayout>(R.id.ll_nickname).getValue().toString())
        assertEquals("SN123", page.findViewById<TitleValueLayout>(R.id.layout_sn).getValue().toString())
        val switch = page.findViewById<SwitchButton>(R.id.sb_allow_student_check)
        // Starts checked because that device's homeworkPermission is true.
        assertTrue(switch.isChecked)

        switch.performClick()
        // The switch is disabled while its change is in flight, and the test waits below for it to
        // come back.
        assertFalse(switch.isEnabled)
        waitFor { switch.isEnabled }
        // The request log is the failure message, so a missed call shows which paths were hit.
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("device") })
        // no answer from the server: the switch is back on and can be used again
        assertTrue(switch.isEnabled)
        assertTrue(switch.isChecked)
    }

    @Test
    fun theQingBeiLinkOpensTheLinkedStudyAccount() {
        BabyCenterPs.childListPs = CHILDREN
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // deviceUserId=8 picks the second child in CHILDREN, the one holding the linked study
        // account.
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://qingBeiAccount?deviceUserId=8"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(QingBeiAccountActivity::class.java.name, started.component!!.className)
        assertEquals(8L, started.getLongExtra("extra_user_id", 0))
        val page = Robolectric.buildActivity(QingBeiAccountActivity::class.java, started).setup().get()
        assertEquals("Qing", page.findViewById<TitleValueLayout>(R.id.layout_account_nickname).getValue().toString())
        // Nickname and masked phone come from that child's qingbeiAccountInfo.
        assertEquals("138****0000", page.findViewById<TitleValueLayout>(R.id.layout_account_phone_number).getValue().toString())
    }

    @Test
    fun theScanLinkOpensTheScanAndABoundDeviceGoesOnAtItsLoginSchema() {
        // Saves a logged-in parent; the scan link opens the scan only for one.
        load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 42L, "session", false)
        val authorized = mutableListOf<String>()
        // Records each token it is given and answers at once with fixed values; the last three are
        // read back from the service's scan fields below.
        SignInEntry.set(object : SignInEntry() {
            override fun a(token: String, callback: com.bytedance.sdk.account.a.b.d_2) {
                authorized += token
                callback.e(com.bytedance.sdk.account.a.d.d_2().apply {
                    c = true
                    k = "csrf-1"
                    p = "{\"device_id\":7000000001,\"sn\":\"SN9\",\"device_type\":\"lamp\"}"
                })
            }
        })
        // Login choice answer: its loginSchema is a photo_browser link, so where the flow goes on
        // shows that the schema was followed.
        File(folder.root, "h_cloud/user/device/login_choice.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"loginSchema\":\"hparents://photo_browser?urls=[\\\"https://img.test/a.png\\\"]\"}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With skip_guide=true the link goes straight to the scan screen.
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://scan?skip_guide=true"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ScanDeviceQRActivity::class.java.name, started.component!!.className)

        val scan = Robolectric.buildActivity(ScanDeviceQRActivity::class.java, started).setup().get()
        // The QR text carries token=tok-1, which must reach the sign-in override.
        CameraHolder.deliver("https://z.scan.example/qr?token=tok-1")
        waitFor { scan.isFinishing }

        // Exactly one authorization: a repeated or missing one fails here.
        assertEquals(listOf("tok-1"), authorized)
        val service = load(DeviceSettingService::class.java)
        assertEquals("tok-1", service.scanToken)
        assertEquals("lamp", service.scanDeviceType)
        assertEquals("csrf-1", service.scanCsrfToken)
        assertTrue(scan.isFinishing)
        // The scan screen goes on at the stored schema, which is the photo_browser link, and so
        // starts the image browser.
        assertEquals(ImagesBrowserActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
    }

    /**
     * Child 7 owns device 55 and child 8 owns account link 3; the links above select them by these
     * ids.
     */
    private companion object {
        // two children as the app keeps them: one with a desk lamp, one with a linked study account
        const val CHILDREN = "[{\"userInfo\":{\"userId\":7},\"relatedUserInfos\":[],\"deviceInfos\":" +
            "[{\"deviceId\":55,\"deviceUniqCode\":\"SN123\",\"deviceNickName\":\"Desk lamp\",\"homeworkPermission\":true}]}," +
            "{\"userInfo\":{\"userId\":8},\"relatedUserInfos\":[],\"qingbeiAccountInfo\":{\"accountLinkId\":3,\"nickName\":\"Qing\",\"maskedPhoneNumber\":\"138****0000\"}}]"
    }
}
