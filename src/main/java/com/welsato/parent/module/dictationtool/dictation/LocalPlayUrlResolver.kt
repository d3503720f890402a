/*
 * Rewrites a play url to a file in the dictation directory when a file with the url's last path
 * segment as its name is stored there, and otherwise returns the url unchanged. transformUrl hands
 * the url to resolveLocalPath, which takes the file name from fileNameOf and checks the disk.
 */
package com.welsato.parent.module.dictationtool.dictation

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.dictationtool.DictationConstants
import com.welsato.parent.module.play.PlayUrlTransformer

import java.io.File

class LocalPlayUrlResolver : PlayUrlTransformer {

    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun transformUrl(playUrl: String): String {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                playUrl
            ), this,
            redirect, false, 16102
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        return resolveLocalPath(playUrl)
    }

    private fun fileNameOf(url: String): String {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                url
            ), this,
            redirect, false, 16103
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        if (url.isEmpty()) return url
        // The name is everything after the last slash: "a/b/c.mp3" gives "c.mp3", a url with no
        // slash is returned whole because lastIndexOf gives -1, and a trailing slash gives an
        // empty name.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    // Uses the local copy in the dictation directory when it exists, otherwise the original url.
    private fun resolveLocalPath(url: String): String {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                url
            ), this,
            redirect, false, 16104
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        val fileName = fileNameOf(url)
        val filePath = DictationConstants.dictationPath + File.separator + fileName
        val file = File(filePath)
        // The isFile check matters for an empty name, where the path ends in the separator and
        // names the directory itself, which exists but is not a file.
        if (file.exists() && file.isFile) return filePath
        return url
    }
}
