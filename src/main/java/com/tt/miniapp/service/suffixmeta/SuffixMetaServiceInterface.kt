package com.tt.miniapp.service.suffixmeta

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/** The part of the app's meta that is asked for after the launch. */
abstract class SuffixMetaServiceInterface(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    abstract fun requestSuffixMeta()
}
