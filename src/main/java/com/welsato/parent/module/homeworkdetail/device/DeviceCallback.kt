/*
 * Declares callbacks for closing and for a change of index.
 */
package com.welsato.parent.module.homeworkdetail.device

interface DeviceCallback {
    fun onClose()
    fun onIndexChanged(index: Int)
}
