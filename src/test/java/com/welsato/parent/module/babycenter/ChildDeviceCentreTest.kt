package com.welsato.parent.module.babycenter

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.AccountServices
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.babycenter.activity.BabyInfoListActivity
import com.welsato.parent.module.babycenter.activity.BindingSucsSplashActivity
import com.welsato.parent.module.babycenter.api.BabyCenterService
import com.welsato.parent.module.babycenter.api.DeviceSettingService
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.pad.view.AuthorizePadLoginActivity
import com.welsato.parent.module.babycenter.serviceimpl.UrgentServiceImpl
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.widget.SelectAbleColumnLayout
import com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity
import com.welsato.parent.module.devicesetting.activity.DeviceListActivity
import com.welsato.parent.module.devicesetting.activity.DeviceManageActivity
import com.welsato.parent.module.devicesetting.activity.ScanDeviceQRActivity
import com.welsato.parent.module.devicesetting.activity.VideoContactListActivity
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.withProtoDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The child and device centre: the bind-success splash invites another parent through the
 * child centre's device-page service, which also opens a device's management, and the urgent
 * phones are served by the child centre's own service; the video-call
 * contacts and the device list show the devices of the account's children; adding one scans.
 * The baby list keeps the top baby first and pins another; the pad login asks for the agreements
 * and confirms through the account's QR-code login; the creator's invite sends a number once.
 */
