/*
 * Fixed fallback implementation: feed recommendation always reports enabled, and syncing does
 * nothing.
 */
package com.welsato.parent.module.api.privacy

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class EHPrivacyServiceNoop : IPrivacyService {
    override fun enableFeedRecommend(): Boolean {
        return true
    }

    override fun syncRecommendStatus() {
    }
}
