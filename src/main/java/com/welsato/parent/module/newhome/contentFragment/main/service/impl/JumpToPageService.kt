/*
 * Decides how to show the home page that was asked for. When the device page is visible and the
 * device is a lamp, the group chooses between publishing a tab-style event and moving the pager to
 * page 1. In every other case the pager goes to page 0 and the event carries deviceVisible as its
 * is_device_page value.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.impl

import androidx.viewpager2.widget.ViewPager2
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IDeviceJudgeService
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IJumpToPageService

@ClaymoreImpl
class JumpToPageService : IJumpToPageService {
    override fun switchToPage(group: GroupEnum, deviceVisible: Boolean, viewPager2: ViewPager2) {
        val deviceJudgeService =
            load(IDeviceJudgeService::class.java)
        if (deviceVisible && deviceJudgeService.isLamp()) {
            switchToLampPage(group, viewPager2)
        } else {
            switchToNoLampPage(deviceVisible, viewPager2)
        }
    }

    private fun switchToLampPage(group: GroupEnum, viewPager2: ViewPager2) {
        when (group) {
            // The control group leaves the pager where it is and only publishes is_device_page
            // true, leaving the screen change to the event's listeners.
            GroupEnum.CONTROL_GROUP -> {
                HEventPool.publish(
                    HEvent(
                        UPDATE_HOME_TAB_STYLE,
                        mutableMapOf(Pair(IS_DEVICE_PAGE, true))
                    )
                )
            }
            GroupEnum.EXPERIMENTAL_GROUP -> {
                // Page 1 is where DeviceHomeFragmentStateAdapter places the lamp fragment; false
                // jumps there without a smooth scroll.
                viewPager2.setCurrentItem(1, false)
            }
        }
    }

    private fun switchToNoLampPage(deviceVisible: Boolean, viewPager2: ViewPager2) {
        // The pager is reset to page 0 before the event, so listeners see the pager already on
        // that page.
        viewPager2.setCurrentItem(0, false)
        HEventPool.publish(
            HEvent(
                UPDATE_HOME_TAB_STYLE,
                mutableMapOf(Pair(IS_DEVICE_PAGE, deviceVisible))
            )
        )
    }

    companion object {
        private const val UPDATE_HOME_TAB_STYLE = "update_home_tab_style"
        private const val IS_DEVICE_PAGE = "is_device_page"
    }
}
