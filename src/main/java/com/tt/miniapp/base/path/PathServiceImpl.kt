package com.tt.miniapp.base.path

import android.content.Context
import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AppBrandLogger2
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * PathService 实现类 - 统一路径管理
 */
class PathServiceImpl(appContext: BdpAppContext) : PathService(appContext) {

    companion object {
        private const val TAG = "PathService"
    }

    /**
     * 目录路径内存缓存
     */
    private val dirCache = ConcurrentHashMap<DirType, String>()

    /**
     * 是否使用新用户目录策略，默认为 true
     */
    private var userDirStrategy = true

    /**
     * 获取当前上下文的用户目录，并自动创建目录
     */
    override fun getCurrentContextUserDir(): File {
        val userDirPath = resolveDirPath(DirType.DIR_USER)
        val userDirFile = File(userDirPath)
        ensureDirExists(userDirFile)
        return userDirFile
    }

    /**
     * 获取当前上下文的临时目录，并自动创建目录
     */
    override fun getCurrentContextTempDir(): File {
        val tempDirPath = resolveDirPath(DirType.DIR_TEMP)
        val tempDir = File(tempDirPath)
        ensureDirExists(tempDir)
        return tempDir
    }

    /**
     * 获取当前上下文的安装目录（代码根目录），并自动创建目录
     */
    override fun getCurrentContextInstallDir(): File {
        val installDirPath = resolveDirPath(DirType.DIR_CODE_ROOT)
        val installDir = File(installDirPath)
        ensureDirExists(installDir)
        return installDir
    }

    /**
     * 将协议路径转换为本地绝对路径
     */
    override fun toRealPath(schemePath: String): String {
        return try {
            if (schemePath.isEmpty()) {
                // An empty input resolves to the code root directory itself.
                return resolveDirPath(DirType.DIR_CODE_ROOT)
            }

            // Branch order matters: the ttfile prefixes are tested before the root prefixes, and
            // "http" also matches "https" URLs.
            val path = when {
                // ttfile://user/xxx → userRoot + "/xxx"
                schemePath.startsWith("ttfile://user") -> {
                    replacePathPrefix(schemePath, resolveDirPath(DirType.DIR_USER), "ttfile://user")
                }

                // ttfile://temp/xxx → tempRoot + "/xxx"
                schemePath.startsWith("ttfile://temp") -> {
                    replacePathPrefix(schemePath, resolveDirPath(DirType.DIR_TEMP), "ttfile://temp")
                }

                // 绝对路径或 URL，直接返回
                schemePath.startsWith("http") ||
                schemePath.startsWith(resolveDirPath(DirType.DIR_CODE_ROOT)) ||
                schemePath.startsWith(resolveDirPath(DirType.DIR_USER)) ||
                schemePath.startsWith(resolveDirPath(DirType.DIR_TEMP)) ||
                schemePath.startsWith(resolveDirPath(DirType.DIR_SDCARD_ROOT)) -> {
                    schemePath
                }

                schemePath.startsWith("ttfile://sc") -> {
                    // ttfile://sc/xxx → /xxx（去掉 ttfile://sc 前缀）
                    schemePath.substring(11)
                }
                // 其他相对路径（当作代码包内相对路径）
                else -> {
                    "${resolveDirPath(DirType.DIR_CODE_ROOT)}${File.separator}${schemePath}"
                }
            }
            path

        } catch (throwable: Throwable) {
            // This also catches failures thrown out of resolveDirPath, such as a null appId
            // hitting the !! operator.
            AppBrandLogger.e(TAG, throwable)
            // 上报 schemeToReal 失败
            PathErrorReporter.report(appContext, "schemeToReal", throwable)
            ""
        }
    }

