/*
 * Declares the Ws service contract: lifecycle calls, a connection check, a toast switch, saving
 * the local cursor and reading it through a callback, session handling, and two sendMessage
 * overloads.
 */
package com.welsato.parent.module.ws.api

interface IWSService {
    fun initWs()
    fun disposeWs()
    fun unregisterWs()
    fun isConnected(): Boolean
    fun isWsToastOpened(): Boolean
    fun openWsToast(enable: Boolean)
    fun saveLocalCursor(cursor: Long, createAt: Long)
    fun readLocalCursor(callback: (Long, Long) -> Unit)
    fun setSessionId(sessionId: String)
    fun clearSessionKey()
    fun scanRemoteCursor()
    fun sendMessage(payload: ByteArray)
    fun sendMessage(message: WsMessage)
}
