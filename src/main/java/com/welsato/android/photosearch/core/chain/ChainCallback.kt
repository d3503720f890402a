/*
 * Declares the single callback a chain node uses to pass the search payload onward.
 */
package com.welsato.android.photosearch.core.chain

import com.welsato.android.photosearch.core.search.SearchPayload

interface ChainCallback {
    /**
     * 是否交给下一个节点执行。
     *
     * @param payload 待处理本次待搜图的数据类
     */
    fun proceed(payload: SearchPayload)
}
