/*
 * Assembles a photo-search pipeline from an ordered list of processing nodes and ties its warm-up
 * and teardown to an Android lifecycle. The Builder collects nodes, listeners and a sample rate,
 * writes the rate into the config and constructs the client. Construction fills in default nodes
 * and registers the client as a lifecycle observer. On ON_CREATE a background RxJava chain may
 * preload the direction-rectify model and then pushes a small placeholder file through
 * PreUploadFunction, keeping its Disposable so that createSearcher and ON_DESTROY can cancel it.
 */
package com.welsato.android.photosearch.core.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.listener.AuxListener
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.MarkerListener
import com.welsato.android.photosearch.core.listener.PayloadListener
import com.welsato.android.photosearch.core.listener.SearchListener
import com.welsato.android.photosearch.core.media.PathUtils2
import com.welsato.android.photosearch.core.node.BlurredDetectNode
import com.welsato.android.photosearch.core.node.DirectionRectifyNode
import com.welsato.android.photosearch.core.node.ImagePreHotUploadNode
import com.welsato.android.photosearch.core.node.ImageUploadNode
import com.welsato.android.photosearch.core.node.MainThreadPoster
import com.welsato.android.photosearch.core.node.Node
import com.welsato.android.photosearch.core.node.OriginalImageUploadNode
import com.welsato.android.photosearch.depend.IDirectionRectifyService
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.FileUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Each PhotoSearchConcurrent receives this instance; nodes stays private, while mainNodes,
 * algNodes, the listeners and preHotUploadNode are public properties.
 */
