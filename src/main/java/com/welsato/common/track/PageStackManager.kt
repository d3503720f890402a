/*
 * Implements PageStack over a copy-on-write list whose index 0 is the top page, so lookups iterate
 * a snapshot while each add or remove copies the list. pendingFromPageInfo carries a default from
 * info until the fallback branch of enterPage consumes it.
 */
package com.welsato.common.track

import java.util.concurrent.CopyOnWriteArrayList

class PageStackManager : PageStack {

    private val pageStack = CopyOnWriteArrayList<PageEntry>()
    /**
     * Default from info, kept while the stack is empty and returned by getTopFromPageInfo when the
     * top page has none; cleared whenever enterPage takes its fallback branch.
     */
    private var pendingFromPageInfo: PageInfo? = null

    fun getTopEntry(): PageTrackable? {
        return pageStack.firstOrNull()
    }

    override fun getTopPageId(): String? {
        return (getTopEntry() as? PageEntry)?.getPageId()
    }

    override fun findByPageId(pageId: String?): PageTrackable? {
        // The query is trimmed and a null id becomes empty before comparing.
        val id = pageId?.trim() ?: ""
        return pageStack.find { it.getPageId() == id }
    }

    override fun findByPageName(pageName: String?): PageTrackable? {
        val otherPageName = pageName?.trim() ?: ""
        return pageStack.find { it.getPageName() == otherPageName }
    }

    override fun getOrCreatePageInfo(pageId: String, pageName: String): PageInfo {
        var page = findByPageId(pageId)
        if (page == null) {
            page = PageEntry(pageId, PageInfo.create(pageName))
            // A created page is appended at the end, which is the bottom, so the current top stays
            // on top.
            pageStack.add(page)
        }
        return page.pageInfo!!
    }

    override fun enterPage(pageId: String, page: PageInfo, fromPageId: String?) {
        var target = findByPageId(pageId)
        // An existing page keeps its position; re-entering it does not move it to the top.
        if (target == null) {
            // 页面未进入过
            target = PageEntry(pageId, page)
            // 添加到顶端
            pageStack.add(0, target)
        } else {
            // 存在过
            if (page.pageName != target.pageInfo?.pageName) {
                // 页面名称变化，更新PageInfo
                (target as PageEntry).setPageInfo(page)
            }
        }
        // 先用fromPageId 查一遍
        var fromPageInfo = findByPageName(fromPageId)?.pageInfo
        // 如果没有找到
        if (fromPageInfo == null
            && fromPageId != null
            && target.fromPageInfo == null
        ) {
            // 建立一个fromPageInfo, 栈中有前一个页面时使用它，否则使用默认值
            fromPageInfo = if (getPageCount() > 1) {
                // fromPageId is matched against page names. Example: with stack [A], entering a
                // new page B whose fromPageId names no page puts B at index 0, so A sits at index
                // 1 and A's info becomes B's from info.
                pageStack[1].getCurrentPageInfo()
            } else {
                // Only a first page reaches this branch's default; either branch clears the
                // default afterward, even if it was null.
                pendingFromPageInfo
            }
            // 用完清空
            pendingFromPageInfo = null
        }

        // A null result leaves any earlier from info untouched.
        if (fromPageInfo != null) {
            // 找到了fromPageInfo则记录下来
            target.fromPageInfo = fromPageInfo
        }
    }

    override fun removePage(pageId: String) {
        val targetId = pageId.trim()
        pageStack.removeAll { page -> page.getPageId() == targetId }
    }

    override fun bringPageToFront(pageId: String, inheritFrom: Boolean) {
        val targetId = pageId.trim()

        val index = pageStack.indexOfFirst { it.getPageId() == targetId }
        // Index 0 is already the top and -1 means not found; both leave the stack unchanged.
        if (index > 0) {
            // The top is read before removal, so it is the page about to be covered.
            val fromInfo = if (inheritFrom) (getTopEntry() as? PageEntry)
                ?.getCurrentPageInfo() else null
            val targetPage = pageStack.removeAt(index)
            if (fromInfo != null) {
                targetPage.fromPageInfo = fromInfo
            }
            pageStack.add(0, targetPage)
        }
    }

    override fun setDefaultFromPageInfo(pageInfo: PageInfo?) {
        val topPage = getTopEntry()
        // 如果还没有页面
        if (topPage == null) {
            // 暂存这个值，在之后创建第一个页面的时候使用
            pendingFromPageInfo = pageInfo
        } else {
            // 已有页面则直接更新栈顶页面的fromPageInfo
            topPage.fromPageInfo = pageInfo
        }
    }

    override fun getTopPageInfo(): PageInfo? {
        val topPage = getTopEntry()
        return topPage?.pageInfo
    }

    override fun getTopFromPageInfo(): PageInfo? {
        return getTopEntry()?.fromPageInfo ?: pendingFromPageInfo
    }


    override fun getPageCount(): Int {
        return pageStack.size
    }
}
