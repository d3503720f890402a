/*
 * Describes a stack of tracked pages, top first and keyed by page id, where each page remembers
 * the PageInfo it was entered from. enterPage and bringPageToFront put pages on top and resolve
 * their from info. getOrCreatePageInfo is the only call that adds a page at the bottom. A default
 * from info set while the stack is empty is served by getTopFromPageInfo until enterPage consumes
 * it.
 */
package com.welsato.common.track

interface PageStack {
    /**
     * 栈顶页面
     */
    fun getTopPageId(): String?

    /**
     * 根据pageId找到页面，找不到则返回null
     */
    fun findByPageId(pageId: String?): PageTrackable?

    /**
     * 根据page_name找到页面，找不到则返回null
     */
    fun findByPageName(pageName: String?): PageTrackable?

    /**
     * 进入唯一标识为pageId的页面，如果栈内存在pageId对应的页面，页面名称变化时更新其PageInfo
     * 若栈内没有，则在栈顶新建一个
     * @param fromPageId: 按页面名称查找来源页面，其PageInfo设置为fromPageInfo；找不到时使用栈中第二个页面的PageInfo或默认值
     */
    fun enterPage(pageId: String, page: PageInfo, fromPageId: String?): Unit

    /**
     * 移除栈内pageId对应的页面
     */
    fun removePage(pageId: String): Unit

    /**
     * 获得指定页面
     * @param pageId: 页面唯一标识
     * @param pageName: 用于创建新PageInfo的pageName
     * 如果查到指定pageId的PageInfo，返回PageInfo，未查到则拿着pageName创建一个PageInfo插入栈底，并返回新建的PageInfo
     */
    fun getOrCreatePageInfo(pageId: String, pageName: String): PageInfo

    /**
     * 将指定页面提至顶部，如果没查到则什么也不做
     * @param pageId: 页面唯一标识
     * @param inheritFrom: 是否将现顶部页面的PageInfo设为被提到顶部的页面的FromPageInfo，如果为否，保留原fromPageInfo
     */
    fun bringPageToFront(pageId: String, inheritFrom: Boolean)

    /**
     * 栈为空时设置下个页面enterPage时默认的FromPageInfo，否则设置栈顶页面的FromPageInfo
     */
    fun setDefaultFromPageInfo(pageInfo: PageInfo?)

    /**
     * 获取栈顶PageInfo
     */
    fun getTopPageInfo(): PageInfo?

    /**
     * 获取栈顶PageInfo的FromPageInfo，栈为空或没有值的时候，返回调用setDefaultFromPageInfo传入的默认From值
     */
    fun getTopFromPageInfo(): PageInfo?

    /**
     * 获取栈内有页面数量
     */
    fun getPageCount(): Int
}
