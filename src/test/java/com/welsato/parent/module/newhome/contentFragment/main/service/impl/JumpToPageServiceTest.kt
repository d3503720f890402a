/*
 * Drives the jump-to-page service on a real two-page ViewPager2 inside a Robolectric activity. Its
 * inputs are the saved child list, the account service's selected child and the group passed on
 * each call. The listener records the is_device_page value of every update_home_tab_style event,
 * so the test can count the restyles each switch causes. Child 7 with both groups leaves the pager
 * on page 1 with one restyle, and child 8 then sends it to page 0 with a second one. The listener
 * is removed before the final idle, so only events delivered during the switch calls are counted.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.impl

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IJumpToPageService
import com.welsato.parent.module.newhome.contentFragment.main.widget.EmptyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's device page switch: with the selected child's lamp shown, the experiment group goes
 * to the lamp page and the control group only restyles the tab; another device goes back to the
 * first page, here the lamp home's empty page.
 */
@RunWith(RobolectricTestRunner::class)
class JumpToPageServiceTest {

    @Test
    fun aLampGoesToItsPageAndAWatchBackToTheFirst() {
        val app = RuntimeEnvironment.getApplication()
        // Builds one saved child with a single device whose model type is "model" followed by the
        // app id. For example, child(7, 1797) gives user 7 with model type "model1797" and appId
        // 1797.
        fun child(id: Long, appId: Int) = PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = id }
            deviceInfos = listOf(Model_User.UserDevice().apply { modelType = "model$appId"; this.appId = appId })
        }
        // the children that an earlier start kept: one with a lamp, one with a watch
        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(child(7, 1797), child(8, 4907)))
        val account = load(IEHAccountService::class.java)
        val styles = mutableListOf<Any?>()
        val listener = object : HEventListener() {
            override fun callback(event: HEvent): Boolean {
                // Records the map's is_device_page entry, or null if the key is missing, so the
                // assertions compare the exact sequence of values.
                styles.add((event.obj as Map<*, *>)["is_device_page"])
                return false
            }
        }
        HEventPool.addListener("update_home_tab_style", listener)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity).apply {
            adapter = object : FragmentStateAdapter(activity) {
                // Two positions, both EmptyFragment, so currentItem can only be 0 or 1, and the
                // last check can find a laid-out EmptyFragment.
                override fun getItemCount() = 2
                override fun createFragment(position: Int) = EmptyFragment()
            }
        }
        activity.setContentView(pager)
        // Idling lets the pager attach and create its first page before the service moves it.
        shadowOf(Looper.getMainLooper()).idle()
        val service = load(IJumpToPageService::class.java)

        // The id is passed as a string and has to match a userId in the saved list; the other two
        // arguments are left empty.
        account.setSelectedChild("7", "", "")
        service.switchToPage(GroupEnum.EXPERIMENTAL_GROUP, true, pager)
        assertEquals(1, pager.currentItem)
        // With the same child in the control group the page stays at 1, and the style list after
        // both calls holds a single true.
        service.switchToPage(GroupEnum.CONTROL_GROUP, true, pager)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf<Any?>(true), styles)

        account.setSelectedChild("8", "", "")
        service.switchToPage(GroupEnum.EXPERIMENTAL_GROUP, true, pager)
        HEventPool.removeListener("update_home_tab_style", listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertEquals(listOf<Any?>(true, true), styles)
        // Checks that an EmptyFragment has a view after the jump back, that is, the page-0
        // fragment was actually created and attached.
        assertTrue(activity.supportFragmentManager.fragments.any { it is EmptyFragment && it.view != null })
    }
}
