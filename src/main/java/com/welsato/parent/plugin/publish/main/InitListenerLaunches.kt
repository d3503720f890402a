/*
 * Starts publish-event collection and effect collection in separate coroutines of the receiver
 * scope, so neither waits for the other.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 初始化页面事件监听相关的扩展方法调用 */
fun CoroutineScope.initListenerLaunches(activity: PublishActivity) {
    launch {
        collectPublishEvents(activity)
    }
    launch {
        // EventCollector, built for this activity, receives each effect.
        PublishActivity.peekPublishViewModel(activity).effect.collect(EventCollector(activity))
    }
}
