package com.welsato.parent.module.babycenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.babycenter.activity.BindingSucsSplashActivity
import com.welsato.parent.module.babycenter.api.BabyCenterService
import com.welsato.parent.module.babycenter.api.DeviceSettingService
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.serviceimpl.UrgentServiceImpl
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.activity.DeviceListActivity
import com.welsato.parent.module.devicesetting.activity.DeviceManageActivity
import com.welsato.parent.module.devicesetting.activity.ScanDeviceQRActivity
import com.welsato.parent.module.devicesetting.activity.VideoContactListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The child and device centre: the bind-success splash invites another parent through the
 * child centre's device-page service, which also opens a device's management, and the urgent
 * phones are served by the child centre's own service; the video-call
 * contacts and the device list show the devices of the account's children; adding one scans.
 */
@RunWith(RobolectricTestRunner::class)
class ChildDeviceCentreTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        NCAppContext.init(app)
        HSharedPreferences.init(app)
        HToast.init(app)
    }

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
}
