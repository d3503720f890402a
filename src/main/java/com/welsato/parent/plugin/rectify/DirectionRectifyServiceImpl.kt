/*
 * Exposes a photo rectify helper through the direction rectify service interface. initModel builds
 * the helper once, guarded by a volatile flag. runPredict forwards bitmaps to it and answers -1
 * whenever it is not ready. release frees the helper and clears the flag so initModel can build it
 * again.
 */
package com.welsato.parent.plugin.rectify

import android.content.res.AssetManager
import android.graphics.Bitmap
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.andriod.photorectify.PhotoRectifyHelper
import com.welsato.android.photosearch.depend.IDirectionRectifyService
import com.welsato.common.base.log.HLogger

@ClaymoreImpl(IDirectionRectifyService::class)
class DirectionRectifyServiceImpl : IDirectionRectifyService {

    private var photoRectifyHelper: PhotoRectifyHelper? = null

    @Volatile
    private var isInited: Boolean = false

    override fun mustInitInMainThread(): Boolean {
        return super.mustInitInMainThread()
    }

    override fun init() {
        super.init()
    }

    override fun initModel(assetManager: AssetManager, engineCount: Int, threadCount: Int, device: Int) {

        if (!isInited) {
            // The flag is set before creation. If create throws, the flag stays true with a null
            // helper, so predictions return -1 and further initModel calls do nothing until
            // release.
            isInited = true
            try {
                photoRectifyHelper =
                    PhotoRectifyHelper.create(assetManager, engineCount, threadCount, device)
            } catch (e: Exception) {
                HLogger.tag(TAG).i("PhotoRectifyHelper initModel error")
                EnsureManager.ensureNotReachHere(e);
            }
        }
    }

    override fun release() {
        // Clearing the flag first makes runPredict return -1 before the helper is released.
        isInited = false
        photoRectifyHelper?.release()
        photoRectifyHelper = null
    }

    override fun runPredict(bitmap: Bitmap, confidence: FloatArray): Int {
        if (!isInited) {
            return -1
        }
        // A null helper also yields -1.
        return photoRectifyHelper?.predict(bitmap, confidence) ?: -1
    }

    companion object {
        const val TAG = "DirectionRectifyServiceImpl"
    }
}
