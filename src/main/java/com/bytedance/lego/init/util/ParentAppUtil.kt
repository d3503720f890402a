package com.bytedance.lego.init.util

/**
 * The scheduler's context under the name that the tasks read the application from
 * (`ParentAppUtil.appContext`, the extension of com.welsato.parent); the same holder as [Lego.APP].
 */
@JvmField
val ParentAppUtil: c_2 = c_2.b
