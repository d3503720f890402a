/*
 * Lays out an app's storage under one root as a keep set and a normal set of directories, each
 * with cache, media and image subfolders, plus an external set. init() stores the context, store
 * and logger, creates the directories, builds the list of freeable sets, and runs onUpgrade once
 * per version bump in the main process. free() walks that list in order, asking each set to delete
 * candidate directories until the requested byte count is met. deleteFreeFiles() empties every set
 * in that list. Subclasses supply the concrete keep and normal sets.
 */
package com.bytedance.hpath

import android.content.Context
import com.bytedance.hpath.utils.DefaultLogSink
import com.bytedance.hpath.utils.HPathAppHolder
import com.bytedance.hpath.utils.HPathLogger
import com.bytedance.hpath.utils.HPathStore
import com.bytedance.hpath.utils.HPathStoreHolder
import com.bytedance.hpath.utils.HPathUtil
import com.bytedance.hpath.utils.Logger2
import com.bytedance.hpath.utils.SharedPrefsHPathStore
import com.bytedance.hpath.utils.StorageUtils
import java.io.File

/**
 * HPath 每个文件目录分为三套：normal / keep / system
 */
abstract class BaseHPath<K: KeepPathSet, N: NormalPathSet>(private val version: Int, root: String = StorageUtils.getCacheDir(HPathAppHolder.context).parentFile!!.absolutePath) {

    companion object {}

    /**
     * The directory paths are fixed at construction from root. getAllPaths lists root first so
     * that createPathIfNeed, which creates one level at a time, makes the parent before its
     * children.
     */
    open class RootPaths(private val root: String): FreeablePath() {
        private val cache = File(root, "cache").absolutePath
        private val image = File(root, "image").absolutePath
        private val media = File(root, "media").absolutePath

        /**
         * Free order is cache, then media, then image. The root is never a candidate, so free()
         * only deletes inside these three.
         */
        override fun collectFreeCandidates(secondFreeList: MutableList<String>) {
            secondFreeList.add(cache)
            secondFreeList.add(media)
            secondFreeList.add(image)
        }

        fun getRoot(): String {
            return root
        }

        fun getCache(): String {
            return cache
        }
        fun getMedia(): String {
            return media
        }
        fun getImage(): String {
            return image
        }

        /**
         * Builds a path directly under root without creating it, e.g. root /x/normal and child
         * "tmp" give /x/normal/tmp.
         */
        fun resolvePath(child: String) = File(root, child).absolutePath

        override fun getAllPaths(): MutableList<String> {
            return mutableListOf<String>().apply {
                add(root)
                add(cache)
                add(media)
                add(image)
            }
        }

        override fun toString(): String {
            return "path:$root"
        }
    }

    /**
     * Base for directory groups that free() can shrink. Candidates are collected on the first free()
     * call and reused afterwards.
     */
    abstract class FreeablePath {
        @Volatile
        private var collected = false
        private val candidates = mutableListOf<String>()

        abstract fun collectFreeCandidates(secondFreeList: MutableList<String>)

        abstract fun getAllPaths(): List<String>

        /**
         * Each candidate receives what is still owed, e.g. a request of 100 where cache frees 70
         * passes 30 on to media. The loop ends once nothing is owed, and the result is the
         * shortfall, never negative.
         */
        open fun free(requireFreeBytes: Long): Long {
            if (!collected) {
                collected = true
                collectFreeCandidates(candidates)
            }
            var left = requireFreeBytes
            for (child in candidates) {
                left = PathFreeHandler.freePath(child, left)
                if (left <= 0) {
                    break
                }
            }
            return left.coerceAtLeast(0)
        }
    }

    /**
     * By default only the normal set can be freed. The keep set is left out because its free()
     * throws.
     */
    protected open fun initTopFreeList(topFreeList: ArrayList<FreeablePath>) {
        topFreeList.add(getNormalPath())
    }

    /**
     * 暴露给外部使用，会在初始化时创建好
     */
    val cache: String = getNormalPath().getCache()
    val media: String = getNormalPath().getMedia()
    val image: String = getNormalPath().getImage()
    /**
     * The constructor's root, by default the parent of the cache directory returned by
     * StorageUtils. The default is computed at construction, so HPathAppHolder.context must
     * already be set before init() runs.
     */
    val root = root

    fun keep(): K {
        return getKeepPath()
    }

    /**
     * Filled by initTopFreeList during init(). Until then free() returns the request unchanged and
     * deleteFreeFiles does nothing.
     */
    private val topFreeList = ArrayList<FreeablePath>()

    private val system = ExternalPathList()

    fun system(): ExternalPathList {
        return system
    }

    /**
     * Call order matters: the context is set first because isMainProcess reads it, the store
     * before the version is read, and the directories before the free list. The version is written
     * only after onUpgrade returns, so if onUpgrade throws, the next init retries. For example,
     * stored 1 with version 3 runs onUpgrade(1, 3) then stores 3, while stored 3 runs nothing. The
     * holder is set last, so ExternalPathList fallbacks only work after this returns.
     */
    fun init(app: Context, versionStore: HPathStore = SharedPrefsHPathStore(), logger: Logger2? = DefaultLogSink()) {
        HPathAppHolder.context = app.applicationContext
        HPathStoreHolder.setStore(versionStore)
        if (logger != null) {
            HPathLogger.setLogger(logger)
        } else {
            HPathLogger.clearLogger()
        }
        initPath()
        initTopFreeList(topFreeList)
        if (HPathUtil.instance.isMainProcess(HPathAppHolder.context)) {
            val lastVersion = HPathStoreHolder.getVersion()
            if (lastVersion < version) {
                onUpgrade(lastVersion, version)
                HPathStoreHolder.setVersion(version)
            }
        }
        BaseHPathHolder.path = this
    }

    protected abstract fun getKeepPath(): K

    protected abstract fun getNormalPath(): N

    protected open fun initPath() {
        createPathIfNeed(getKeepPath().getAllPaths())
        createPathIfNeed(getNormalPath().getAllPaths())
    }

    /**
     * Uses mkdir, which creates only the last level, so entries must come parent-first. A failed
     * mkdir is ignored.
     */
    protected fun createPathIfNeed(pathList: List<String>) {
        for (path in pathList) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdir()
            }
        }
    }

    abstract fun onUpgrade(oldVersion: Int, newVersion: Int)

    /**
     * Empties every listed directory of each freeable set, root included. mkdir then re-creates
     * any that the deletion removed, leaving the layout in place but empty.
     */
    fun deleteFreeFiles() {
        for (path in topFreeList) {
            for (paths in path.getAllPaths()) {
                HPathUtil.instance.deleteDirectoryContents(paths)
                File(paths).mkdir()
            }
        }
    }

    /**
     * Non-positive requests return 0 at once. Sets are asked in topFreeList order and the walk
     * stops when nothing is owed. The return is the unfreed remainder, e.g. 500 requested with 320
     * freed returns 180. A KeepPathSet in the list would make this throw.
     */
    fun free(requireFreeBytes: Long): Long {
        HPathLogger.debug("BaseHPath", "require to free $requireFreeBytes")
        if (requireFreeBytes <= 0) {
            return 0
        }
        var left = requireFreeBytes
        for (paths in topFreeList) {
            val last = left
            left = paths.free(left)
            HPathLogger.debug("BaseHPath", "free $paths for clean ${last - left}")
            if (left <= 0) {
                break
            }
        }
        HPathLogger.debug("BaseHPath", "require to free $requireFreeBytes and left need free bytes $left")
        return left
    }
}
