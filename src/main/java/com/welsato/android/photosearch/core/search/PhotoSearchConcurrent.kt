/*
 * Runs one photo search as two concurrent RxJava pipelines over a shared SearchPayload: an upload
 * chain and the client's algorithm-node chain, both subscribed on the io scheduler. Each pipeline
 * reports through its own EventDispatcher subclass. Its notifyResult reads the payload's direction
 * and blur hit flags, then either delivers an algorithm-info result through onAlgorithmComplete or
 * starts the client's main nodes on the computation scheduler through startMainNodes. Both of
 * those methods are synchronized and guarded by flags that runNodeChain resets on each search, so
 * a second call returns early. Each pipeline disposes its previous run's disposable before it
 * starts.
 */
package com.welsato.android.photosearch.core.search

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.chain.SearchChain
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.listener.EventDispatcher
import com.welsato.android.photosearch.core.node.BlurredDetectNode
import com.welsato.android.photosearch.core.node.DirectionRectifyNode
import com.welsato.android.photosearch.core.node.ImageUploadNode
import com.welsato.android.photosearch.core.node.Node
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageAlgorithm
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageAlgorithmInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays

class PhotoSearchConcurrent(
    val client: PhotoSearchClient,
) : PhotoSearcher {
    companion object {
        private const val logTag = "PhotoSearch_ConcurrentPhotoSearch"
        // 算法未执行时 check_result 的取值
        private const val RESULT_FAILED = -1f
    }

    /**
     * Holds the upload run's subscription, assigned in onSubscribe. The algorithm callback
     * disposes it on a direction hit, and the upload callback then sees it disposed and drops its
     * own handling.
     */
    var searchDisposable: Disposable? = null
    var mainNodesDisposable: Disposable? = null
    var algNodesDisposable: Disposable? = null
    // 图片方向
    var hasDirectionNode = false
    // 模糊检测
    var hasBlurNode = false
    // 是否已返回算法结果
    @Volatile
    private var chainStopped = false
    // 是否已启动主节点
    @Volatile
    private var mainNodesStarted = false

    /**
     * The upload node chosen by the latest startPreUpload. It is destroyed when the main nodes
     * start.
     */
    private var currentNode: Node? = null

    /**
     * 拍照搜索，异步执行算法链
     */
    override fun search(payload: SearchPayload) {
        HLogger.tag(logTag).i("search")
        // Must run before runNodeChain, because both callbacks read the flags it sets. The search
        // call itself returns as soon as both pipelines are scheduled.
        checkNodes()
        runNodeChain(payload)
    }

    /* 检查搜索接口输入节点完整性
        是否包含模糊检测节点
        是否包含转正检测节点
     */
    private fun checkNodes() {
        val algNodes = client.algNodes
        HLogger.tag(logTag).i("检查节点情况")

        // Uses two independent type checks, so one loop sets each flag that matches.
        for (node in algNodes) {
            if (node is DirectionRectifyNode) {
                HLogger.tag(logTag).i("包含转正检测节点")
                hasDirectionNode = true
            }
            if (node is BlurredDetectNode) {
                HLogger.tag(logTag).i("包含模糊检测节点")
                hasBlurNode = true
            }
        }
    }


    /**
     * 拍照搜索，异步执行算法链
     */
    private fun runNodeChain(payload: SearchPayload) {
        HLogger.tag(logTag).i("searchWithNodeChain")

        // Reset before any pipeline starts, so the previous search's flags cannot block this
        // search's callbacks.
        chainStopped = false
        mainNodesStarted = false

        // The final result goes out through this dispatcher in onAlgorithmComplete. The two
        // anonymous subclasses below reuse its listener fields and override only notifyResult.
        val listener = EventDispatcher(client.blurredDetectListener, client.nodeListener,
            client.uploadListener, client.resultListener, client.clientListener)

        listener.notifySearchCleared()

        // ---------- PreUpload ----------

        startPreUpload(payload, object : EventDispatcher(listener.blurListener, listener.markerListener,
            listener.payloadListener, listener.auxListener, listener.searchListener) {
            override fun notifyResult(result: SearchResult) {
                PhotoSearchLogger.info(
                    logTag,
                    "ConcurrentPhotoSearch startPreUpload onClientComplete, dispose is ${searchDisposable?.isDisposed ?: true}," +
                            " direction hit is ${payload.algDirectionData.isHit}," +
                            " blurred hit is ${payload.algBlurredData.isHit}")
                // A null disposable counts as not disposed, so handling continues.
                if (searchDisposable?.isDisposed == true) {
                    return
                }
                /* 1. 没有方向检测节点，也没有模糊检测节点，直接结束执行，后面没有执行搜索接口的逻辑，直接返回结果 */
                if (client.algNodes.isEmpty() ||
                    /* 2. 存在模糊检测节点，但是没有命中 */
                    hasBlurNode && false == payload.algBlurredData.isHit ||
                    /* 3. 存在方向检测节点，但是没有命中 */
                    hasDirectionNode && false == payload.algDirectionData.isHit
                ) {
                    PhotoSearchLogger.info(logTag,"ConcurrentPhotoSearch startPreUpload alg not hit, return result")
                    onAlgorithmComplete(listener, payload)
                }
                // 方向检测命中时启动主节点
                if (payload.algDirectionData.isHit == true) {
                    PhotoSearchLogger.info(logTag, "ConcurrentPhotoSearch startPreUpload alg hit, startMainNodes")
                    // If the algorithm callback has already started the main nodes, startMainNodes
                    // returns at its guard.
                    startMainNodes(payload, listener)
                }
            }
        })

        // ---------- AlgNodes ----------
        startAlgNodes(payload, object : EventDispatcher(
            listener.blurListener, listener.markerListener,
            listener.payloadListener, listener.auxListener, listener.searchListener) {
            override fun notifyResult(result: SearchResult) {
                PhotoSearchLogger.info(logTag,
                    "ConcurrentPhotoSearch startAlgNodes complete, direction hit is ${payload.algDirectionData.isHit}," +
                            " preUpload complete is ${payload.imageUri.isNotEmpty()}")
                if (true == payload.algDirectionData.isHit) {
                    PhotoSearchLogger.info(logTag, "ConcurrentPhotoSearch startAlgNodes alg hit, startMainNodes")
                    // Disposing the upload subscription makes the upload callback's isDisposed
                    // check return early.
                    searchDisposable?.dispose()
                    startMainNodes(payload, listener)
                }

                // A non-empty imageUri shows the upload has already filled it. If it is still
                // empty, the upload callback handles completion once the upload finishes.
                if (false == payload.algDirectionData.isHit && payload.imageUri.isNotEmpty()) {
                    PhotoSearchLogger.info(logTag, "ConcurrentPhotoSearch startAlgNodes alg not hit, return result")
                    onAlgorithmComplete(listener, payload)
                }
            }
        })
    }

    // 异步触发预上传节点
    private fun startPreUpload(payload: SearchPayload, listener: EventDispatcher){
        // Drops any upload run left from the previous search.
        searchDisposable?.dispose()

        val preUploadNodes = ArrayList<Node>()

        // Uses the client's pre-hot upload node only when both the config and the node enable it;
        // otherwise it uses a new ImageUploadNode.
        if (PhotoSearchConfigHolder.getConfig().preUploadEnabled &&
            client.preHotUploadNode.preHotUploadEnabled) {
            val preHotUploadNode = client.preHotUploadNode
            currentNode = preHotUploadNode
            preUploadNodes.add(preHotUploadNode)
        } else {
            val imageUploadNode = ImageUploadNode()
            currentNode = imageUploadNode
            preUploadNodes.add(imageUploadNode)
        }

        // upload first
        Observable.create(PreUploadSubscriber(preUploadNodes, listener, payload))
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(disposable: Disposable) {
                    searchDisposable = disposable
                }

                override fun onNext(obj: Any) {}

                override fun onError(throwable: Throwable) {
                    // Errors are only logged; no result is sent to the listener.
                    PhotoSearchLogger.error(logTag, "ConcurrentPhotoSearch startPreUpload fail", throwable)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Runs the node chain from index 0 on the subscribing thread, then emits one placeholder item.
     * Results travel through the listener, not the emitter.
     */
    class PreUploadSubscriber(
        private val nodes: List<Node>,
        private val listener: EventDispatcher,
        private val payload: SearchPayload
    ) : ObservableOnSubscribe<Any> {
        override fun subscribe(emitter: ObservableEmitter<Any>) {
            val chain = SearchChain(nodes, 0, listener)
            chain.proceed(payload)
            emitter.onNext(Any())
            emitter.onComplete()
        }
    }

    // 算法搜索完成，处理结果
    @Synchronized
    private fun onAlgorithmComplete(listener: EventDispatcher, payload: SearchPayload) {
        HLogger.tag(logTag).i("onClientComplete  算法执行完成，进入回调，查看算法是否执行成功")
        // Synchronized with startMainNodes on this instance, so a later caller waits and then sees
        // the flag set at the end.
        if (chainStopped) return

        HLogger.tag(logTag).i("算法结束 添加算法执行信息")

        // 转正算法
        var directionAlgUsed = false
        // The direction algorithm counts as used only when check_result has exactly 5 entries and
        // the fifth is not -1. Example: a fifth value of -1, or an array of 4 entries, gives
        // false.
        if (payload.algDirectionData.output.check_result.size == 5) {
            HLogger.tag(logTag).i("转正算法check_result.size[4]: " + payload.algDirectionData.output.check_result[4])
            directionAlgUsed = payload.algDirectionData.output.check_result[4] != RESULT_FAILED
        }
        HLogger.tag(logTag).i("转正算法是否使用： isUsed:$directionAlgUsed")

        val directionAlgInfo: ImageAlgorithmInfo =
            ImageAlgorithmInfo()
        val directionAlgorithm: ImageAlgorithm =
            ImageAlgorithm()
        // Code 1 marks the direction algorithm here and code 2 the blur algorithm. Each version is
        // null when its config is null.
        directionAlgorithm.algorithm = 1
        directionAlgorithm.version =
            PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getModelPath()
        directionAlgInfo.algorithm = directionAlgorithm
        directionAlgInfo.isUsed = directionAlgUsed
        // Success simply mirrors the used flag.
        directionAlgInfo.isSuccess = directionAlgUsed
        directionAlgInfo.usedTime = payload.algDirectionData.output.elapsed_time

        // The blur check_result is a single float, compared against -1.
        val isBlurredAlgUsed = RESULT_FAILED != payload.algBlurredData.output.check_result

        HLogger.tag(logTag).i("模糊检测算法check_result: " + payload.algBlurredData.output.check_result)
        HLogger.tag(logTag).i("模糊检测算法是否使用： isUsed:$isBlurredAlgUsed")

        val blurredAlgInfo: ImageAlgorithmInfo =
            ImageAlgorithmInfo()
        val blurredAlgorithm: ImageAlgorithm =
            ImageAlgorithm()
        blurredAlgorithm.algorithm = 2
        blurredAlgorithm.version =
            PhotoSearchConfigHolder.getConfig().blurredDetectConfig?.getModelName()
        blurredAlgInfo.algorithm = blurredAlgorithm
        // 非实体节点执行信息是以是否使用作为是否成功的判断
        blurredAlgInfo.isUsed = isBlurredAlgUsed
        blurredAlgInfo.isSuccess = isBlurredAlgUsed
        blurredAlgInfo.usedTime = payload.algBlurredData.output.elapsed_time

        HLogger.tag(logTag).d("ConcurrentPhotoSearch  onClientComplete  " + Arrays.toString(payload.algDirectionData.output.check_result))
        val algorithmInfos: MutableList<ImageAlgorithmInfo> = arrayListOf(
            directionAlgInfo, blurredAlgInfo
        )

        val searchResult = SearchResult(
            payload.bitmap, payload.imageUri, payload.savePath,
            algorithmInfos
        )
        // Features carry the raw direction check_result array.
        searchResult.features = payload.algDirectionData.output.check_result
        listener.notifyResult(searchResult)

        // Set after notifying, so any later call within this search returns at the guard.
        chainStopped = true
    }

    // 异步触发主节点
    @Synchronized
    private fun startMainNodes(payload: SearchPayload, listener: EventDispatcher) {
        // Both callbacks can call this; only the first call per search starts the main nodes.
        if (mainNodesStarted) return
        mainNodesStarted = true

        // Destroys the upload node before the main chain runs.
        disposeCurrentNode()

        // A run left from an earlier search is disposed before this one starts.
        mainNodesDisposable?.dispose()

        // Runs the client's main nodes from index 0 on a computation thread. Results are reported
        // through the shared listener.
        Observable.create(object : ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                val chain = SearchChain(client.mainNodes, 0, listener)
                chain.proceed(payload)
                emitter.onNext(Any())
                emitter.onComplete()
            }
        })
            .subscribeOn(Schedulers.computation())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(disposable: Disposable) {
                    mainNodesDisposable = disposable
                }

                override fun onNext(obj: Any) {}

                override fun onError(throwable: Throwable) {
                    PhotoSearchLogger.error(logTag, "ConcurrentPhotoSearch startMainNodes fail", throwable)
                }

                override fun onComplete() {}
            })
    }

    private fun disposeCurrentNode() {
        // Does nothing when no upload node has been chosen yet.
        currentNode?.onDestroy()
    }

    // 异步触发算法节点
    private fun startAlgNodes(payload: SearchPayload, listener: EventDispatcher){
        // Drops any algorithm run left from the previous search.
        algNodesDisposable?.dispose()

        Observable.create(object : ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                val chain = SearchChain(client.algNodes, 0, listener)
                chain.proceed(payload)
                emitter.onNext(Any())
                emitter.onComplete()
            }
        })
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(disposable: Disposable) {
                    algNodesDisposable = disposable
                }

                override fun onNext(obj: Any) {}

                override fun onError(throwable: Throwable) {
                    PhotoSearchLogger.error(logTag, "ConcurrentPhotoSearch startAlgNodes fail", throwable)
                }

                override fun onComplete() {}
            })
    }

}
