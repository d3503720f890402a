/*
 * Moves a home ViewPager2 to a device's page according to its experiment group.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.api

import androidx.viewpager2.widget.ViewPager2
import com.welsato.parent.module.newhome.contentFragment.main.service.impl.GroupEnum

interface IJumpToPageService {
    // 跳转到对应设备，外层控制显示设备按钮
    // group:需要跳转到分组
    // deviceVisible:是否显示设备页
    // viewPager2: 请求跳转的viewpager
    fun switchToPage(group: GroupEnum, deviceVisible: Boolean, viewPager2: ViewPager2)
}
