/*
 * Top-level helpers that resolve colors, color state lists, drawables and asset file descriptors
 * through the context from NCAppContext.getAppContext, so callers need no Context of their own.
 * Each one first passes its argument to PatchProxy.proxy and returns that result when it is
 * supported. Otherwise it uses the Context method on API levels that have it and the older
 * Resources method below them.
 */
package com.welsato.common.ui.extutils

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext

import java.io.IOException

/**
 * File-private, so only the four functions below pass it to PatchProxy.proxy.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

fun getColorStateList2(resId: Int): ColorStateList? {
    val result = PatchProxy.proxy(arrayOf<Any?>(resId), null, changeQuickRedirect, true, 2789)
    // Context.getColorStateList exists from API 23; on API 22, for example, the call falls back to
    // Resources.getColorStateList.
    return if (result.isSupported) (result.result as ColorStateList) else if (Build.VERSION.SDK_INT >= 23) NCAppContext.getAppContext().getColorStateList(resId) else NCAppContext.getAppContext().resources.getColorStateList(resId)
}

fun getDrawable2(resId: Int): Drawable? {
    val result = PatchProxy.proxy(arrayOf<Any?>(resId), null, changeQuickRedirect, true, 2792)
    // The threshold here is 21, not 23, because Context.getDrawable arrived at API 21.
    return if (result.isSupported) (result.result as Drawable) else if (Build.VERSION.SDK_INT >= 21) NCAppContext.getAppContext().getDrawable(resId) else NCAppContext.getAppContext().resources.getDrawable(resId)
}

fun getColor(resId: Int): Int {
    val result = PatchProxy.proxy(arrayOf<Any?>(resId), null, changeQuickRedirect, true, 2795)
    return if (result.isSupported) (result.result as Int) else if (Build.VERSION.SDK_INT >= 23) NCAppContext.getAppContext().getColor(resId) else NCAppContext.getAppContext().resources.getColor(resId)
}

@Throws(IOException::class)
fun openAssetFd(assetFilePath: String): AssetFileDescriptor? {
    val result = PatchProxy.proxy(arrayOf<Any?>(assetFilePath), null, changeQuickRedirect, true, 2803)
    // Any IOException from openFd reaches the caller; @Throws declares it for Java callers.
    return if (result.isSupported) (result.result as AssetFileDescriptor) else NCAppContext.getAppContext().resources.assets.openFd(assetFilePath)
}
