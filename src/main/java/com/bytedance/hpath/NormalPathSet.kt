package com.bytedance.hpath

import com.bytedance.hpath.BaseHPath.RootPaths
import java.io.File

/**
 * normal: 可清理目录
 */
open class NormalPathSet(parentRoot: String): RootPaths(File(parentRoot, "normal").absolutePath)
