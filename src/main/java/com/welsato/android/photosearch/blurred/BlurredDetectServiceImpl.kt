/*
 * Implements IBlurredDetectService by first handing each call, with its arguments and a fixed
 * number, to PatchProxy.proxy. When the returned result reports isSupported, init returns at once
 * and the other methods return that result. Otherwise init and mustInitInMainThread fall back to
 * the interface defaults, and blurScore delegates to BlurredDetectHelper.
 */
package com.welsato.android.photosearch.blurred

import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.andriod.blurreddetect.BlurredDetectHelper
import com.welsato.android.photosearch.depend.IBlurredDetectService

@ClaymoreImpl
class BlurredDetectServiceImpl: IBlurredDetectService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 46).isSupported) {
            return
        }
        super.init()
    }

    override fun mustInitInMainThread(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 48)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return super.mustInitInMainThread()
    }

    override fun blurScore(bitmap: Bitmap, hard: Int, adjust: Double): Double {
        // The proxy's result is cast to Double, so a value of any other type throws
        // ClassCastException.
        val result = PatchProxy.proxy(arrayOf<Any>(bitmap, hard, adjust), this, changeQuickRedirect, false, 47)
        if (result.isSupported) {
            return result.result as Double
        }
        return BlurredDetectHelper.blurScore(bitmap, hard, adjust)
    }
}
