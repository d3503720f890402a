/*
 * A callback that receives an APK install status as a bare integer code.
 */
package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

interface ApkInstallStatusCallback{
    companion object

    fun onResult(apkResult:Int)
}
