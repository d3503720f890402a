/*
 * Lists share destinations, each built with an integer code from 0 to 12 that matches its
 * declaration order.
 */
package com.welsato.parent.module.flutter.channel.handler

enum class EHShareActivityType(value: Int) {
    Custom(0),
    Wechat(1),
    WechatMoment(2),
    WechatMiniProgram(3),
    QQ(4),
    QQZone(5),
    Weibo(6),
    CopyLink(7),
    DownloadImage(8),
    EHPrintActivityTypeToMail(9),
    EHPrintActivityTypeDirectly(10),
    System(11),
    Jubao(12);
}
