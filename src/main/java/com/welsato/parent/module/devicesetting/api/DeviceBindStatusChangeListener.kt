/*
 * Callback pair that tells a caller whether a device bind succeeded or failed.
 */
package com.welsato.parent.module.devicesetting.api

interface DeviceBindStatusChangeListener {

    fun onBindSucceeded()

    fun onBindFailed()

}
