/*
 * Implements the AR photo-search service with no effect beyond logging: each of the three methods
 * writes one fixed info message under the class tag and ignores its arguments, so calling any of
 * them in any order is harmless.
 */
package com.welsato.parent.module.photo.search.ar.api

import android.app.Activity
import android.net.Uri
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.base.log.HLogger

@ClaymoreNoop
class PhotoSearchArServiceNoop : IPhotoSearchArService {

    override fun initArIfNeed() {
        HLogger.tag(TAG).i("initAr")
    }

    override fun openAr(activity: Activity, uri: Uri) {
        HLogger.tag(TAG).i("openAr")
    }

    override fun preloadArResource(uri: Uri) {
        HLogger.tag(TAG).i("preloadArResource")
    }

    companion object {
        private const val TAG = "PhotoSearchArServiceNoop"
    }
}
