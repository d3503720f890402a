/*
 * Runs a search payload through an ordered list of nodes, where each step is a new SearchChain
 * fixed at one index. A node receives the next chain as its ChainCallback and calls proceed to
 * continue. When the index reaches the end of the list, the payload's on-device direction and blur
 * outputs are packed into a SearchResult. That result is sent to the shared EventDispatcher and
 * reported. Every chain copy shares the same node list and dispatcher.
 */
package com.welsato.android.photosearch.core.chain

import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.listener.EventDispatcher
import com.welsato.android.photosearch.core.monitor.AlgorithmEventReporter
import com.welsato.android.photosearch.core.node.BaseNode
import com.welsato.android.photosearch.core.node.Node
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_image_search.proto.Model_ImageSearch

/**
 * The index is the first position this chain may run; with the defaults the list is empty, so
 * proceed finishes at once because 0 equals size 0.
 */
class SearchChain(
    private val nodes: List<Node> = ArrayList(),
    private val index: Int = 0,
    val eventListener: EventDispatcher = EventDispatcher()
) : ChainCallback {
    override fun proceed(payload: SearchPayload) {
        HLogger.tag("PhotoSearch_PhotoSearchCahin").i("nodes.size:" + nodes.size + "  index:" + index)
        if (index == nodes.size) {
            HLogger.tag("PhotoSearch_PhotoSearchCahin").i(
                "链表正常结束,添加端算法的执行结果"
            )
            HLogger.tag("PhotoSearch_PhotoSearchCahin").i(
                "算法执行中 添加算法执行信息"
            )


            // isUsed表示端侧算法执行结果
            var isUsed = false
            // Only a five-element result is read. If element 4 is -1f, the rectify step did not
            // apply; any other size also leaves isUsed false.
            if(payload.algDirectionData.output.check_result.size == 5) {
                HLogger.tag("PhotoSearch_PhotoSearchCahin").i("转正算法check_result.size[4]: " + payload.algDirectionData.output.check_result.get(4));
                isUsed = (payload.algDirectionData.output.check_result.get(4) != -1f)
            }
            HLogger.tag("PhotoSearch_PhotoSearchCahin").i(
                "转正算法是否使用： " + "isUsed:" + isUsed
            )
            val directionRectifyImageAlgorithm = Model_ImageSearch.ImageAlgorithmInfo()
            val imageAlgorithm = Model_ImageSearch.ImageAlgorithm()
            imageAlgorithm.algorithm = 1
            // The version holds the configured model path, or null when no rectify config is set.
            imageAlgorithm.version =PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getModelPath()
            directionRectifyImageAlgorithm.algorithm = imageAlgorithm
            directionRectifyImageAlgorithm.isUsed = isUsed
            // isSuccess simply mirrors isUsed here.
            directionRectifyImageAlgorithm.isSuccess = isUsed
            directionRectifyImageAlgorithm.usedTime = payload.algDirectionData.output.elapsed_time

            HLogger.tag("PhotoSearch_PhotoSearchCahin").i(
                "模糊检测算法check_result: " + payload.algBlurredData.output.check_result
            )
            // The blur output is a single float, and -1f marks it as unused.
            isUsed = (payload.algBlurredData.output.check_result != -1f)
            HLogger.tag("PhotoSearch_PhotoSearchCahin").i(
                "模糊检测算法是否使用： " + "isUsed:" + isUsed
            )
            val blurredImageAlgorithm = Model_ImageSearch.ImageAlgorithmInfo()
            val imageAlgorithm2 = Model_ImageSearch.ImageAlgorithm()
            imageAlgorithm2.algorithm = 2
            // Unlike the rectify record, the version here is the model name.
            imageAlgorithm2.version = PhotoSearchConfigHolder.getConfig().blurredDetectConfig?.getModelName()
            blurredImageAlgorithm.algorithm = imageAlgorithm2
            blurredImageAlgorithm.isUsed = isUsed
            blurredImageAlgorithm.isSuccess = isUsed
            blurredImageAlgorithm.usedTime = payload.algBlurredData.output.elapsed_time

            eventListener.notifyResult(SearchResult(
                payload.bitmap,
                payload.imageUri,
                payload.savePath,
                arrayListOf(directionRectifyImageAlgorithm,blurredImageAlgorithm)
            ).apply {
                // Features carry the raw rectify check_result array, not the blur value.
                this.features = payload.algDirectionData.output.check_result
            })
            HLogger.tag("PhotoSearch_PhotoSearchCahin").d("PhotoSearchChain  onClientComplete  ${payload.algDirectionData.output.check_result.contentToString()}")
            // Reporting happens only after the result has been dispatched to listeners.
            AlgorithmEventReporter.reportPrimaryPayload(payload)
            AlgorithmEventReporter.reportSecondaryPayload(payload)
            return
        }
        // 寻找下一个节点
        val node = findNextNode()
        // All remaining nodes were destroyed BaseNodes, so the chain stops without notifying any
        // result.
        if (node == null) {
            HLogger.tag("PhotoSearch_PhotoSearchCahin").i("node==null 链表非正常结束")
            return
        }
        // The successor starts just past the chosen node, so the destroyed nodes skipped here are
        // not visited again; indexOf uses the node's first position in the list.
        val nextChain = SearchChain(nodes, nodes.indexOf(node) + 1, eventListener)
        HLogger.tag("PhotoSearch_PhotoSearchCahin").i("node.handleNode()")
        node.handleNode(nextChain, payload)
    }

    private fun findNextNode(): Node? {
        HLogger.tag("PhotoSearch_PhotoSearchCahin").i("findNextNode")
        // The scan starts at the index; nodes that are not BaseNode are always accepted, since
        // only BaseNode is checked for isDestroyed.
        for (i in index until nodes.size) {
            val node = nodes[i]
            if (node is BaseNode && node.isDestroyed) {
                continue
            } else {
                HLogger.tag("PhotoSearch_PhotoSearchCahin").i("return node")
                return node
            }
        }
        HLogger.tag("PhotoSearch_PhotoSearchCahin").i("return null")
        return null
    }
}
