// Stand-in for the sticker SDK's category view provider (com.ss.android.ugc.aweme.sticker.view.api):
// the host gives, for each category key, the controller that makes its page.
package com.ss.android.ugc.aweme.sticker.view.api

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.CategoryPage

interface CategoryViewProvider<TAB, PAGE> {
    fun getCategoryController(categoryKey: String?): CategoryController<PAGE>

    interface CategoryController<PAGE> {
        fun createPage(
            position: Int,
            requiredDependency: StickerDependencies.RequiredDependency,
            optionalDependency: StickerDependencies.OptionalDependency,
            recycledViewPool: RecyclerView.RecycledViewPool
        ): CategoryPage<PAGE>
    }
}
