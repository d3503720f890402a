/*
 * Exposes the categories, whether any exist and the selected index, and starts observing
 * categories when asked.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.LiveData
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/** The panel's category list. */
interface StickerListViewModel2 {
    val selectedIndex: Int

    val hasCategoriesLiveData: LiveData<Boolean>

    val categoriesLiveData: LiveData<List<EffectCategoryModel>>

    fun observeCategories()
}