    /**
     * 将本地绝对路径转换为协议路径
     */
    override fun toSchemePath(absolutePath: String): String {
        return try {
            if (absolutePath.isEmpty()) {
                return ""
            }

            // Each root is matched either exactly or with a trailing separator, so a sibling such
            // as userRoot + "x" is not mistaken for a path under userRoot. User is checked first,
            // then temp, then the code root.
            val scheme = when {
                // userRoot 下的路径 → ttfile://user/xxx
                absolutePath == resolveDirPath(DirType.DIR_USER) ||
                absolutePath.startsWith(resolveDirPath(DirType.DIR_USER) + File.separator) -> {
                    "ttfile://user" + absolutePath.substring(resolveDirPath(DirType.DIR_USER).length)
                }

                // tempRoot 下的路径 → ttfile://temp/xxx
                absolutePath == resolveDirPath(DirType.DIR_TEMP) ||
                absolutePath.startsWith(resolveDirPath(DirType.DIR_TEMP) + File.separator) -> {
                    "ttfile://temp" + absolutePath.substring(resolveDirPath(DirType.DIR_TEMP).length)
                }

                // codeRoot 下的路径 → 相对路径（不带前缀）
                absolutePath == resolveDirPath(DirType.DIR_CODE_ROOT) ||
                absolutePath.startsWith(resolveDirPath(DirType.DIR_CODE_ROOT) + File.separator) -> {
                    // For the code root itself the length difference is 0 and the result is "".
                    // Otherwise the root and one separator are dropped, so codeRoot + "/img/a.png"
                    // becomes "img/a.png", the inverse of toRealPath's fallback branch.
                    if (absolutePath.length - resolveDirPath(DirType.DIR_CODE_ROOT).length > 0) {
                        absolutePath.substring(resolveDirPath(DirType.DIR_CODE_ROOT).length + 1)
                    } else {
                        absolutePath.substring(resolveDirPath(DirType.DIR_CODE_ROOT).length)
                    }
                }

                // 其他路径原样返回
                else -> absolutePath
            }

            scheme
        } catch (throwable: Throwable) {
            AppBrandLogger.e(TAG, throwable)
            // 上报 realToScheme 失败
            PathErrorReporter.report(appContext, "realToScheme", throwable)
            ""
        }
    }

    /**
     * 判断协议路径是否可读
     */
    override fun isReadable(schemePath: String): Boolean {
        // An empty scheme path maps to the code root and is therefore readable.
        return isReadable(File(toRealPath(schemePath)))
    }

    /**
     * 判断本地文件路径是否可读
     */
    override fun isReadable(localFile: File): Boolean {
        try {
            // The canonical form resolves ".." and symbolic links, so a path like userRoot +
            // "/../x" cannot pass the prefix checks below.
            val canonicalPath = localFile.canonicalPath

            if (canonicalPath.isNullOrEmpty()) {
                return false
            }

            // 特殊目录：userRoot、tempRoot、codeRoot 直接放行
            if (TextUtils.equals(canonicalPath, resolveDirPath(DirType.DIR_USER)) ||
                canonicalPath.startsWith(resolveDirPath(DirType.DIR_USER) + File.separator) ||
                TextUtils.equals(canonicalPath, resolveDirPath(DirType.DIR_TEMP)) ||
                canonicalPath.startsWith(resolveDirPath(DirType.DIR_TEMP) + File.separator) ||
                TextUtils.equals(canonicalPath, resolveDirPath(DirType.DIR_CODE_ROOT)) ||
                canonicalPath.startsWith(resolveDirPath(DirType.DIR_CODE_ROOT) + File.separator)
            ) {
                // The three roots and everything under them pass without checking whether the file
                // exists.
                return true
            }

            // Any other path must exist, be readable by the process, and be accepted by
            // AppDirUtils.isPathAllowed for its canonical path.
            if (localFile.exists() && localFile.canRead()) {
                // 可读时还需检查该路径是否允许访问
                return AppDirUtils.isPathAllowed(appContext.applicationContext as Context, canonicalPath)
            }

            return false
        } catch (e: IOException) {
            // Only an IOException from canonicalization is caught here; other exceptions raised
            // while resolving roots reach the caller.
            AppBrandLogger.e(TAG, e)
        }
        return false
    }

    /**
     * 判断协议路径是否可写
     */
    override fun isWritable(schemePath: String): Boolean {
        // Writability is judged on the converted path, so a failed conversion yields File("")
        // rather than an exception.
        return isWritable(File(toRealPath(schemePath)))
    }

    /**
     * 判断本地文件路径是否可写
     * 安全规则：仅允许写入 userRoot 目录
     */
    override fun isWritable(localFile: File): Boolean {
        try {
            val canonicalPath = localFile.canonicalPath

            if (canonicalPath.isNullOrEmpty()) {
                // The temp and code roots are deliberately excluded: userRoot + "/a.txt" is
                // writable, tempRoot + "/a.txt" is not.
                return false
            }

            // 仅允许写入 userRoot 目录
            return TextUtils.equals(canonicalPath, resolveDirPath(DirType.DIR_USER)) ||
                    canonicalPath.startsWith(resolveDirPath(DirType.DIR_USER) + File.separator)
        } catch (e: IOException) {
            AppBrandLogger.e(TAG, e)
        }
        return false
    }

    /**
     * 判断文件路径对应的父目录是否存在
     */
    override fun isParentDirExists(filePath: String): Boolean {
        val realPath = toRealPath(filePath)
        val file = File(realPath)
        // A path with no parent component, such as the "" returned by a failed conversion, has a
        // null parentFile and gives false.
        return file.parentFile?.exists() ?: false
    }

