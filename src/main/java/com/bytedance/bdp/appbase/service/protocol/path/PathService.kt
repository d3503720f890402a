package com.bytedance.bdp.appbase.service.protocol.path

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import java.io.File

/**
 * The mini-app's directories (user, temp, code) and the conversion between its protocol paths
 * (ttfile://user/..., ttfile://temp/...) and local paths, with the read and write rules.
 */
abstract class PathService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun getCurrentContextUserDir(): File

    abstract fun getCurrentContextTempDir(): File

    abstract fun getCurrentContextInstallDir(): File

    abstract fun toRealPath(schemePath: String): String

    abstract fun toSchemePath(absolutePath: String): String

    abstract fun isReadable(schemePath: String): Boolean

    abstract fun isReadable(localFile: File): Boolean

    abstract fun isWritable(schemePath: String): Boolean

    abstract fun isWritable(localFile: File): Boolean

    abstract fun isParentDirExists(filePath: String): Boolean

    abstract fun setUserDirStrategy(userNewUserDir: Boolean)

    abstract fun getUserDirStrategy(): Boolean
}
