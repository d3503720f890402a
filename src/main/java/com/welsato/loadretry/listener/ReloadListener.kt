/*
 * Callback a status view's click runs to reload; OnReloadListener is an alias.
 */
package com.welsato.loadretry.listener

interface ReloadListener {
    fun onReload()
}

typealias OnReloadListener = ReloadListener
