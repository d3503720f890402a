/*
 * Callers get either latitude and longitude through onSuccess, or onFail.
 */
package com.welsato.parent.module.location.api

interface ILocationCallback {
    fun onSuccess(latitude: Double, longitude: Double)
    fun onFail()
}
