/*
 * Fetches the tag list from the community service's launcher call and turns the answer's tags into
 * list items marked against the current selection.
 */
package com.welsato.parent.plugin.publish.tag

import com.welsato.h.community_service.proto.Pb_Community_Service
import com.welsato.h.model_wechat_ugc.proto.Model_Wechat_Ugc
import com.welsato.h.ugc.proto.PB_Ugc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 话题列表：社区首页（launcher）接口返回的话题
 */
class TagRepository {

    /**
     * A cold flow: each collection runs the synchronous call on the collector's context and emits
     * its one response; an exception from the call ends the flow with that error.
     */
    fun fetchTagList(request: PublishTagUiState.TagListRequest): Flow<PB_Ugc.WechatUgcGetLauncherResp> = flow {
        val req = PB_Ugc.WechatUgcGetLauncherReq().apply { tagScene = request.tagScene }
        emit(Pb_Community_Service.wechatUgcGetLauncherSync(req))
    }

    /** 把接口的话题换成列表项，与已选话题 id 相同的一项标为选中 */
    fun markSelected(
        selected: PublishTagUiState.TagItem?,
        tags: List<Model_Wechat_Ugc.WechatUgcTag>?
    ): List<PublishTagUiState.TagItem> {
        // Null tags give an empty list, and with no selected tag nothing is chosen; with selected
        // id 7 and tags 3 and 7, only the second is chosen; the hot, new and rewarding flags keep
        // their false defaults.
        return tags.orEmpty().map { PublishTagUiState.TagItem(it.tagId, it.tagName.orEmpty(), it.tagId == selected?.id) }
    }
}