@RunWith(RobolectricTestRunner::class)
class ChildDeviceCentreTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun splashServicesAndContacts() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindingSucsSplashActivity.start(host, ScanInfo(deviceUniqueCode = "SN9"), true)
        val splash = Robolectric.buildActivity(BindingSucsSplashActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        splash.findViewById<View>(R.id.btn_invite).performClick()
        val invite = shadowOf(splash).nextStartedActivity
        assertEquals("com.welsato.parent.module.devicesetting.activity.BindSuccessActivity", invite.component!!.className)
        assertTrue(invite.getBooleanExtra("extra_is_baby_creator", false))

        val lamp = Model_User.UserDevice().apply { deviceNickName = "Desk lamp" }
        load(DeviceSettingService::class.java).openDeviceManagerForResult(host, lamp, true, 5, false)
        assertEquals(DeviceManageActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(ClaymoreServiceLoader.loadFirst(BabyCenterService::class.java) is UrgentServiceImpl)

        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 7L }
            deviceInfos = listOf(lamp, Model_User.UserDevice().apply { deviceNickName = "Pad" })
        }))
        val contacts = Robolectric.buildActivity(VideoContactListActivity::class.java,
            Intent(host, VideoContactListActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = contacts.findViewById<RecyclerView>(R.id.to)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Desk lamp", list.getChildAt(0).findViewById<TextView>(R.id.tv_device_name).text.toString())

        // the device list: the same devices, and the add entry opens the scan
        val devices = Robolectric.buildActivity(DeviceListActivity::class.java,
            Intent(host, DeviceListActivity::class.java)).setup().get()
        assertEquals(2, devices.findViewById<RecyclerView>(R.id.to).adapter!!.itemCount)
        devices.findViewById<View>(R.id.z3).performClick()
        assertEquals(ScanDeviceQRActivity::class.java.name, shadowOf(devices).nextStartedActivity.component!!.className)
    }

    @Test
    fun babyListKeepsTheTopBabyFirstAndPins() {
        fun baby(id: Long, name: String, devices: List<Model_User.UserDevice>) = PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = id; nickName = name }
            deviceInfos = devices
            relatedUserInfos = emptyList()
        }
        children(listOf(
            baby(7L, "Mia", emptyList()),
            baby(8L, "Leo", listOf(Model_User.UserDevice().apply { deviceNickName = "Desk lamp" })),
            baby(9L, "Ada", listOf(Model_User.UserDevice().apply { deviceNickName = "Pad" }))
        ))
        BabyCenterPs.topUserId = "8"
        val list = Robolectric.buildActivity(BabyInfoListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BabyInfoListActivity::class.java)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        fun names(): List<String> {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 8000)
            return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        }
        assertEquals(listOf("Leo", "Mia", "Ada"), names())
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.tv_top_status).visibility)

        // a baby with no device can't be pinned; one with a device becomes the top baby
        rows.getChildAt(1).findViewById<SwitchButton>(R.id.cb_top).performClick()
        assertEquals(listOf(list.getString(R.string.babycenter_cant_make_top_tip)), texts(ShadowToast.getLatestToast().view))
        rows.getChildAt(2).findViewById<SwitchButton>(R.id.cb_top).performClick()
        assertEquals("9", BabyCenterPs.topUserId)
        assertEquals(listOf("Ada", "Mia", "Leo"), names())
    }

    @Test
    fun padLoginNeedsTheAgreementsAndReportsAFailedLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizePadLoginActivity::class.java)
            .putExtra("extra_scan_info", ScanInfo(appId = "4495", token = "tk", csrfToken = "cs", deviceId = "pad1"))
        val page = Robolectric.buildActivity(AuthorizePadLoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val agreements = page.findViewById<TextView>(R.id.tv_agreement_policy)
        assertTrue(agreements.text.contains("《用户协议》"))

        // confirmed unchecked: the checkbox shakes (the shake is over once the looper has run its
        // frames) and nothing is sent
        page.findViewById<View>(R.id.button_authorize).performClick()
        assertNotNull(page.findViewById<View>(R.id.checkbox_container).animation)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)

        // accepted and confirmed: the sign-in stand-in refuses the login, so the page tells so and closes
        page.findViewById<View>(R.id.checkbox_agreement).performClick()
        page.findViewById<View>(R.id.button_authorize).performClick()
        backend.waitUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertEquals(listOf(page.getString(R.string.babycenter_authorize_pad_login_toast)), texts(ShadowToast.getLatestToast().view))
    }

    @Test
    fun creatorInvitesAParentOncePerNumber() {
        backend.answer("h_cloud/client/device/invite/send", """{"result":1,"mobileId":5}""")
        children(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 7L }
            relatedUserInfos = listOf(PB_Auth.RelatedUserInfo().apply { relationName = 1 })
            deviceInfos = listOf(Model_User.UserDevice())
        }))
        load(IEHAccountService::class.java).setSelectedChild("7", "", "")
        val page = Robolectric.buildActivity(BindSuccessByCreateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BindSuccessByCreateActivity::class.java)).setup().get()
        // mom (the first) is taken: dad, the second, is chosen
        assertEquals(1, page.findViewById<SelectAbleColumnLayout>(R.id.a38).selectedItem)
        val phone = page.findViewById<EditText>(R.id.ig)
        val invite = page.findViewById<View>(R.id.da)

        phone.setText("23512345678")
        invite.performClick()
        assertEquals(listOf(page.getString(R.string.ln)), texts(ShadowToast.getLatestToast().view))

        phone.setText("13512345678")
        laterTap(invite)
        invite.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(page.getString(R.string.li)), nextToast(page.getString(R.string.li)))

        // the same number again: refused here, with no second request
        laterTap(invite)
        invite.performClick()
        assertEquals(listOf(page.getString(R.string.lo)), nextToast(page.getString(R.string.lo)))
        assertEquals(1, backend.requests().count { it.startsWith("POST /h_cloud/client/device/invite/send") })
    }

    /** The account's children, as the account keeps them, each as a parsed answer carries it. */
    private fun children(list: List<PB_Auth.DeviceUserInfo>) =
        AccountServices.getChildService().setStudentManageInfo(StudentManageInfo(list.map { withProtoDefaults(it) }))

    /** A tap past the button's debounces (its own and the screen's): the view forgets its last tap. */
    private fun laterTap(button: View) {
        button.setTag(R.id.mq, null)
        button.setTag(R.id.last_click_time, null)
    }

    /** The toast with the given text once it shows: toasts show one after another, on the looper's clock. */
    private fun nextToast(text: String): List<String> {
        backend.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(ShadowToast.getLatestToast()?.view) == listOf(text)
        }
        return texts(ShadowToast.getLatestToast().view)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
