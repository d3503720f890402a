/*
 * Applies a mini app's per-page preload rules by queuing the packages a page needs and handing
 * them to the stream loader one at a time. checkPreloadRule turns the page's rule into package
 * roots, expands each root into the packages it needs, and puts them at the front of a shared
 * queue. notifyPkgDecodeStart and notifyPkgLoadFinish keep track of the roots in progress. Each of
 * these three calls then drains the queue: while fewer than two roots are tracked, it discards
 * packages that are already loaded and starts decoding the first one that is not. All queue and
 * set access holds the queue's lock.
 */
package com.tt.miniapp.launchschedule

import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamLoadListener
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.tt.miniapp.MiniAppConfig
import com.tt.miniapp.manager.NetStateManager
import com.tt.miniapp.util.PageUtil
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.LinkedList

class PreloadRuleServiceImpl(context: BdpAppContext) : PreloadRuleService(context) {

    companion object {

    }

    /**
     * Packages from the most recent checkPreloadRule call sit at the head, ahead of older entries.
     */
    private val pendingPendingPkgs: LinkedList<PackageConfig> = LinkedList()
    /**
     * Roots between notifyPkgDecodeStart and notifyPkgLoadFinish. Because this is a set, repeated
     * starts for one root count once.
     */
    private val loadingPendingRootPkgs: HashSet<String> = HashSet()
    private val maxPendingLoadingNum: Int = 2

    /**
     * One listener serves every preload decode; it only logs stream errors.
     */
    private val streamLoadListener = PreloadStreamLoadListener()

    override fun notifyPkgDecodeStart(root: String) {
        synchronized(pendingPendingPkgs) {
            loadingPendingRootPkgs.add(root)
        }
        drainPreloadQueue()
    }

    override fun notifyPkgLoadFinish(root: String) {
        synchronized(pendingPendingPkgs) {
            loadingPendingRootPkgs.remove(root)
        }
        drainPreloadQueue()
    }

    override fun checkPreloadRule(
            appConfig: MiniAppConfig,
            pageUrl: String
    ) {
        val targetPagePath = PageUtil.toPagePath(pageUrl)
        // This returns silently if the page has no rule, the rule lists no packages, or the app
        // meta has no package configs.
        val rule = appConfig.preloadRuleMap?.get(targetPagePath) ?: return
        val packages = rule.packageItems ?: return
        val packageConfigs = appContext.appInfo.metaInfo?.packageConfigs ?: return
        // A wifi-only rule does nothing on any other network type.
        if (rule.wifiOnly && NetStateManager.getNetworkType(appContext.applicationContext) != NetStateManager.NetworkType.WIFI) {
            AppBrandLogger.i("PreloadRuleManager", "cp_preload_block, not wifi", targetPagePath)
            return
        }
        val resultList = ArrayList<PackageConfig>()
        for (pkg in packages) {
            var root: String? = matchPackageRoot(appConfig, pkg)
            if (root != null) {
                // Results are appended in order, and packages repeated across roots are not
                // removed.
                val packageConfigList: List<PackageConfig> = AppInfoHelper.getNeedPackages(packageConfigs, root)
                for (packageConfig in packageConfigList) {
                    resultList.add(packageConfig)
                }
            }
        }

        synchronized(pendingPendingPkgs) {
            // Walking backwards with addFirst keeps the list's order at the head: [A, B, C] is
            // added as C, B, A, so the queue starts A, B, C.
            for (i in resultList.size - 1 downTo 0) {
                val element = resultList[i]
                AppBrandLogger.i("PreloadRuleManager", "cp_preload_add", element)
                pendingPendingPkgs.addFirst(element)
            }
        }
        drainPreloadQueue()
    }

