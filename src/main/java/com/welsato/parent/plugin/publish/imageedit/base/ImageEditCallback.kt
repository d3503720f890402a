package com.welsato.parent.plugin.publish.imageedit.base

import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc

/** What an editing tool tells the editor page: it closed, it finished with nothing new, or it saved a file. */
interface ImageEditCallback {
    fun hideFunc(func: ImageEditFunc)

    fun finishFunc(func: ImageEditFunc)

    fun onFuncResult(func: ImageEditFunc, success: Boolean, path: String)
}
