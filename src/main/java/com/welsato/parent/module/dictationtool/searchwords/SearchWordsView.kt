/*
 * Declares the callbacks SearchWordsPresenter drives: a searching state, a search result, the
 * words saved to a text, and a load failure.
 */
package com.welsato.parent.module.dictationtool.searchwords

import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.h.tool.proto.PBQueryTool
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface SearchWordsView:BaseParentView {
    fun showSearching()
    fun showSearchResult(resp: PBQueryTool.SearchZHWordsResp?)
    fun showAddedWords(word: List<Model_AI_Dictation.Word>?)
    fun showLoadFailed()

}
