/*
 * Models the publish page's tag section: the tag items, the section's state (the selected tag, the
 * list and its load state) marked as the TAG part of the publish state, and the events for
 * reloading and selecting. Every field has a default, so an empty state starts with no selection,
 * no tags and Loading.
 */
package com.welsato.parent.plugin.publish.tag

import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.plugin.publish.base.BasePublishState

/**
 * 发布页的话题标签
 */
interface PublishTagUiState {

    /** 一个话题：id、名称，以及是否为已选中的那个 */
    data class TagItem(
        val id: Long = 0L,
        val name: String = "",
        val isChosen: Boolean = false,
        val isHot: Boolean = false,
        val isNew: Boolean = false,
        val isRewarding: Boolean = false
    )

    /** 话题部分的状态：选中的话题，以及话题列表和它的加载状态 */
    data class PublishTagUiStateItem(
        val selectedTag: TagItem? = null,
        val tags: List<TagItem> = emptyList(),
        val loadState: LoadState = LoadState.Loading
    ) : BasePublishState() {
        /**
         * Fixed to TAG, so every state of this type names the section of the publish page it
         * belongs to.
         */
        override val part: BasePublishState.Part = BasePublishState.Part.TAG
    }

    sealed class LoadState {
        object Loading : LoadState()
        object Failure : LoadState()
        object Success : LoadState()
    }

    /** 话题列表请求：取社区首页的话题 */
    class TagListRequest(val tagScene: Int = 0)

    sealed class Event : UiEvent {
        class Reload(val tagItem: TagItem) : Event()
        /**
         * The tag is nullable, so this event can also carry no tag at all.
         */
        class ItemSelected(val tagItem: TagItem?) : Event()
    }
}
