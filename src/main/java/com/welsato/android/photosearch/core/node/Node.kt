/*
 * Defines the contract for a search chain step: handle a payload with its chain, then release
 * resources.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.chain.ChainCallback
import com.welsato.android.photosearch.core.search.SearchPayload

interface Node {

    /**
     * 节点处理方法
     */
    fun handleNode(chain: ChainCallback, payload: SearchPayload)

    /**
     * 资源回收
     */
    fun onDestroy()

}