    private fun drainPreloadQueue() {
        val streamLoaderService = appContext.getService(StreamLoaderService::class.java)
        var nextPkg: PackageConfig?
        synchronized(pendingPendingPkgs) {
            // With two roots already tracked, this call starts nothing and leaves the queue
            // unchanged.
            if (loadingPendingRootPkgs.size < maxPendingLoadingNum) {
                // Polled packages that are already loaded are dropped from the queue; the loop
                // stops at the first one not loaded, or at null when the queue is empty.
                nextPkg = pendingPendingPkgs.pollFirst()
                while (true) {
                    val element = nextPkg ?: break
                    val pkgRoot = element.root
                    if (!streamLoaderService.isPkgLoaded(pkgRoot)) {
                        break
                    }

                    nextPkg = pendingPendingPkgs.pollFirst()

                }
            } else {
                nextPkg = null
            }
        }

        // At most one package starts per drain, outside the lock. This method does not add its
        // root to loadingPendingRootPkgs.
        nextPkg?.let { pkg ->
            AppBrandLogger.i("PreloadRuleManager", "cp_preload_start_decode", pkg)
            streamLoaderService.startDecode(pkg, TriggerType.cp_preload, streamLoadListener)
        }

    }

    private fun matchPackageRoot(
            currentConfig: MiniAppConfig,
            pkgRootRaw: String
    ): String? {
        AppBrandLogger.d(
                "PreloadRuleManager",
                "matchRootRaw",
                pkgRootRaw
        )
        if (pkgRootRaw.isEmpty()) {
            return null
        }
        // "__APP__" is returned as is, without consulting the mappings.
        if (pkgRootRaw == "__APP__") {
            return "__APP__"
        }

        //转换pkg_root
        val packageMappings = currentConfig.packageMappings
        if (packageMappings == null) {
            return null
        }

        // First pass: a page root that matches a mapping returns that mapping's package root.
        for (mapping in packageMappings) {
            //转换pkg_root
            if (pkgRootRaw == mapping.pageRoot) {
                return mapping.packageRoot
            }
        }

        // Second pass: "sub" becomes "sub/" and is compared with each package root, so a raw
        // package root with or without the slash matches.
        var compatRootRaw = pkgRootRaw
        if (!compatRootRaw.endsWith("/")) {
            //未以/结尾的也当成子目录匹配处理
            compatRootRaw = "$compatRootRaw/"
        }
        for (mapping in packageMappings) {
            if (compatRootRaw == mapping.packageRoot) {
                return mapping.packageRoot
            }
        }
        return null
    }

    override fun onDestroy() {
        // Only the queue is cleared; the set of tracked roots is left as it is.
        synchronized(pendingPendingPkgs) { pendingPendingPkgs.clear() }
    }

    class PreloadStreamLoadListener : StreamLoadListener {
        override fun onSubPkgLoadStart(
                packageConfig: PackageConfig, isLocalPkg: Boolean, pkgFile: File, url: String?
        ) {
            // Do nothing
        }

        override fun onSubPkgLoadProgress(
                packageConfig: PackageConfig, progress: Int, totalByte: Long, currentByte: Long
        ) {
            //Do nothing
        }

        override fun onSubPkgLoadSuccess(
                packageConfig: PackageConfig, pkgFile: File, isLocalPkg: Boolean, url: String?,
                useTime: Long
        ) {
        }

        override fun onSubPkgLoadRetry(
                packageConfig: PackageConfig,
                errorCode: ErrorCode,
                errorStr: String,
                failedUrl: String?,
                nextUrl: String
        ) {
        }

        override fun onSubPkgLoadHeader(packageConfig: PackageConfig, headerInfo: TTAPkgInfo) {
        }

        override fun onStreamLoadError(
                packageConfig: PackageConfig?, isLocalPkg: Boolean, url: String?, errCode: ErrorCode,
                errMsg: String
        ) {
            // Errors are only logged; the failed package is not queued again.
            AppBrandLogger.e(
                "PreloadRuleManager",
                "preload error: $packageConfig, $isLocalPkg, $url, $errCode, $errMsg"
            )

        }

    }
}
