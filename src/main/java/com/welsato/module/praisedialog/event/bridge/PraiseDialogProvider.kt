/*
 * Gives the library four helper objects through single-letter accessors that delegate to the
 * create methods. Each call builds a fresh instance. Only the callbacks receive the
 * EventTransformer, so every callbacks object shares one transformer and its choice flags.
 */
package com.welsato.module.praisedialog.event.bridge

import com.welsato.module.praisedialog.event.EventTransformer

class PraiseDialogProvider(
        private val eventTransformer: EventTransformer
                          ) : com.bytedance.praisedialoglib.b.b_2 {
    override fun b(): com.bytedance.praisedialoglib.b.a_2 = createCallbacks()

    override fun a(): com.bytedance.praisedialoglib.b.d_2 = createLogger()

    override fun c(): com.bytedance.praisedialoglib.b.e = createStyle()

    override fun d(): com.bytedance.praisedialoglib.b.c_2 = createStats()

    fun createCallbacks(): PraiseDialogCallbacks {
        return PraiseDialogCallbacks(eventTransformer)
    }

    fun createStats(): PraiseDialogStats {
        return PraiseDialogStats()
    }

    fun createLogger(): PraiseDialogLogger {
        return PraiseDialogLogger()
    }

    fun createStyle(): PraiseDialogStyle {
        return PraiseDialogStyle()
    }
}
