/*
 * Function object that, when invoked with a DrawPathRequest, builds the stroke request for the
 * held item and canvas and passes it to that request's copyFrom. That request's canDraw depends on
 * the item's question status at build time.
 */
package com.welsato.common.homework.device.correction.create

import android.graphics.Canvas

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.homework.device.correction.drawservice.DrawPathRequest

class StrokeDrawableCopy(
    private val item: OriginalTitleCorrectPageItem,
    private val canvas: Canvas
) : (DrawPathRequest) -> Unit {

    override fun invoke(request: DrawPathRequest) {
        // When PatchProxy reports support, the incoming request is left untouched.
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 1672).isSupported) return
        request.copyFrom(item.buildStrokeDrawable(canvas))
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
