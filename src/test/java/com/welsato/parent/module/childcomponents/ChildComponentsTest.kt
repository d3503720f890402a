/*
 * Drives the child selector end to end on Robolectric. Each test stores one child with its devices
 * in the student account service, opens the selector through the loaded child-components API, and
 * finds the sheet fragment by its tag. The child is stored before the selector opens, so the
 * sheet's rows are built from it. The first test reads the adapter's rows, calls the row listener
 * directly, and reads the resulting selection back from the account service. The second test only
 * checks that the list gets a real width once the sheet is laid out.
 */
package com.welsato.parent.module.childcomponents

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.AccountServices
import com.welsato.parent.module.account.child.local.StudentAccountService
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.childcomponents.api.IChildComponentsApi
import com.welsato.parent.module.childcomponents.childselector.view.ChildSelectorPopupFragment
import com.welsato.parent.withProtoDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The child-components service opens the child selector sheet, which lists each child's devices;
 * a picked row becomes the selected child and device, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class ChildComponentsTest {

    @Test
    fun theSelectorListsTheChildrensDevicesAndSelectsThePickedOne() {
        // One child, id 31, with two devices in the order Lamp then Pad; the row order asserted
        // below follows this list order.
        val child = withProtoDefaults(PB_Auth.DeviceUserInfo()).apply {
            userInfo = withProtoDefaults(Model_User.UserInfo()).apply { userId = 31L; nickName = "Mia" }
            deviceInfos = listOf(
                withProtoDefaults(Model_User.UserDevice()).apply { deviceNickName = "Lamp"; deviceType = "lamp"; modelType = "L1" },
                withProtoDefaults(Model_User.UserDevice()).apply { deviceNickName = "Pad"; deviceType = "pad"; modelType = "P2" }
            )
        }
        (AccountServices.getChildService() as StudentAccountService).setStudentManageInfo(StudentManageInfo(listOf(child)))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        load(IChildComponentsApi::class.java).openChildSelector(host)
        // Fragment transactions are committed asynchronously, so the main looper is idled before
        // the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("ChildSelectorPopupFragment") as ChildSelectorPopupFragment
        val rows = sheet.mChildAdapter!!
        // There is one row per device, named from deviceNickName, in the order the devices were
        // given.
        assertEquals(listOf("Lamp", "Pad"), rows.data.map { it.deviceName })

        // The listener is called directly with a fresh View, so the row is picked by position
        // alone; position 1 is Pad.
        rows.getOnItemChildClickListener()!!.onItemChildClick(rows, View(host), 1)
        shadowOf(Looper.getMainLooper()).idle()
        val account = load(IEHAccountService::class.java)
        // The selected id is read back as a string, so userId 31L comes back as "31"; the device
        // type and model come from the Pad entry.
        assertEquals("31", account.getSelectedChildUserId())
        assertEquals("pad", account.getSelectedDeviceType())
        assertEquals("P2", account.getSelectedModelType())
        // Choosing a row also removes the sheet fragment from its activity.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSelectorListIsLaidOutAcrossTheSheet() {
        val child = withProtoDefaults(PB_Auth.DeviceUserInfo()).apply {
            userInfo = withProtoDefaults(Model_User.UserInfo()).apply { userId = 31L; nickName = "Mia" }
            deviceInfos = listOf(withProtoDefaults(Model_User.UserDevice()).apply { deviceNickName = "Lamp"; deviceType = "lamp" })
        }
        (AccountServices.getChildService() as StudentAccountService).setStudentManageInfo(StudentManageInfo(listOf(child)))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        load(IChildComponentsApi::class.java).openChildSelector(host)
        // The looper is idled so the sheet is added and laid out before the list's width is read;
        // a width of zero would fail the check below.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("ChildSelectorPopupFragment") as ChildSelectorPopupFragment
        // only the list's height is capped; its width is the sheet's
        assertTrue(sheet.requireView().findViewById<View>(R.id.rcv_child_list).width > 0)
    }
}
