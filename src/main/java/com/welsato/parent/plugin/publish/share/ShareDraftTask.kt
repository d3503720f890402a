/*
 * A single shared Runnable that saves the draft under the activity-share scene each time it runs.
 */
package com.welsato.parent.plugin.publish.share

import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.draft.DraftStore

internal object ShareDraftTask : Runnable {
    override fun run() {
        DraftStore.saveDraft(DraftScene.ACTIVITY_SHARE)
    }
}
