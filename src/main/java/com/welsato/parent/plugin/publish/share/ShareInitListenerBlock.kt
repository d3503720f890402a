/*
 * Starts four coroutines in the given scope. Each runs one listener or the UI state collector, and
 * each receives this block so it can reach the activity.
 */
package com.welsato.parent.plugin.publish.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareInitListenerBlock(val activity: PublishShareActivity) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch { ShareInitListener1(this@ShareInitListenerBlock).invoke() }
        scope.launch { ShareInitListener2(this@ShareInitListenerBlock).invoke() }
        scope.launch { ShareInitListener3(this@ShareInitListenerBlock).invoke() }
        scope.launch { ShareUiStateCollectBlock(this@ShareInitListenerBlock).invoke() } // 获取PublishTagUiState
    }
}
