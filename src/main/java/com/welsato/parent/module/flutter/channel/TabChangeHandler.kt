/*
 * Suspend callbacks that answer Flutter tab selection and visibility events. MainChannelHandler
 * sends each returned Boolean back to Dart as the reply.
 */
package com.welsato.parent.module.flutter.channel

/**
 *
 * 1. tab页面点击相关的处理
 *
 * 2. 其他页面刷新时的处理
 *
 */
interface TabChangeHandler {

    suspend fun onTabSelectedChanged(selectedTab: String?, previousSelectedTab: String?, currentPageName: String?, clicked: Boolean?): Boolean

    suspend fun onTabVisibleChanged(tab: String?, visible: Boolean?): Boolean
}
