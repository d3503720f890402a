/*
 * Makes sure the first panel row contains a SaveLocalItem, and picks its position by how many
 * entries that row already holds.
 */
package com.welsato.module.share

import com.bytedance.ug.sdk.share.api.a.g
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.bytedance.ug.sdk.share.impl.ui.a.d
import com.welsato.module.share.item.SaveLocalItem

/**
 * 详情分享按钮位置执行在线练习
 */
class OnlinePracticePanelCustomizer : g.a_2() {
    //shareItems :表示个每一行元素， shareItems[0] 也是一个 ArrayList，对应着每个app分享的常用按钮
    override fun a(panel: d?, shareItems: MutableList<MutableList<a_2>>?) {
        // Only the first row is changed, and a null or empty outer list is left as it is.
        if (shareItems?.isNotEmpty() == true) {
            val shareItemList = shareItems[0]
            // With one or two entries SaveLocalItem goes last, becoming second or third. With
            // three or more it is inserted at index 3, so a row of five becomes six with
            // SaveLocalItem fourth.
            if (shareItemList.size == 0) {
                //没有分享渠道，补上微信、朋友圈、QQ和保存到本地
                shareItemList.add(c_2(ShareChannelType.WX))
                shareItemList.add(c_2(ShareChannelType.WX_TIMELINE))
                shareItemList.add(c_2(ShareChannelType.QQ))
                shareItemList.add(SaveLocalItem())
            } else if (shareItemList.size <= 2) {
                //微信分享对象不够，保存到本地放在右边
                shareItemList.add(SaveLocalItem())
            } else {
                //微信分享对象足够，保存到本地放在第四个位置
                shareItemList.add(3, SaveLocalItem())
            }
        }
    }

}
