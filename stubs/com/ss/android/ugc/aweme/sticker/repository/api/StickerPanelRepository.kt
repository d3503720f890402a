// Stand-in for the sticker SDK's panel repository (com.ss.android.ugc.aweme.sticker.repository):
// the host that opens the panel supplies one; it answers the panel's categories and each
// category's stickers.
package com.ss.android.ugc.aweme.sticker.repository.api

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

interface StickerPanelRepository {
    fun panelInfoData(): LiveData<LiveDataWrapper<PanelInfoModel>>

    fun fetchCategory(categoryKey: String, useCache: Boolean): LiveData<LiveDataWrapper<CategoryEffectModel>>
}
