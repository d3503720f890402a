package com.android.ttcjpaysdk.base.service

import java.util.ServiceLoader

/**
 * Finds the SDK's optional services by interface, through the implementations registered in
 * META-INF/services; null when none is registered.
 */
class CJPayServiceManager private constructor() {

    fun <T> getIService(clazz: Class<T>): T? = ServiceLoader.load(clazz).firstOrNull()

    companion object {
        private val instance = CJPayServiceManager()

        @JvmStatic
        fun getInstance(): CJPayServiceManager = instance
    }
}
