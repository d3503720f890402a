/*
 * Base for publish-page UI states: each reports which Part it covers, and isEnabled defaults to
 * true.
 */
package com.welsato.parent.plugin.publish.base

import com.welsato.parent.module.basebiz.components.mvi.UiState

abstract class BasePublishState : UiState {
    open fun isEnabled(): Boolean = true
    abstract val part: Part

    enum class Part {
        TITLE,
        CONTENT,
        MEDIA_LIST,
        TAG
    }
}