class PhotoSearchClient(private val nodes: MutableList<Node>,
                        val mainNodes: MutableList<Node>,
                        val algNodes: MutableList<Node>,
                        val blurredDetectListener: BlurListener?,
                        val nodeListener: MarkerListener?,
                        val uploadListener: PayloadListener?,
                        val resultListener: AuxListener?,
                        val clientListener: SearchListener?,
                        lifecycleOwner: LifecycleOwner,
                        private val sampleRate: Float,
                        val preHotUploadNode: ImagePreHotUploadNode) :
        LifecycleObserver {

    /**
     * Subscription of the preProcess chain, set in onSubscribe; it stays null until ON_CREATE has
     * fired.
     */
    private var disposable: Disposable? = null

    /**
     * Read once at construction, so later config changes do not alter which nodes are added or
     * whether the model is preloaded.
     */
    private val enabled =
            PhotoSearchConfigHolder.getConfig().rectifyEnabled

    /**
     * initNodes runs before addObserver because registering with an owner that is already created
     * delivers ON_CREATE at once, starting preProcess inside this constructor.
     */
    init {
        initNodes()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The default chain is built only when the builder added no nodes. With both flags on, nodes
     * becomes [blur, rectify, upload], algNodes gets its own blur and rectify instances, and
     * mainNodes gets its own upload instance. If any node came from the builder, mainNodes and
     * algNodes stay empty.
     */
    private fun initNodes() {
        if (nodes.isEmpty()) {
            HLogger.tag("PhotoSearch_PhotoSearchClient")
                    .i("设备评分：" + DefaultSharedPs.getDeviceScore())
            if (PhotoSearchConfigHolder.getConfig().blurDetectEnabled) {
                HLogger.tag("PhotoSearch_PhotoSearchClient").i("添加模糊检测算法")
                nodes.add(BlurredDetectNode())
                algNodes.add(BlurredDetectNode())
            }
            if (enabled) {
                HLogger.tag("PhotoSearch_PhotoSearchClient").i("添加转正检测算法")
                nodes.add(DirectionRectifyNode())
                algNodes.add(DirectionRectifyNode())
            }
            nodes.add(ImageUploadNode())
            mainNodes.add(ImageUploadNode())
        }

        // Checked outside the branch above and inserted at index 0, so the original-image upload
        // precedes every other node, e.g. [original, blur, rectify, upload].
        if (PhotoSearchConfigHolder.getConfig().originalUploadEnabled) {
            nodes.add(0, OriginalImageUploadNode())
        }
    }

    /**
     * Cancels any warm-up still running, then returns a fresh PhotoSearchConcurrent bound to this
     * client on every call.
     */
    fun createSearcher(preUpload: Boolean = false): PhotoSearcher {
        disposeSubscription()
        return PhotoSearchConcurrent(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient onCreate")
        preProcess()
    }

    /**
     * Emits one path on an io thread, maps it through PreUploadFunction and gives up after 20
     * seconds; errors and the timeout reach onError, which does nothing.
     */
    private fun preProcess() {
        PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient preProcess start")
        Observable.create<String> {
            // 转正算法预加载
            val directionConfig = PhotoSearchConfigHolder.getConfig().directionRectifyConfig
            // Preloads only in fast mode with rectify enabled; if the re-read config or a value is
            // null, angles 2 and 4 and 3 threads are used.
            if (directionConfig?.isFastMode() == true && enabled) {
                val minAngle = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getMinAngle() ?: 2
                val maxAngle = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getMaxAngle() ?: 4
                val threadCount = PhotoSearchConfigHolder.getConfig().directionRectifyConfig?.getThreadCount() ?: 3
                load(IDirectionRectifyService::class.java).initModel(AppContextHolder.getAppContext().assets, minAngle, maxAngle, threadCount)
                PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient preProcess model complete")
                HLogger.tag("PhotoSearch_PhotoSearchClient").i("转正算法检测预加载完成")
            } else {
                HLogger.tag("PhotoSearch_PhotoSearchClient").i("转正算法检测没有开启，不需要预加载")
            }
            // 上传预加载
            val savePath: String = "${PathUtils2.getDiskCacheDir(AppContextHolder.getAppContext(), true)?.parentFile!!.absolutePath}${File.separator}mock_upload_content"
            FileUtils.writeFile(savePath, "mock_upload_content")
            it.onNext(savePath)
            it.onComplete()
        }.flatMap(PreUploadFunction.instance)
                .timeout(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                        PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient preProcess complete")
                    }

                    // Stored so that disposeSubscription can cancel the chain from createSearcher
                    // or onDestroy.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Any) {

                    }

                    override fun onError(ignore: Throwable) {
                    }
                })
    }

    private fun disposeSubscription() {
        disposable?.dispose()
    }

    /**
     * Teardown order is nodes first, then main-thread posts queued under the event token, then the
     * rectify model, then the warm-up subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient onDestroy")
        releaseNodes()
        clearPostEvent()
        load(IDirectionRectifyService::class.java).release()
        disposeSubscription()
    }

    private fun clearPostEvent() {
        PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient clearPostEvent")
        MainThreadPoster.instance.cancel("photosearch_event_token")
    }

    /**
     * Calls onDestroy on each entry of nodes, including the original-image upload node when it was
     * inserted.
     */
    private fun releaseNodes() {
        for (node in nodes) {
            node.onDestroy()
        }
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    fun startPreHotUpload() {
        preHotUploadNode.startPreHotUpload()
    }

    /**
     * Setters return the same Builder for chaining; setLifecycleOwner must be called before build,
     * since reading the unset lateinit owner throws UninitializedPropertyAccessException.
     */
    class Builder {
        private val nodes = mutableListOf<Node>()
        private val mainNodes = mutableListOf<Node>()
        private val algNodes = mutableListOf<Node>()
        private var blurredDetectListener: BlurListener? = null
        private var nodeListener: MarkerListener? = null
        private var uploadListener: PayloadListener? = null
        private var resultListener: AuxListener? = null
        private var clientListener: SearchListener? = null
        private lateinit var lifecycleOwner: LifecycleOwner
        /**
         * Stays 0 when setSampleRate is never called, and build still writes that 0 into the
         * config threshold.
         */
        private var sampleRate = 0f

        fun addNode(node: Node): Builder {
            nodes.add(node)
            return this
        }

        fun setBlurredDetectListener(blurredDetectListener: BlurListener): Builder {
            this.blurredDetectListener = blurredDetectListener
            return this
        }

        fun setUploadListener(uploadListener: PayloadListener): Builder {
            this.uploadListener = uploadListener
            return this
        }

        fun setClientListener(clientListener: SearchListener): Builder {
            this.clientListener = clientListener
            return this
        }

        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): Builder {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        fun setSampleRate(rate: Float): Builder {
            this.sampleRate = rate
            return this
        }

        /**
         * Overwrites the threshold in the config from PhotoSearchConfigHolder before construction,
         * and passes a new ImagePreHotUploadNode on every build.
         */
        fun build(): PhotoSearchClient {
            PhotoSearchConfigHolder.getConfig().threshold = sampleRate
            return PhotoSearchClient(nodes, mainNodes, algNodes, blurredDetectListener, nodeListener,
                    uploadListener, resultListener, clientListener, lifecycleOwner, sampleRate, ImagePreHotUploadNode())
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PhotoSearchClient.newBuilder() without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
