/*
 * Initializes the class room service during app startup: run gets IClassRoomService through load
 * and calls its init directly, on the thread that runs the task.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.InitTask
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.classroom.api.IClassRoomService

class ClassRoomInitTask : InitTask() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // When this PatchProxy result is supported, the service init is skipped entirely.
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 8686).isSupported) {
            return
        }
        load(IClassRoomService::class.java).init()
    }
}
