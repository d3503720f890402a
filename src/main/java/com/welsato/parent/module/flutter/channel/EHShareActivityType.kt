package com.welsato.parent.module.flutter.channel

import com.meituan.robust.ChangeQuickRedirect

/**
 * Each constant's number equals its position in the list, so inserting or reordering entries
 * breaks that match.
 */
enum class EHShareActivityType(value: Int) {

    /**
     * The constructor number is not stored as a property, so it cannot be read back from a
     * constant.
     */
    Custom(0), // 自定义样式
    Wechat(1), // 微信
    WechatMoment(2), // 微信朋友圈
    WechatMiniProgram(3), // 微信小程序
    QQ(4), // QQ好友
    QQZone(5), // QQ空间
    Weibo(6), // 微博
    CopyLink(7), // 复制链接
    DownloadImage(8), // 保存图片
    EHPrintActivityTypeToMail(9),// Mail
    EHPrintActivityTypeDirectly(10),// print
    System(11), // 系统分享
    Jubao(12);


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
