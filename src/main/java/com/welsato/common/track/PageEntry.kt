/*
 * Holds one page's tracking state: a fixed id, a replaceable current PageInfo, and an optional
 * PageInfo for the page it was entered from. PageStackManager stores these entries. It swaps the
 * PageInfo when a page is re-entered under a new name, and it sets the from info when a page is
 * entered or brought forward.
 */
package com.welsato.common.track

class PageEntry(private val pageId: String, page: PageInfo) : PageTrackable {
    private var enterEvent: String? = null
    private var stayEvent: String? = null

    private var enterEventAutoSend: Boolean = false
    private var stayEventAutoSend: Boolean = false

    private var currentPageInfo: PageInfo = page

    override fun getPageInfo(): PageInfo = currentPageInfo

    fun setPageInfo(pageInfo: PageInfo) {
        currentPageInfo = pageInfo
    }

    fun getPageName(): String {
        // A null name becomes empty, so a null or blank name query matches a page that has no
        // name.
        return currentPageInfo.pageName?.trim() ?: ""
    }

    fun getPageId(): String {
        return pageId
    }

    fun getCurrentPageInfo(): PageInfo {
        return currentPageInfo
    }

    private var fromInfo: PageInfo? = null

    override fun getFromPageInfo(): PageInfo? = fromInfo

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        fromInfo = pageInfo
    }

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
