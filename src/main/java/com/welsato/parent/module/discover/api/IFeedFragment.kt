/*
 * Lets a host get a feed's Fragment, set its LoadMoreListener, and attach or detach a
 * u54c0u6028u8d77u9a9au4eba, detaching either with no argument or for a given layout.
 */
package com.welsato.parent.module.discover.api

import android.support.v4.app.Fragment
import com.scwang.smartrefresh.layout.u5176u4e00.u54c0u6028u8d77u9a9au4eba

interface IFeedFragment {

    fun getFragment(): Fragment

    fun setLoadMoreListener(listener: LoadMoreListener)

    fun attachRefreshLayout(smartRefreshLayout: u54c0u6028u8d77u9a9au4eba)

    fun detachRefreshLayout()

    fun detachRefreshLayout(smartRefreshLayout: u54c0u6028u8d77u9a9au4eba)
}
