package com.welsato.parent.module.basebiz.event.heventpool

import android.os.Looper

/**
 * Description: 事件池
 */
object HEventPool {

    /**
     * There is one dispatcher for the whole process, so listeners added anywhere receive events
     * published anywhere.
     */
    private val impl = HEventDispatcher()

    /**
     * 给定线程发射事件 (ps: 事件是以"队列"的形式执行的，不是真正的异步)
     * @param event   事件对象
     * @param looper  执行线程的Looper
     */
    fun asyncPublish(event: HEvent, looper: Looper) {
        impl.publishOnLooper(event, looper)
    }

    /**
     * 在一个新线程发射事件
     * @param event 事件对象
     */
    fun asyncPublishInNewThread(event: HEvent) {
        impl.publishInNewThread(event)
    }

    /**
     * 在主线程发射事件
     * @param event 事件对象
     */
    fun asyncPublishInMain(event: HEvent) {
        // If the caller is already on the main thread, listeners run synchronously before this
        // returns.
        impl.publishOnMainThread(event)
    }


    /**
     * 新增监听器
     * @param eventName 事件标识
     * @param listener  监听器
     */
    fun addListener(eventName: String, listener: HEventListener): Boolean =
        impl.addListener(eventName, listener)

    /**
     * 移除监听器
     * @param eventName 事件标识
     * @param listener  监听器
     */
    fun removeListener(eventName: String, listener: HEventListener): Boolean =
        impl.removeListener(eventName, listener)

    /**
     * 当前线程发射事件
     * @param event 事件对象
     */
    fun publish(event: HEvent): Boolean {
        // This returns false only when no listener is registered under the event name. Global
        // listeners are still called in that case.
        return impl.dispatch(event)
    }

    /**
     * 给所有的事件都添加一个监听者
     * @param listener 监听器
     */
    fun addAllEventListener(listener: HEventListener) {
        impl.addGlobalListener(listener)
    }

    /**
     * 移除所有事件监听
     * @param listener 监听器
     */
    fun removeAllEventListener(listener: HEventListener) {
        impl.removeGlobalListener(listener)
    }

}
