/*
 * Starts two child coroutines in the given scope and returns immediately. One runs the activity's
 * listener task. The other forwards image lists to ImageListCollector. Both stop when that scope
 * is cancelled.
 */
package com.welsato.parent.plugin.publish.imageedit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 初始化监听 - 启动协程作用域
 */
internal class InitListenersLaunchScope(private val activity: ImageEditActivity) {

    /**
     * 初始化监听 - 在作用域中启动监听任务
     * @param coroutineScope 协程作用域
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch { activity.initListenersTask() }
        coroutineScope.launch {
            // 仅在图片列表变化时刷新
            activity.getViewModel().getUiState()
                .map { state -> state.getImages() }
                .distinctUntilChanged()
                .collect(ImageListCollector(activity))
        }
    }
}