    /**
     * 设置用户目录策略
     */
    override fun setUserDirStrategy(userNewUserDir: Boolean) {
        // dirCache is not cleared here, so a DIR_USER entry that is already cached keeps its old
        // directory.
        this.userDirStrategy = userNewUserDir
    }

    /**
     * 获取用户目录策略，默认为 true
     */
    override fun getUserDirStrategy(): Boolean {
        return userDirStrategy
    }

    /**
     * 获取当前应用信息
     */
    private fun currentAppInfo(): AppInfo = appContext.appInfo

    /**
     * 确保目录存在，不存在则创建
     *
     * @param directory 需要确保存在的目录
     * @return 目录是否存在或创建成功
     */
    private fun ensureDirExists(directory: File): Boolean {
        // The result of mkdirs is ignored and existence is checked again, so a directory created
        // at the same moment by another caller still counts as success.
        return directory.let {
            if (it.exists()) {
                true
            } else {
                it.mkdirs()
                it.exists()
            }
        }
    }

    /**
     * 解析目录路径（带缓存）
     *
     * @param dirType 目录类型
     * @return 目录的规范化路径
     */
    private fun resolveDirPath(dirType: DirType): String {
        // 先检查缓存
        dirCache[dirType]?.let { return it }

        // 缓存未命中，进行解析
        return synchronized(this) {
            // 双重检查
            dirCache[dirType] ?: run {
                // The lock-free read above handles cache hits; this block runs under the instance
                // lock, and the repeated lookup keeps two threads from resolving the same type
                // twice.
                val appInfo = currentAppInfo()
                val dir: File = when (dirType) {
                    DirType.DIR_USER -> {
                        // The strategy flag is read only at this moment; later changes do not
                        // affect the cached path.
                        if (userDirStrategy) {
                            // appId!! throws a NullPointerException when the app info has no id.
                            // Every branch except the sdcard root needs the id.
                            AppDirUtils.userDir(appContext.applicationContext as Context, appInfo.appId!!)
                        } else {
                            AppDirUtils.legacyUserDir(appContext.applicationContext as Context, appInfo.appId!!)
                        }
                    }

                    DirType.DIR_TEMP -> {
                        AppDirUtils.tempDir(appContext.applicationContext as Context, appInfo.appId!!)
                    }

                    DirType.DIR_CODE_ROOT -> {
                        // The version code becomes part of the cached path and stays fixed for the
                        // lifetime of this instance.
                        AppDirUtils.codeRootDir(
                            appContext.applicationContext as Context,
                            appInfo.appId!!,
                            appInfo.versionCode
                        )
                    }

                    DirType.DIR_SDCARD_ROOT -> {
                        AppDirUtils.sdcardRootDir(appContext.applicationContext as Context)
                    }
                }

                val canonicalPath = try {
                    dir.canonicalPath
                } catch (e: IOException) {
                    // On failure the uncanonicalized absolute path is reported along with the
                    // directory type.
                    AppBrandLogger.e(TAG, e)
                    // 上报路径解析失败
                    PathErrorReporter.report(appContext, dir.absolutePath?: "", dirType)
                    // This returns the absolute path from resolveDirPath itself and caches nothing, so a later
                    // call retries the resolution.
                    return dir.absolutePath
                }

                // 确保目录存在
                if (ensureDirExists(dir)) {
                    // Only a directory that exists is cached. Otherwise the path is still
                    // returned, but each later call resolves it again and reports it again.
                    dirCache[dirType] = canonicalPath
                } else {
                    AppBrandLogger2.warn(TAG, "dir not exist", dirType.value, canonicalPath)
                    // 上报目录不存在
                    PathErrorReporter.report(appContext, dirType.value, canonicalPath)
                }
                canonicalPath
            }
        }
    }

    /**
     * Nothing is released; the cached directory paths stay in memory.
     */
    override fun onDestroy() {
    }

    /**
     * 替换路径前缀
     *
     */
    private fun replacePathPrefix(schemePath: String, targetDir: String, originPrefix: String): String {
        // 截取前缀之后的部分，若已以分隔符开头则不再补分隔符
        val followPath = schemePath.substring(originPrefix.length)
        return if (TextUtils.isEmpty(followPath) || !followPath.startsWith(File.separator)) {
            "$targetDir${File.separator}${schemePath.substring(originPrefix.length)}"
        } else {
            "$targetDir${schemePath.substring(originPrefix.length)}"
        }
    }
}
