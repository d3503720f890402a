package com.welsato.common.track

/**
 * The pages that are open, most recent last: a page is pushed when it is created and popped when
 * it is destroyed.
 */
object PageStack2 {
    private val pages = mutableListOf<PageTrackable>()

    @Synchronized
    fun pushPage(page: PageTrackable) {
        pages.remove(page)
        pages.add(page)
    }

    @Synchronized
    fun popPage(page: PageTrackable) {
        pages.remove(page)
    }

    /** The most recently opened page that is still open; null when none is. */
    @JvmStatic
    @Synchronized
    fun peekPage(): PageTrackable? = pages.lastOrNull()

    /** The most recently opened page that is still open and has this page name; null when none has. */
    @JvmStatic
    @Synchronized
    fun findPage(pageName: String): PageTrackable? = pages.lastOrNull { it.pageInfo?.pageName == pageName }

    /** A page stack of its own for one page that holds pages inside it. */
    @JvmStatic
    fun createPageStackAccessor(): PageStack = PageStackManager()
}
