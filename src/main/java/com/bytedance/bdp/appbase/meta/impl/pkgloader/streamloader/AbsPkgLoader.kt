/*
 * Loads a package either from an existing local file or from the ordered URL list in
 * packageConfig.path, and decodes it with TTAPkgDecoder on LaunchThreadPool. startDecode moves
 * mStatus through a state machine guarded by this loader's monitor. Decode callbacks advance that
 * status, feed decoded bytes into DataCenter and pass each event to the registered
 * StreamLoadListeners. Callers read files through requestBytes, requestStream or
 * waitExtractFinish, which resolve a path through the decoded header and take the bytes from
 * DataCenter. Subclasses supply the package file, the install directory and the decode callbacks,
 * usually built on DefaultDecodeCallback. When a decode fails, the loader retries with the next
 * URL until the list runs out.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import android.content.Context
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.base.thread.LaunchThreadPool
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkg.PkgDownloadHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.cache.DataCenter
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.DecodeCallback
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgDecoder
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.BaseSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.DiskSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.FileBufferSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.StreamLoadSource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.DecodeException
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.PathUtils
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapphost.util.TimeMeter
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.io.InputStream

abstract class AbsPkgLoader(
    protected val context: Context,
    val packageConfig: PackageConfig
) {

    /**
     * Set only when startDecode begins a load from STATUS_INIT; as a lateinit, reading it before
     * that throws.
     */
    protected lateinit var mSubType: TriggerType
    private var mFailReason: String? = null
    /**
     * Holds one of the STATUS_ constants. Methods whose names end in Locked expect the caller to
     * already hold this loader's monitor while they change it.
     */
    var mStatus = 0
    /**
     * Listeners waiting on the current load. The list is cleared after success or error, so each
     * listener gets at most one terminal callback.
     */
    private val mLoadListeners = ArrayList<StreamLoadListener>()
    /**
     * True when the current attempt reads the existing package file rather than a URL; it is
     * passed to every listener callback.
     */
    private var isLocalPkg = false
    var dataCenter: DataCenter? = null

    var decoder: TTAPkgDecoder? = null
    val mTimer = TimeMeter()
    /**
     * Index into packageConfig.path. -1 means no URL has been taken yet, so the first nextPkgUrl
     * returns element 0.
     */
    private var index = -1
    /**
     * Read once per loader. A missing settings object or key yields false, which selects
     * DiskSource over FileBufferSource.
     */
    private val enableParseHeaderWithFileBuffer by lazy {
        BdpInternalSettingsUtil.getInstance().getSettings(context).optJSONObject("bdp_ttpkg_config")
            ?.optBoolean("enable_parse_header_with_buffer", false) ?: false
    }

    /**
     * Returns null while index is -1 (a local-file attempt) and once the list is used up. For
     * example, with two URLs and index 2 it returns null.
     */
    fun curPkgUrl(): String? {
        return if (index >= 0 && index < packageConfig.path.size) {
            packageConfig.path[index]
        } else {
            null
        }
    }

    /**
     * Advances even past the end. With two URLs, successive calls return path[0], path[1], null,
     * null, and index keeps growing.
     */
    fun nextPkgUrl(): String? {
        index++
        return if (index >= 0 && index < packageConfig.path.size) {
            packageConfig.path[index]
        } else {
            null
        }

    }

    /**
     * Terminal and idempotent: a second call returns early. The Throwable is logged only to record
     * the caller's stack.
     */
    fun release() {
        BdpLogger.e(TAG, "releaseSubPkgLoader", packageConfig.root, Throwable())
        synchronized(this@AbsPkgLoader) {
            if (mStatus == STATUS_RELEASED) {
                return
            }
            mStatus = STATUS_RELEASED
            decoder?.release()
            dataCenter?.release()
            decoder = null
            dataCenter = null
        }
    }

    fun getStatus(): Int {
        synchronized(this@AbsPkgLoader) {
            return mStatus
        }
    }

    /**
     * Replays the stages already reached to a late listener. At STATUS_HEADER_DOWNLOADED (2) it
     * gets start and header, then is registered for later events. STATUS_SUCCESS (100) passes both
     * >= checks, so it gets start, header and success and is not registered.
     */
    open fun startDecode(sourceType: TriggerType, listener: StreamLoadListener) {
        val file = getPkgFile()
        synchronized(this@AbsPkgLoader) {
            if (STATUS_RELEASED == mStatus) {
                BdpLogger.i(TAG, "startDecode, released")
                listener.onStreamLoadError(
                    packageConfig, isLocalPkg, null, ErrorCode.DOWNLOAD
                        .LOADTASK_ALREADY_RELEASED, "Already released"
                )
                return
            }
            // An errored loader is reset to a fresh state, so this call starts again from the
            // local file or the first URL.
            if (STATUS_ERROR == mStatus) {
                BdpLogger.i(TAG, "startDecode, reInit")
                mStatus = STATUS_INIT
                index = -1
                mFailReason = null
                isLocalPkg = false
            }
            if (mStatus >= STATUS_DOWNLOADING) {
                BdpLogger.i(TAG, "startDecode, start loaded")
                listener.onSubPkgLoadStart(
                    packageConfig,
                    isLocalPkg, file, curPkgUrl()
                )
            }
            if (mStatus >= STATUS_HEADER_DOWNLOADED) {
                BdpLogger.i(TAG, "startDecode, header loaded")
                // dataCenter is created in the INIT branch before any load starts, so it is
                // expected to exist once the header stage is reached.
                val headerInfo = dataCenter!!.headerInfo
                listener.onSubPkgLoadHeader(packageConfig, headerInfo)
            }
            if (mStatus == STATUS_SUCCESS) {
                BdpLogger.i(TAG, "startDecode, succeed")
                listener.onSubPkgLoadSuccess(
                    packageConfig, file, isLocalPkg, curPkgUrl(),
                    mTimer.intervalTime
                )
                return
            }
            mLoadListeners.add(listener)
            // Only STATUS_INIT starts a load. With a load already in progress (1 to 3), the
            // listener stays registered and only the log below runs.
            if (mStatus == STATUS_INIT) {
                mSubType = sourceType
                if (dataCenter == null) {
                    // A DataCenter that survives an error reset is reused for the new attempt.
                    dataCenter = DataCenter(file)
                } else {
                    BdpLogger.i(TAG, "startDecode, dataCenter already exist")
                }
                //检查文件如果存在直接本地读取
                if (file.exists()) {
                    // A local file takes precedence over URLs. index stays -1, so curPkgUrl
                    // reports null for this attempt.
                    loadWithFileLocked()
                } else {
                    val url = nextPkgUrl()
                    if (!url.isNullOrEmpty()) {
                        loadWithUrlLocked(url)
                    } else {
                        notifyErrorLocked(null, ErrorCode.DOWNLOAD.INVALID_URL, "empty url")
                    }
                }
            } else {
                BdpLogger.e(TAG, "startDecode, unexpected status", mStatus)
            }
        }
    }

    /**
     * Called inside startDecode's synchronized block. Decoding itself runs on LaunchThreadPool, so
     * the monitor is not held during IO.
     */
    private fun loadWithFileLocked() {
        BdpLogger.i(TAG, "loadWithFileLocked", enableParseHeaderWithFileBuffer)
        mTimer.start()
        notifyStartLocked(true, null)
        val pkgFile = getPkgFile()
        val diskSource: BaseSource = if (enableParseHeaderWithFileBuffer) {
            FileBufferSource(this.context, pkgFile)
        } else {
            DiskSource(this.context, pkgFile)
        }
        decoder = TTAPkgDecoder()
        // The lambda reads the decoder field when it runs. If release or notifyErrorLocked has
        // cleared it by then, the task does nothing.
        LaunchThreadPool.getInst().execute {
            decoder?.startDecode(diskSource, createCallbackForDiskSource(diskSource))
        }
    }


    /**
     * Also called from onDecodeFailed to move to the next URL; it replaces the decoder and
     * restarts the timer.
     */
    fun loadWithUrlLocked(url: String?) {
        BdpLogger.i(TAG, "loadWithUrlLocked", url)
        mTimer.start()
        notifyStartLocked(false, url)
        val netSource = StreamLoadSource(this.context, url)
        decoder = TTAPkgDecoder()
        LaunchThreadPool.getInst().execute {
            decoder?.startDecode(netSource, createCallbackForNetSource(netSource))
        }
    }

    private fun notifyStartLocked(isLocalPkg: Boolean, url: String?) {
        // Status is set before listeners run, so a startDecode made from inside a listener sees a
        // load in progress.
        mStatus = STATUS_DOWNLOADING
        this.isLocalPkg = isLocalPkg
        for (streamLoadListener in mLoadListeners) {
            streamLoadListener.onSubPkgLoadStart(packageConfig, isLocalPkg, getPkgFile(), url)
        }
    }

    fun notifyLoadHeaderLocked(info: TTAPkgInfo?) {
        BdpLogger.i(TAG, "notifyLoadHeaderLocked")
        for (subPkgStreamLoadListener in mLoadListeners) {
            subPkgStreamLoadListener.onSubPkgLoadHeader(packageConfig, info)
        }
    }

    fun notifyLoadProgressLocked(progress: Int, totalByte: Long, currentByte: Long) {
        for (subPkgStreamLoadListener in mLoadListeners) {
            subPkgStreamLoadListener.onSubPkgLoadProgress(
                packageConfig,
                progress, totalByte, currentByte
            )
        }
    }

    /**
     * Terminal success. Clearing the listeners means later startDecode callers are served by its
     * replay path instead.
     */
    fun notifyLoadSuccessLocked() {
        BdpLogger.i(TAG, "notifyLoadSuccessLocked")
        mStatus = STATUS_SUCCESS
        for (listener in mLoadListeners) {
            listener.onSubPkgLoadSuccess(
                packageConfig, getPkgFile(), isLocalPkg, curPkgUrl(),
                mTimer.intervalTime
            )
        }
        mLoadListeners.clear()
    }

    fun notifyRetryLocked(errorCode: ErrorCode, errorStr: String?, failUrl: String?, newUrl: String?) {
        BdpLogger.i(TAG, "notifyRetryLocked")
        for (listener in mLoadListeners) {
            listener.onSubPkgLoadRetry(packageConfig, errorCode, errorStr, failUrl, newUrl)
        }
    }

    /**
     * Marks the load as failed and drops the decoder. The next startDecode then sees STATUS_ERROR
     * and resets before retrying.
     */
    fun notifyErrorLocked(url: String?, errCode: ErrorCode, errMsg: String?) {
        BdpLogger.i(TAG, "notifyErrorLocked", url, errCode.code, errMsg)
        mFailReason = errMsg
        mStatus = STATUS_ERROR
        for (listener in mLoadListeners) {
            listener.onStreamLoadError(packageConfig, isLocalPkg, url, errCode, errMsg)
        }
        mLoadListeners.clear()
        decoder?.release()
        decoder = null
    }

    /**
     * Returns true only for statuses 1, 2, 3 and 100. The lock is released before returning, so
     * the status may change right after the check.
     */
    private fun isValidState(): Boolean {
        synchronized(this@AbsPkgLoader) {
            if (mStatus == STATUS_INIT
                || mStatus == STATUS_ERROR
                || mStatus == STATUS_RELEASED
            ) {
                BdpLogger.e(TAG, "invalidStatus", mStatus, Throwable())
                return false
            }
        }
        return true
    }

    /**
     * Works only after the header has been decoded and handed to DataCenter; before that it logs a
     * stack trace and returns null.
     */
    open fun findFile(path: String): TTAPkgFile? {
        return if (dataCenter?.headerInfo != null) {
            dataCenter?.headerInfo?.findFile(path)
        } else {
            BdpLogger.e(TAG, "findFile, headerInfo is null", path, Throwable())
            null
        }
    }

    /**
     * The bytes come from DataCenter.getOrWait, which the decode callbacks fill as each file is
     * decoded.
     */
    fun requestBytes(path: String): ByteArray? {
        if (!isValidState()) {
            return null
        }
        var ret: ByteArray? = null
        val findFile = findFile(path)
        if (findFile == null) {
            BdpLogger.e(TAG, "requestBytes, findFile return null, ", path)
        } else {
            ret = dataCenter?.getOrWait(findFile)
        }
        return ret
    }

    /**
     * Same lookup as requestBytes, but it returns DataCenter's stream for the file instead of a
     * byte array.
     */
    fun requestStream(path: String): InputStream? {
        if (!isValidState()) {
            return null
        }
        var ret: InputStream? = null
        val findFile = findFile(path)
        if (findFile == null) {
            BdpLogger.e(TAG, "requestStream, findFile return null, ", path)
        } else {
            ret = dataCenter?.getStream(findFile)
        }
        return ret
    }

    /**
     * Uses a plain string prefix test. Path "a" matches "a/b.js", and also "abc.js" and an exact
     * file name "a".
     */
    fun isDirectoryOfPkg(path: String): Boolean {
        val fileList = dataCenter?.headerInfo?.fileNames
        if (fileList?.any { it?.startsWith(path) == true } == true) {
            return true
        }
        return false
    }

    /**
     * Collects the first segment of each matching file's path relative to path. For example, if
     * relativize yields "x/y.js" and "z.js", the result is {"x", "z.js"}. Duplicates collapse in
     * the set.
     */
    fun listTTAPkg(path: String): Set<String> {
        val ret = HashSet<String>()
        val fileList = dataCenter?.headerInfo?.fileNames
        if (fileList.isNullOrEmpty()) {
            return ret
        }
        for (file in fileList) {
            if (file != null && file.startsWith(path)) {
                val relativeFilePath = PathUtils.relativize(file, path)
                val subPath = relativeFilePath.split("/")
                if (subPath.isNotEmpty()) {
                    ret.add(subPath[0])
                }
            }
        }
        return ret
    }


    /**
     * Writes the requested file under the install directory and returns its absolute path. It
     * returns null on an invalid state, a directory that cannot be created, missing bytes or an
     * IOException.
     */
    fun waitExtractFinish(path: String): String? {
        if (!isValidState()) {
            return null
        }
        val dir = getInstallDir()
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Checked again because mkdirs can fail without throwing.
        if (!dir.exists()) {
            BdpLogger.e(TAG, "InstallDir mkdir fail")
            return null
        }
        // requestBytes repeats the status check and resolves the file through the header.
        val bytes = requestBytes(path)
        return if (bytes != null) {
            try {
                //解一次
                val file = File(dir, path)
                //如果解过一次但大小不一致需要删除掉 再重新解
                if (file.exists() && file.length() != bytes.size.toLong()) {
                    IOUtils.delete(file)
                }
                val parent = file.parentFile
                //防止多级目录 文件目录被创建成文件
                parent?.mkdirs()
                val filePath = file.absolutePath
                IOUtils.writeBytesToFile(filePath, bytes)
                filePath
            } catch (e: IOException) {
                BdpLogger.e(TAG, e)
                null
            }
        } else {
            BdpLogger.e(TAG, "Extract bytes is null: $path")
            null
        }
    }

    /**
     * Hooks for subclasses: where files are extracted, where the package lives on disk, and the
     * callbacks for each kind of source.
     */
    abstract fun getInstallDir(): File
    abstract fun getPkgFile(): File
    protected abstract fun createCallbackForNetSource(netSource: StreamLoadSource): DecodeCallback
    protected abstract fun createCallbackForDiskSource(diskSource: BaseSource): DecodeCallback

    /**
     * Invoked from the decoder's thread. Every status change here happens under the outer loader's
     * monitor.
     */
    protected open inner class DefaultDecodeCallback : DecodeCallback {
        @Throws(DecodeException::class)
        override fun onDecodeHeader(decoder: TTAPkgDecoder, version: Int, info: TTAPkgInfo) {
            BdpLogger.i(TAG, "DefaultDecodeCallback, onDecodeHeader")
            synchronized(this@AbsPkgLoader) {
                // Only the first header counts. After a retry with a new URL the status is already
                // 2, so that decoder's header is ignored.
                if (mStatus < STATUS_HEADER_DOWNLOADED) {
                    mStatus = STATUS_HEADER_DOWNLOADED
                    dataCenter?.onHeaderAvailable(info)
                    notifyLoadHeaderLocked(info)
                } else {
                    BdpLogger.i(TAG, "onDecodeHeader, already head Loaded", mStatus)
                }
            }
        }

        /**
         * Not synchronized; whatever thread-safety the data needs is left to DataCenter.
         */
        override fun onDecodeFile(decoder: TTAPkgDecoder, file: TTAPkgFile, data: ByteArray) {
            dataCenter?.onFileAvailable(file, data)
        }

        @Throws(JSONException::class)
        override fun onDecodeFinished(decoder: TTAPkgDecoder, info: TTAPkgInfo) {
            BdpLogger.i(TAG, "DefaultDecodeCallback, onDecodeFinished")
            // The package file is resolved outside the lock.
            val file = getPkgFile()
            synchronized(this@AbsPkgLoader) {
                // Ensures the finish is handled once. Statuses 100 to 102 are all >= 3, so a
                // finish after success, error or release is ignored.
                if (mStatus < STATUS_DECODED) {
                    mStatus = STATUS_DECODED
                    mTimer.stop()
                    val extraMap = HashMap<String, String>()
                    // extraMap collects verification details that go into the error message if the
                    // check fails.
                    if (PkgDownloadHelper.isPkgFileValid(packageConfig.md5, file, extraMap)) {
                        notifyLoadSuccessLocked()
                    } else {
                        // The bad file is deleted so the next startDecode downloads instead of
                        // reading it again.
                        IOUtils.delete(file)
                        notifyErrorLocked(
                            curPkgUrl(),
                            ErrorCode.DOWNLOAD.PKG_MD5_ERROR,
                            "md5 verify failed, $extraMap"
                        )
                    }
                } else {
                    BdpLogger.i(TAG, "DefaultDecodeCallback, onDecodeFinished, already finished", mStatus)
                }
            }
        }

        override fun onDecodeFailed(decoder: TTAPkgDecoder, errorCode: ErrorCode, errMsg: String) {
            BdpLogger.e(TAG, "DefaultDecodeCallback, onDecodeFailed", errorCode.code, errMsg)
            // The package file is deleted so a failed local file is not reused on the next
            // attempt.
            IOUtils.delete(getPkgFile())
            var url = curPkgUrl()
            // During a local-file attempt index is -1, so this label stands in as the fail URL
            // reported to listeners.
            if (TextUtils.isEmpty(url)) {
                url = "Default failUrl, maybe decode local file failed."
            }
            // Taken before the lock and advances index even when no retry follows.
            val nextUrl = nextPkgUrl()
            synchronized(this@AbsPkgLoader) {
                if (mStatus < STATUS_DECODED) {
                    mTimer.stop()
                    // With path [u0, u1], a failure on u0 gets nextUrl u1, notifies a retry and
                    // restarts the load on u1. A failure on u1 gets null and ends in error.
                    if (!nextUrl.isNullOrEmpty()) {
                        notifyRetryLocked(errorCode, errMsg, url, nextUrl)
                        loadWithUrlLocked(nextUrl)
                    } else {
                        notifyErrorLocked(url, errorCode, errMsg)
                    }
                }
            }
        }

        override fun onDecodeFileStart(decoder: TTAPkgDecoder, file: TTAPkgFile) {
            dataCenter?.onDecodeStart(file)
        }

        override fun onDecodeFilePart(
            decoder: TTAPkgDecoder,
            file: TTAPkgFile, bytes: ByteArray, offset: Int, byteCount: Int
        ) {
            dataCenter?.onDecodePart(file, bytes, offset, byteCount)
        }

        /**
         * Progress is passed to listeners under the monitor, so the listener list cannot be
         * modified while it is iterated.
         */
        override fun onDecodeProgress(decoder: TTAPkgDecoder, progress: Int, totalByte: Long, currentByte: Long) {
            synchronized(this@AbsPkgLoader) { notifyLoadProgressLocked(progress, totalByte, currentByte) }
        }

    }

    /**
     * The terminal statuses (100 to 102) sit above the in-progress ones (0 to 3), so success
     * passes every >= stage check in startDecode. Error and released are handled there before
     * those checks.
     */
    companion object {
        private const val TAG = "SubPkgLoader"
        const val STATUS_RELEASED = 102
        const val STATUS_SUCCESS = 100
        const val STATUS_ERROR = 101
        private const val STATUS_INIT = 0
        private const val STATUS_DOWNLOADING = 1
        const val STATUS_HEADER_DOWNLOADED = 2
        private const val STATUS_DECODED = 3
    }
}
