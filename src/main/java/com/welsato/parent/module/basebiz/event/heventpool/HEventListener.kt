package com.welsato.parent.module.basebiz.event.heventpool

/**
 * Description: 监听器接口
 */
abstract class HEventListener(
    //优先级（顺序执行才有效）
    val priority: Int = 0
) {
    /**
     *  处理事件
     * @param event  事件对象
     * @return       是否消耗（消耗后不再分发给后续监听器）
     */
    abstract fun callback(event: HEvent): Boolean
}
