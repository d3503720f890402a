/*
 * Maps an md5 to final and temporary package files.
 */
package com.bytedance.bdp.appbase.meta.impl.dao

import java.io.File

interface ICacheVersionDir {
    fun fileForPkg(md5: String): File

    fun fileForTmpPkg(md5: String): File

    fun ensureDirs()
}
