/*
 * Turns a socket request's task into a SocketTask, keeping its url, header and type and copying
 * its protocols array into a list of the string entries alone.
 */
package com.tt.miniapp.websocket.task

import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest

object SocketTaskConverter {
    /**
     * Entries of protocols that are not text are left out.
     */
    @JvmStatic
    fun toSocketTask(requestTask: SocketRequest.RequestTask): SocketTask {
        val protocols = ArrayList<String>()
        requestTask.protocols?.let { array ->
            for (i in 0 until array.length()) {
                (array.opt(i) as? String)?.let { protocols.add(it) }
            }
        }
        return SocketTask(requestTask.url, requestTask.header, protocols, requestTask.socketType)
    }
}
