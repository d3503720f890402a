package com.welsato.parent.module.flutter.channel

import android.content.pm.ApplicationInfo
import android.os.Looper
import com.welsato.common.base.AppUtils

object ServiceRegistry {

    /**
     * Outer key is a string; each inner map holds at most one instance per class.
     */
    val binaryMessageMap = hashMapOf<String, MutableMap<Class<*>, Any>>()

    /**
     * Keeps instance under its class for token; a second instance of the class replaces the first.
     */
    fun register(clazz: Class<*>, instance: Any, token: String) {
        binaryMessageMap.getOrPut(token) { mutableMapOf() }[clazz] = instance
    }

    fun unregister(token: String) {
        binaryMessageMap.remove(token)
    }

    /**
     * The instances of T, one for each token that has one.
     */
    inline fun <reified T> getServicesInstance(): List<T> {
        return binaryMessageMap.values.mapNotNull { it[T::class.java] as? T }
    }

    /**
     * Assert current thread is Main Thread
     */
    fun assertMainThread() {
        // only check in debug mode
        if (Thread.currentThread() != Looper.getMainLooper().thread &&
            (AppUtils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            // Off the main thread this throws only in debuggable builds; other builds return
            // silently.
            throw IllegalStateException("you can only call this function in UI thread")
        }
    }
}
