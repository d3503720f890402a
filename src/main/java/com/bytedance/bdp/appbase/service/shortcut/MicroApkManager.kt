/*
 * Checks, downloads and installs a companion APK for the current app context, handling one request
 * at a time. install hands each request to MicroApkInstallQueue, which merges requests that share
 * an appId and holds their callbacks. startInternal takes the next request and calls
 * getApkAndRequestInfo, which fetches the version and download link on a worker thread and then
 * compares them with the installed package through checkApkStatus. When the package is missing
 * (10), the queue asks for storage permission and then calls installEntranceApk. When the download
 * finishes it sets mRequestedForInstall, and the next onActivityResumed rechecks the package,
 * reports the outcome and calls callbackAndPoll, which notifies the callbacks and starts the next
 * request.
 */
package com.bytedance.bdp.appbase.service.shortcut

import android.Manifest
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.base.network.BdpAppNet
import com.bytedance.bdp.appbase.base.permission.PermissionRequestCallback
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.download.DownloadCallback
import com.bytedance.bdp.appbase.service.protocol.download.DownloadModel
import com.bytedance.bdp.appbase.service.protocol.download.DownloadService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkInstallStatusCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.ToastUtils
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import com.welsato.android.h.parent.R
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject
import java.util.LinkedList
import java.util.Queue

class MicroApkManager(val context: BdpAppContext) {

