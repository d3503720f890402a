/*
 * Builds a fresh HealthServiceImpl on each call instead of sharing one.
 */
package com.teldalix.healthy

object HealthServiceProvider {

    fun getService(): HealthService = HealthServiceImpl()
}
