/*
 * Keeps one shared FIFO of draw requests; enqueue lets the caller fill in each request before
 * appending it, and drawFirstAllowed runs the earliest request whose canDraw is true.
 */
package com.welsato.common.homework.correction.drawservice

import java.util.LinkedList

object DrawPathQueue {
    private val requests = LinkedList<DrawPathRequest>()

    fun clear() {
        if (requests.size == 0) return
        while (requests.peek() != null) {
            requests.remove()
        }
    }

    fun enqueue(block: (DrawPathRequest) -> Unit) {
        val request = DrawPathRequest()
        block.invoke(request)
        requests.add(request)
    }

    fun drawFirstAllowed() {
        for (drawPathRequest in requests) {
            if (drawPathRequest.canDraw) {
                // Passes the request's highlight flag to its callback; later allowed requests are
                // not drawn on this call.
                drawPathRequest.draw.invoke(drawPathRequest.isHighLight)
                break
            }
        }
    }
}
