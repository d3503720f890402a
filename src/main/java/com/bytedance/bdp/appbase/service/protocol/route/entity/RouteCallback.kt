/*
 * Outcome of each RouteService move; a failure carries a RouteError type and message.
 */
package com.bytedance.bdp.appbase.service.protocol.route.entity

interface RouteCallback {
    fun onSucceed()

    fun onFailed(error: RouteError)
}
