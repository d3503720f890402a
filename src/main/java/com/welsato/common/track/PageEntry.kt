package com.welsato.common.track

class PageEntry(private val pageId: String, page: PageInfo) : PageTrackable {
    private var enterEvent: String? = null
    private var stayEvent: String? = null

    private var enterEventAutoSend: Boolean = false
    private var stayEventAutoSend: Boolean = false

    override var pageInfo: PageInfo = page
        set(pageInfo) {
            field = pageInfo
        }

    fun getPageName(): String {
        // A null or blank name becomes empty, which is what name lookups compare against.
        return pageInfo.pageName?.trim() ?: ""
    }

    fun getPageId(): String {
        return pageId
    }

    fun getCurrentPageInfo(): PageInfo {
        return pageInfo
    }

    /**
     * Starts null. enterPage fills it from the second page or the pending default only while it is
     * still null.
     */
    override var fromPageInfo: PageInfo? = null

    override fun isEnterEventAutoSend(): Boolean {
        return enterEventAutoSend
    }

    override fun isStayEventAutoSend(): Boolean {
        return stayEventAutoSend
    }

    override fun enterEventName(): String? {
        return enterEvent
    }

    override fun stayEventName(): String? {
        return stayEvent
    }
}
