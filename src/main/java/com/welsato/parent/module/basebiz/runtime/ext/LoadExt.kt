package com.welsato.parent.module.basebiz.runtime.ext

import com.welsato.parent.module.basebiz.ext.load as loadService

/** The service registered for the interface, as basebiz.ext's Class.load() finds it. */
@JvmName("loadService")
fun <T> load(clazz: Class<T>): T = clazz.loadService()

fun <T> Class<T>.load(): T = loadService()
