package com.welsato.parent.module.basebiz.event.heventpool

/**
 * Description: 事件
 */
open class HEvent(
    // 事件标识
    val name: String,
    // 事件携带的信息
    val obj: Any?,
    // 是否顺序分发
    var isOrder: Boolean = false,
    var fromFlutter: Boolean = false
)
