/*
 * Builds the media subfolder path where the Chinese word audio is stored.
 */
package com.welsato.parent.module.chinesewords

import com.welsato.parent.module.basebiz.store.HPath
import java.io.File

object ChineseWordPaths {
    val dir = HPath.media + File.separator + "chineseWord"
}
