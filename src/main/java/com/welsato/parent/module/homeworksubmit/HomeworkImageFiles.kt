package com.welsato.parent.module.homeworksubmit

import com.welsato.common.ui.utils.PathUtils
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import java.io.File

object HomeworkImageFiles {
    fun getSavePath(): String {
        // With auto-save enabled, each photo gets its own name in the system image directory
        val swed = if (DebugPanelSharedPs.isPhotoAutoSave) {
            HPath.system().getExternalImagePath() + File.separator + PathUtils.getImageName()
        } else {
            // Without auto-save every capture reuses this one fixed file name, so a new photo
            // replaces the previous file.
            HPath.image + File.separator + "homework.jpeg"
        }
        return swed
    }
}
