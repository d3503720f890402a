// Stand-in for the sticker SDK's category helpers (com.ss.android.ugc.aweme.sticker.repository).
package com.ss.android.ugc.aweme.sticker.repository

import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.repository.api.StickerPanelRepository
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

/** The categories of a panel answer; none before the answer has data. */
fun getCategoryModels(state: LiveDataWrapper<PanelInfoModel>?): List<EffectCategoryModel> =
    state?.data?.categoryList ?: emptyList()

fun StickerPanelRepository.getCategories(): List<EffectCategoryModel> =
    getCategoryModels(panelInfoData().value)
