package com.bytedance.bdp.appbase.auth.contextservice

/**
 * A part of the authorization service that lets go of what it holds when the app ends.
 */
interface ILifecycle {
    fun onDestroyed()
}
