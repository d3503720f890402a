/*
 * Declares the callbacks WeakSpotPresenter uses: onLoadFinished ends a load, and showWords or
 * showWordsV2 receives the raw response along with the filtered items. The presenter always passes
 * a list here, never null.
 */
package com.welsato.parent.module.dictationtool.weakspot

import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface WeakSpotView : BaseParentView {
    /** 加载结束 */
    fun onLoadFinished(showLoading: Boolean)

    /** 显示薄弱单词 */
    fun showWords(
        showLoading: Boolean,
        resp: PB_Ehp_Academic_analysis.ScanNewWordResp,
        list: List<WeakSpotWordItem>?
    )

    /**
     * Receives the result of loadWeakSpotWordsV2, the counterpart of showWords.
     */
    fun showWordsV2(
        showLoading: Boolean,
        resp: PB_Ehp_Academic_analysis.ScanNewWordV2Resp,
        list: List<WeakSpotWordItem>?
    )
}
