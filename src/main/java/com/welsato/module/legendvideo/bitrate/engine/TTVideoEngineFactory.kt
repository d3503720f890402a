/*
 * Implements c_2's creation method by constructing a new TTVideoEngine from the context and engine
 * type and setting four integer options to 1. The tag and videoContext arguments reach only the
 * patch proxy. Nothing is cached, so every call gets its own engine.
 */
package com.welsato.module.legendvideo.bitrate.engine

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.a.c_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.e.b_2
import com.ss.ttvideoengine.TTVideoEngine

class TTVideoEngineFactory : c_2 {
    override fun a(
        context: Context?,
        engineType: Int,
        tag: b_2?,
        videoContext: VideoContext?
    ): TTVideoEngine {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, engineType, tag, videoContext),
            this,
            changeQuickRedirect,
            false,
            9393
        )
        if (result.isSupported) {
            return result.result as TTVideoEngine
        }
        // All options are applied before return, so the caller receives an engine that is already
        // configured.
        val expect = TTVideoEngine(context, engineType)
        // Switch on engine int options by their raw keys
        expect.setIntOption(17, 1)
        expect.setIntOption(33, 1)
        expect.setIntOption(160, 1)
        expect.setIntOption(329, 1)
        return expect
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
