/*
 * Rebuilds the first panel row from the sharePlatformList strings, in their given order, and drops
 * whatever entries that row held before.
 */
package com.welsato.module.share

import com.bytedance.ug.sdk.share.api.a.g
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.bytedance.ug.sdk.share.impl.ui.a.d
import com.welsato.module.share.item.SaveLocalItem

/**
 * 按照传入的分享渠道顺序和渠道枚举分享
 */
class PlatformListCustomizer(private val sharePlatformList: List<String>) : g.a_2() {
    //shareItems :表示个每一行元素， shareItems[0] 也是一个 ArrayList，对应着每个app分享的常用按钮
    override fun a(panel: d?, shareItems: MutableList<MutableList<a_2>>?) {
        // A null or empty outer list is left alone, and rows after the first are never touched.
        if (shareItems?.isNotEmpty() == true) {
            val shareItemList = shareItems[0]
            // Clearing first means the row holds only the listed channels, so an empty
            // sharePlatformList leaves the first row empty.
            shareItemList.clear()
            // Matching is exact and case-sensitive, and unknown strings are skipped. Duplicates
            // are added again, so ["qq", "foo", "qq"] yields two QQ entries.
            for (platform in sharePlatformList) {
                when (platform) {
                    "wechat" -> shareItemList.add(c_2(ShareChannelType.WX))
                    "wechatmoment" -> shareItemList.add(c_2(ShareChannelType.WX_TIMELINE))
                    "qq" -> shareItemList.add(c_2(ShareChannelType.QQ))
                    "qqzone" -> shareItemList.add(c_2(ShareChannelType.QZONE))
                    "copylink" -> shareItemList.add(c_2(ShareChannelType.COPY_LINK))
                    "system" -> shareItemList.add(c_2(ShareChannelType.SYSTEM))
                    "savelocal"-> shareItemList.add(SaveLocalItem())
                }
            }
        }
    }

}
