package com.welsato.common.base.npth

/** A screen that names itself in crash reports (NpthInit asks it before the class name). */
interface PageNameProvider {
    fun getPageName(): String
}
