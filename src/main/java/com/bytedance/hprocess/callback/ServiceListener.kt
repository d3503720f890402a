/*
 * Lets a CallbackBridge report that a callback was registered.
 */
package com.bytedance.hprocess.callback

interface ServiceListener {
    fun onChanged()
}
