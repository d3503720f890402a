package com.tt.miniapp.webbridge

import java.util.concurrent.atomic.AtomicInteger

/** Hands out ids unique in the process: the V8 pipe's port, render views and Lynx components. */
object V8PortIdGenerator {
    private val nextId = AtomicInteger(1)

    fun generate(): Int = nextId.getAndIncrement()

    fun generateId(): Int = generate()
}
