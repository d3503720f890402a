/*
 * Rebuilds the first line of share panel entries from a list of platform names, keeping the order
 * in which they are given.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.callback.i
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.model.b_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2
import com.welsato.module.share.item.SaveLocalShareItem

/**
 * Description: 自定义展示的 TYPES
 */
class PlatformListPanelCallback(
    sharePlatformList: List<String>
) : i.a_2() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Names that a() turns into entries, read in list order on every call.
     */
    private val sharePlatformList: List<String>

    init {
        this.sharePlatformList = sharePlatformList
    }

    /**
     * Only itemLines[0] is rewritten. It is cleared first, so its old entries are dropped even if
     * no name matches. Matching is exact and case-sensitive, and unknown names are skipped. For
     * example, ["qq", "qq", "QQ", "foo"] yields two QQ entries and nothing else. A null or empty
     * itemLines leaves everything as it was.
     */
    override fun a(
        sharePanel: c_2?,
        itemLines: MutableList<MutableList<a_2>>?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(sharePanel, itemLines),
                this,
                quickRedirect,
                false,
                8391
            ).isSupported
        ) {
            return
        }

        if (itemLines != null && itemLines.size > 0) {
            val lineList = itemLines[0]
            lineList.clear()
            for (sharePlatform in sharePlatformList) {
                when (sharePlatform) {
                    "wechat" -> lineList.add(b_2(ShareChannelType.WX))
                    "wechatmoment" -> lineList.add(b_2(ShareChannelType.WX_TIMELINE))
                    "qq" -> lineList.add(b_2(ShareChannelType.QQ))
                    "qqzone" -> lineList.add(b_2(ShareChannelType.QZONE))
                    "copylink" -> lineList.add(b_2(ShareChannelType.COPY_LINK))
                    "savelocal" -> lineList.add(SaveLocalShareItem())
                    "system" -> lineList.add(b_2(ShareChannelType.SYSTEM))
                    else -> {
                    }
                }
            }
        }
    }
}
