package com.welsato.parent.plugin.publish.tag

/**
 * 发布页的话题标签
 */
interface PublishTagUiState {

    /** 一个话题：id、名称，以及是否为已选中的那个 */
    data class TagItem(
        val id: Long = 0L,
        val name: String = "",
        val isChosen: Boolean = false
    )
}
