/*
 * Makes sure the HDR model file "lens_hdr_v1.0.model" is in the ModelManager model directory. It
 * copies the file there, using the app context, only when ModelManager reports that it is missing.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.parent.plugin.publish.model.ModelManager
import java.io.File

object ImageEditHdrModelLoader {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Copies the HDR model into the model directory when it is not there yet.
    suspend fun copyHdrModelIfNeeded() {
        // When PatchProxy reports the call as supported, the method returns at once, so the check
        // and the copy are both skipped.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30187).isSupported) {
            return
        }
        if (!ModelManager.isModelExists("lens_hdr_v1.0.model")) {
            // The target path is the model directory plus the platform separator plus the file
            // name, e.g. "<dir>/lens_hdr_v1.0.model" on Android.
            val modelPath = ModelManager.getModelDir() + File.separator + "lens_hdr_v1.0.model"
            ModelManager.copyModel(NCAppContext.getAppContext(), "lens_hdr_v1.0.model", modelPath)
        }
    }
}
