/*
 * Checks that when a service wrapped by ServiceTracker's proxy throws, the caller receives that
 * same exception class and message.
 */
package com.welsato.parent.module.basebiz.track.service

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class ServiceTrackerTest {

    @Test
    fun aFailingServiceCallReachesTheCallerWithItsOwnException() {
        val service: Callable<String> = object : Callable<String> {
            override fun call(): String = throw IllegalStateException("not signed in")
        }
        val tracked = ServiceTracker.createProxy(service, service.javaClass)
        // The exception is caught as a value so its exact class can be compared; if the call
        // returned instead, the value is null and the class check fails.
        val thrown = try {
            tracked.call()
            null
        } catch (e: Exception) {
            e
        }
        assertEquals(IllegalStateException::class.java, thrown?.javaClass)
        assertEquals("not signed in", thrown?.message)
    }
}
