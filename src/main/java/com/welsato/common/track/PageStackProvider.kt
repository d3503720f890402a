package com.welsato.common.track

interface PageStackProvider {
    /**
     * Supplies the PageStack that page tracking reads and updates.
     */
    val pageStack: PageStack
}