    /**
     * The request the queue is working on. startInternal sets it when it polls a request, and
     * onActivityResumed reads and clears it.
     */
    var mInstallingRequest: ApkRequest? = null
    /**
     * Set to true only when a download reports "finish". onActivityResumed acts only while this
     * flag is true and mInstallingRequest is set.
     */
    var mRequestedForInstall = false
    /**
     * Requests keyed by appId, filled on every checkApkStatus call. getApkAndRequestInfo skips
     * both network lookups for any appId found here. Only release clears it.
     */
    private val mApkStatusMap = HashMap<String, ApkRequest>()
    /**
     * The lazy initializer is synchronized, so install and onActivityResumed share one queue
     * instance even when they race on first access.
     */
    private val mInstallQueue by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MicroApkInstallQueue()
    }
    val sTAG = "MicroApkManager"

    /**
     * Returns "" when the settings have no bdp_stark_mini_apk object, because optString on a
     * missing key also gives "".
     */
    fun getLinkUrl(): String {
        val settings = BdpInternalSettingsUtil.getInstance().getSettings(context.applicationContext)
        val configJson = settings.optJSONObject("bdp_stark_mini_apk")
        var linkUrl = ""
        if (configJson is JSONObject) {
            linkUrl = configJson.optString("link_url")
        }
        return linkUrl
    }

    /**
     * Reads "version_url" from the same settings object. It returns "" when the object or the key
     * is missing, and getApkAndRequestInfo then reports 7.
     */
    private fun getVersionUrl(): String {
        val settings = BdpInternalSettingsUtil.getInstance().getSettings(context.applicationContext)
        val configJson = settings.optJSONObject("bdp_stark_mini_apk")
        var versionUrl = ""
        if (configJson is JSONObject) {
            versionUrl = configJson.optString("version_url")
        }
        return versionUrl
    }

    /**
     * Every status other than 9 is reported as "cancel", including 11 (version mismatch) and 7 (no
     * activity).
     */
    fun onActivityResumed() {
        // 保证同一时刻只有一个install事件
        val request = mInstallingRequest
        if (mRequestedForInstall && request != null) {
            val status = checkApkStatus(request)
            if (status == 9)
                ShortcutEventReporter.reportInstallResult(
                    context,
                    "success",
                    ShortcutEventReporter.getTriggerType(request.requestCaller)
                )
            else {
                ShortcutEventReporter.reportInstallResult(
                    context,
                    "cancel",
                    ShortcutEventReporter.getTriggerType(request.requestCaller)
                )
            }
            // Both fields are cleared before callbackAndPoll, because that call runs
            // startInternal, which may store the next request in mInstallingRequest. Clearing them
            // afterwards would lose that request.
            mInstallingRequest = null
            mRequestedForInstall = false
            mInstallQueue.callbackAndPoll(request, status)
        }
    }

    /**
     * Returns false when there is no current activity, because pm then stays null.
     */
    fun isApkInstalled(apkRequest: ApkRequest): Boolean {
        val activity = context.currentActivity
        var pm: PackageInfo? = null
        activity?.run {
            try {
                // getPackageInfo throws when the package is absent, and the catch turns that into
                // "not installed".
                pm = packageManager.getPackageInfo(apkRequest.packageName, 0)
            } catch (e: Exception) {
                pm = null
            }
        }
        return pm != null
    }

    /**
     * Example: installed versionName "1.2" with versionCode 5, against a request for "1.2" and 4,
     * gives 9. A request for "1.3" gives 11, and an absent package gives 10.
     */
    fun checkApkStatus(apkRequest: ApkRequest): Int {
        // 判断宿主 是否安装了小程序 && version 是否是最新的、catch 到当前 request.appId
        // 7: 无 Activity，10: 未安装，9: 版本一致，11: 版本不一致
        val activity = context.currentActivity
        var status = -1
        if (activity != null) {
            var pm: PackageInfo? = null
            try {
                pm = activity.packageManager.getPackageInfo(apkRequest.packageName, 0)
            } catch (e: Exception) {
                pm = null
            }
            status = if (pm == null) {
                10
            } else if (pm.versionName == apkRequest.versionName && pm.versionCode >= apkRequest.versionCode) {
                9
            } else {
                11
            }
        } else {
            status = 7
        }
        // The request is cached even when the status is 7, so later calls for this appId skip the
        // network lookups.
        mApkStatusMap[apkRequest.appId] = apkRequest
        return status
    }

    /**
     * 1 获取最新 version、downloadLink
     * 2 判断是否安装了宿主
     */
    fun getApkAndRequestInfo(request: ApkRequest, callback: ApkInstallStatusCallback?) {
        // mApkStatusMap 存在说明请求过了
        val status = mApkStatusMap[request.appId]
        // The cached ApkRequest (named status) is passed to request.copy. The local package is
        // then checked again, synchronously and without any network call.
        if (status != null) {
            request.copy(status)
            callback?.onResult(checkApkStatus(request))
            return
        }
        // An empty URL gives 7 at once, on the caller's thread.
        val versionUrl = request.toGetVersionUrlString(getVersionUrl())
        if (TextUtils.isEmpty(versionUrl)) {
            callback?.onResult(7)
            return
        }

        // Every result from here on is delivered on the worker thread, not on the caller's thread.
        BdpThreadUtil.runOnWorkThread(object : Runnable {
            override fun run() {
                try {
                    val response = BdpAppNet.get(context.applicationContext, versionUrl, null)
                    if (!response.isSuccessful) {
                        callback?.onResult(12)
                        return
                    }
                    val resObj = JSONObject(response.stringBody)
                    // getString throws JSONException when "version" is missing, and the catch maps
                    // that to 12. An empty value also gives 12.
                    if (TextUtils.isEmpty(resObj.getString("version"))) {
                        callback?.onResult(12)
                        return
                    }
                    val version = resObj.getString("version")
                    // The fetched version is stored on the request, so the final checkApkStatus
                    // compares the installed package against it.
                    request.versionName = version

                    val linkUrl = request.toGetLinkUrlString(getLinkUrl())
                    val linkResponse = BdpAppNet.get(context.applicationContext, linkUrl, null)
                    if (!linkResponse.isSuccessful) {
                        callback?.onResult(12)
                        return
                    }
                    val linkResObj = JSONObject(linkResponse.stringBody)
                    if (TextUtils.isEmpty(linkResObj.getString("download_link"))) {
                        callback?.onResult(12)
                        return
                    }
                    val link = linkResObj.getString("download_link")
                    request.downloadUrl = link
                    // The status is computed and cached only after both lookups succeed. Any HTTP,
                    // JSON or network failure returns 12 without caching.
                    callback?.onResult(checkApkStatus(request))
                } catch (e: Exception) {
                    AppBrandLogger.e(sTAG, e)
                    callback?.onResult(12)
                }
            }
        })
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is already held, onGranted runs synchronously
     * on the calling thread.
     */
    fun checkInstallPermission(bdpPermissionsResultAction: PermissionRequestAction) {
        val permissionService = BdpManager.getInst().getService(BdpPermissionService::class.java)
        if (permissionService.hasPermission(
                context.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            bdpPermissionsResultAction.onGranted()
        } else {
            val authManager = context.getService(AuthorizationService::class.java).authorizeManager
            val reqList = linkedSetOf<String>()
            reqList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            authManager.requestSystemPermission(reqList, bdpPermissionsResultAction)
        }
    }

    /**
     * Returns true once the download task has been submitted, not when it finishes. A null
     * downloadUrl reports 7 and returns false.
     */
    fun installEntranceApk(apkRequest: ApkRequest, installQueueListener: InstallQueueListener?): Boolean {
        val downloadLink = apkRequest.downloadUrl
        if (downloadLink == null) {
            installQueueListener?.onResult(apkRequest, 7)
            return false
        }
        var json = JSONObject().apply {
            // The download link serves as both the guid and the download_url.
            put("guid", downloadLink)
            put("app_name", context.appInfo.appName)
            put("pkg_name", apkRequest.packageName)
            put("download_url", downloadLink)
            put("extra", JSONObject().apply {
                put("product_type", "shortcut_apk")
            })
        }
        val downloadModel = DownloadModel.fromJson(json)
        context.getService(DownloadService::class.java).createDownloadTask(downloadModel, object : DownloadCallback {
            // Left empty. Results are driven by onDownloadTaskStateChanged instead.
            override fun onSuccess(result: JSONObject?) {
            }

            override fun onFailure(code: Int, message: String?) {
                ShortcutEventReporter.reportDownloadResult(
                    context,
                    "fail",
                    ShortcutEventReporter.getTriggerType(apkRequest.requestCaller)
                )
                // Failures from either callback report 2 to the listener, which finishes this
                // request and moves the queue on.
                installQueueListener?.onResult(apkRequest, 2)
            }

            override fun onDownloadTaskStateChanged(status: String?, data: JSONObject?) {
                when (status) {
                    "start" -> {
                        ToastUtils.showToast(
                            context.applicationContext,
                            context.applicationContext.getString(R.string.bdpapp_m_micro_apk_start_download),
                            Toast.LENGTH_LONG
                        )
                    }
                    "cancel" -> {
                        ShortcutEventReporter.reportDownloadResult(
                            context,
                            "cancel",
                            ShortcutEventReporter.getTriggerType(apkRequest.requestCaller)
                        )
                        installQueueListener?.onResult(apkRequest, 3)
                    }

                    "finish" -> {
                        // "finish" does not call the listener. The queue stays RUNNING until
                        // onActivityResumed sees this flag and calls callbackAndPoll.
                        mRequestedForInstall = true
                        ShortcutEventReporter.reportDownloadResult(
                            context,
                            "success",
                            ShortcutEventReporter.getTriggerType(apkRequest.requestCaller)
                        )
                    }

                    "fail" -> {
                        ShortcutEventReporter.reportDownloadResult(
                            context,
                            "fail",
                            ShortcutEventReporter.getTriggerType(apkRequest.requestCaller)
                        )
                        installQueueListener?.onResult(apkRequest, 2)
                    }
                }
            }
        })
        return true
    }

    /**
     * Keeps a FIFO of pending requests, a map from appId to waiting callbacks, and an idle/running
     * state. All three are guarded by the queue's own monitor.
     */
    inner class MicroApkInstallQueue {
        private var mState: Int
        private val mStatusCallbackMap = LinkedHashMap<String, ArrayList<ApkInstallStatusCallback>>()
        private val mRequest: Queue<ApkRequest> = LinkedList()
        private val STATUS_IDLE = 0
        private val STATUS_RUNNING = 1

        init {
            mState = STATUS_IDLE
        }

        fun start(request: ApkRequest, statusCallback: ApkInstallStatusCallback?) {
            enqueue(request, statusCallback)

            // While another request is running, the new request just waits. callbackAndPoll picks
            // it up when the current one ends.
            if (getState() != STATUS_IDLE) return

            startInternal()
        }

        fun release() {
            synchronized(this) {
                mStatusCallbackMap.clear()
                mRequest.clear()
            }
        }

        private fun enqueue(request: ApkRequest, statusCallback: ApkInstallStatusCallback?) {
            val appId = request.appId
            synchronized(this) {
                // A second request with the same appId only adds its callback and is not queued
                // again. callbackAndPoll removes the entry, so a later request for that appId is
                // queued anew.
                var lists = mStatusCallbackMap[appId]
                if (lists == null) {
                    // 不存在，所以 需要请求，并且append 到列表中
                    lists = ArrayList()
                    // 添加到请求中
                    mRequest.offer(request)
                    mStatusCallbackMap[appId] = lists
                }
                statusCallback?.run {
                    lists.add(this)
                }
            }
        }

        private fun setState(newState: Int) {
            synchronized(this) {
                mState = newState
            }
        }

        private fun getState(): Int {
            synchronized(this) {
                return mState
            }
        }

        // 每次处理一个 request, 是否获取到了 mRequest 队列里面的 request,没获取到说明请求队列空了
        private fun startInternal() {
            // Polling and setting the state happen under one lock, so the state always matches
            // whether a request was taken.
            var req: ApkRequest? = null
            synchronized(this) {
                req = mRequest.poll()
                if (req != null) {
                    mInstallingRequest = req
                    setState(STATUS_RUNNING)
                } else {
                    setState(STATUS_IDLE)
                }
            }
            val request = req
            if (request == null) {
                return
            }

            ShortcutEventReporter.reportClick(
                context,
                ShortcutEventReporter.getTriggerType(request.requestCaller)
            )
            val downloadOrInstallListener = object : InstallQueueListener {
                override fun onResult(apkRequest: ApkRequest, res: Int) {
                    // 下载或者安装结果为回调和取下一个处理
                    callbackAndPoll(request, res)
                }
            }
            getApkAndRequestInfo(request, object : ApkInstallStatusCallback {
                override fun onResult(status: Int) {
                    // Any status other than 10 ends the request immediately. This includes 11, so
                    // an installed package with a different version is not downloaded again.
                    if (status != 10) {
                        downloadOrInstallListener.onResult(request, status)
                    } else {
                        // 未安装：申请存储权限后下载安装
                        checkInstallPermission(object : PermissionRequestCallback() {
                            override fun onGranted() {
                                installEntranceApk(request, downloadOrInstallListener)
                            }

                            override fun onDenied(permissions: MutableList<BdpPermissionResult>) {
                                // A denied permission ends the request with result 0.
                                downloadOrInstallListener.onResult(request, 0)
                            }
                        })
                    }
                }
            })
        }

        // 回调完成、队列里面如果是空闲需要在启动、否则不启动。
        fun callbackAndPoll(request: ApkRequest, resultType: Int) {
            // Callbacks are removed under the lock but invoked outside it. Results 5, 9 and 11
            // show the "added to desktop" toast and report success. For example, 11 shows the
            // toast, while 2 only notifies the callbacks.
            val appId = request.appId
            var lists: ArrayList<ApkInstallStatusCallback>? = null
            synchronized(this) {
                lists = mStatusCallbackMap.remove(appId)
            }
            if (lists != null && resultType != 1
                && (resultType == 5 || resultType == 9 || resultType == 11)
            ) {
                ToastUtils.showToast(
                    context.applicationContext,
                    context.applicationContext.getString(R.string.bdpapp_m_added_desktop),
                    Toast.LENGTH_SHORT
                )

                ShortcutEventReporter.reportResult(
                    context,
                    "success",
                    "",
                    ShortcutEventReporter.getTriggerType(request.requestCaller),
                    "apk"
                )
            }
            // Callbacks run on whichever thread delivered the result, often the network worker
            // thread.
            lists?.run {
                forEach {
                    it.onResult(resultType)
                }
            }
            lists?.run {
                clear()
            }
            // Starts the next request. If the queue is empty, the state returns to idle so the
            // next start call runs at once.
            startInternal()
        }
    }

    /**
     * Receives the request together with its download or install result code.
     */
    interface InstallQueueListener {
        fun onResult(apkRequest: ApkRequest, res: Int)
    }

    /**
     * Repeated calls for the same appId share one run, and every caller's callback receives the
     * same result.
     */
    fun install(request: ApkRequest, statusCallback: ApkInstallStatusCallback?) {
        /**
         * 1 重复请求
         * 2 状态控制 有新进程在
         * 3 状态终止
         */
        mInstallQueue.start(request, statusCallback)
    }

    /**
     * Drops pending requests, their callbacks and the status cache. The state and
     * mInstallingRequest are left as they are, so a request already in progress still finishes,
     * but callbackAndPoll then finds no callbacks for it.
     */
    fun release() {
        mInstallQueue.release()
        mApkStatusMap.clear()
    }

}
