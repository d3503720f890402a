/*
 * Routes HEvent objects to listeners registered under the event's name and to global listeners
 * that see every event. The publish methods only choose the thread (a given Looper's queue, the
 * main thread, or a pooled thread), and each of them ends in dispatch, which also runs directly on
 * the caller's thread. Global listeners are called first, and their return values are ignored.
 * Then a snapshot of the name's list is called in registration order, or by descending priority
 * when event.isOrder is set, until one listener returns true. The name-to-list map is guarded by
 * synchronizing on listenersByName, and a name's entry is dropped when its last listener is
 * removed.
 */
package com.welsato.parent.module.basebiz.event.heventpool

import android.os.Handler
import android.os.Looper
import com.welsato.common.base.log.HLogger
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * Description: 事件分发器
 */
class HEventDispatcher {
    /**
     * Eight worker threads, so events published together through publishInNewThread may dispatch
     * concurrently and in any order.
     */
    private val executor = Executors.newFixedThreadPool(8)
    /**
     * Created on the first publishOnMainThread call made off the main thread, then reused.
     */
    private var mainHandler: Handler? = null
    // <事件名，监听列表>
    private val listenersByName = HashMap<String, LinkedList<HEventListener>>()
    // 全局监听者
    private val globalListeners: LinkedList<HEventListener> = LinkedList()

    /**
     * 给定线程发射事件 (ps: 事件是以"队列"的形式执行的，不是真正的异步)
     * @param event   事件对象
     * @param looper  执行线程的Looper
     */
    fun publishOnLooper(event: HEvent, looper: Looper) {
        // post appends to the looper's queue, so dispatch runs later on that thread, after
        // messages already queued there.
        val handler = Handler(looper)
        handler.post(object : Runnable {
            override fun run() {
                dispatch(event)
            }
        })
    }

    /**
     * 在一个新线程发射事件
     * @param event 事件对象
     */
    fun publishInNewThread(event: HEvent) {
        executor.execute(object : Runnable {
            override fun run() {
                dispatch(event)
            }
        })
    }

    /**
     * 在主线程发射事件
     * @param event 事件对象
     */
    fun publishOnMainThread(event: HEvent) {
        // On the main thread the event is dispatched synchronously, before this method returns.
        if (Looper.myLooper() === Looper.getMainLooper()) {
            // Already in the main thread, dispatch as normal
            dispatch(event)
        } else {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            mainHandler!!.post(object : Runnable {
                override fun run() {
                    dispatch(event)
                }
            })
        }
    }

    /**
     * 新增监听器
     * @param eventName 事件标识
     * @param listener  监听器
     */
    fun addListener(eventName: String, listener: HEventListener): Boolean {
        var listeners = listenersByName[eventName]
        if (listeners == null) {
            // Locking on the map means every name shares one lock. The
            // second lookup stops two threads from each creating a list.
            synchronized(listenersByName) {
                listeners = listenersByName[eventName]
                if (listeners == null) {
                    listeners = LinkedList<HEventListener>()
                    listenersByName[eventName] = listeners!!
                }
            }
        }
        // Fetching again under the lock covers a removeListener that dropped the list since the
        // check above. Adding one listener twice stores it twice, so its callback runs twice per
        // event.
        synchronized(listenersByName) {
            listeners = listenersByName.getOrPut(eventName) { LinkedList() }
            listeners!!.add(listener)
        }
        return true
    }

    /**
     * 移除监听器
     * @param eventName 事件标识
     * @param listener  监听器
     */
    fun removeListener(eventName: String, listener: HEventListener): Boolean {
        var listeners: LinkedList<HEventListener>? = listenersByName[eventName]
        if (listeners == null) {
            synchronized(listenersByName) { listeners = listenersByName[eventName] }
        }
        if (listeners == null) {
            return false
        }
        synchronized(listenersByName) {
            // Looked up again under the lock because the entry may have been removed after the
            // unlocked read.
            listeners = listenersByName[eventName] ?: return false
            // Removes only the first occurrence of a listener that was added more than once.
            val removed = listeners!!.remove(listener)
            // Dropping empty lists makes dispatch return false for names that no longer have
            // listeners.
            if (listeners!!.size <= 0) {
                listenersByName.remove(eventName)
            }
            return removed
        }
    }

    /**
     * 当前线程发射事件
     * @param event 事件对象
     */
    fun dispatch(event: HEvent): Boolean {

        // The copy lets callbacks add or remove global listeners while the loop runs. Exceptions
        // thrown here are not caught, so they leave dispatch before any named listener is called.
        for (globalListener in synchronized(globalListeners) { LinkedList(globalListeners) }) {
            globalListener.callback(event)
        }

        val eventName = event.name

        var listeners: LinkedList<HEventListener>? = listenersByName[eventName]
        if (listeners == null) {
            synchronized(listenersByName) { listeners = listenersByName[eventName] }
        }
        if (listeners == null) {
            return false
        }
        notifyListeners(listeners!!, event)
        // True only means a list existed for the name, not that any listener consumed the event.
        return true
    }

    /**
     * 给所有的事件都添加一个监听者
     * @param listener 监听器
     */
    fun addGlobalListener(listener: HEventListener) {
        synchronized(globalListeners) {
            globalListeners.add(listener)
        }
    }

    /**
     * 移除所有事件监听
     * @param listener 监听器
     */
    fun removeGlobalListener(listener: HEventListener) {
        synchronized(globalListeners) {
            globalListeners.remove(listener)
        }
    }

    private fun notifyListeners(listeners: LinkedList<HEventListener>, event: HEvent) {
        // The list is cloned under the same lock that addListener and removeListener hold, so
        // callbacks can change registrations while this loop runs.
        val containers = synchronized(listenersByName) { listeners.clone() as LinkedList<HEventListener> }
        try { //顺序执行时需要按 priority 降序
            // The sort is stable: listeners A(0), B(5), C(5), registered in that order, are called
            // B, C, A.
            if (event.isOrder) containers.sortWith(EventPriorityComparator)
        } catch (e: Exception) {
        }
        for (containerListener in containers) {
            var shouldBreak: Boolean
            // A throwing listener is logged and counts as not consuming, so later listeners still
            // run.
            shouldBreak = try {
                containerListener.callback(event)
            } catch (e: Exception) {
                HLogger.tag("HEventPool").e(e.toString())
                false
            }
            // Consumption stops the remaining listeners whether or not the event is ordered.
            if (shouldBreak) {
                break
            }
        }
    }

    object EventPriorityComparator:Comparator<HEventListener>{
        override fun compare(o1: HEventListener, o2: HEventListener): Int {
            // Descending order: for o1=1 and o2=5 the result is 4, so o2 is placed first.
            return o2.priority - o1.priority
        }
    }
}
