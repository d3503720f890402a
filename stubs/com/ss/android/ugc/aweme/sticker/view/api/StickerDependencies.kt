// Stand-in for the sticker SDK's panel dependencies (com.ss.android.ugc.aweme.sticker.view.api):
// what the host that opens the sticker panel hands to its pages.
package com.ss.android.ugc.aweme.sticker.view.api

import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface StickerDependencies {

    interface RequiredDependency {
        fun stickerDataManager(): StickerDataManager

        fun clickController(): ClickController

        fun tagHandler(): StickerTagHandler

        fun uiConfig(): UiConfig
    }

    interface OptionalDependency {
        fun adapterOption(): Any? = null

        fun adapterExtension(): Any? = null

        fun propMobHelper(): PropMobHelper? = null
    }

    class UiConfig(private val adapterConfig: AdapterConfig = AdapterConfig()) {
        fun adapterConfig(): AdapterConfig = adapterConfig
    }

    /** Columns of a category's sticker grid. */
    class AdapterConfig(val spanCount: Int = 4)

    /** Reports which stickers were shown. */
    interface PropMobHelper {
        fun mobPropShowAt(position: Int, categoryName: String, itemAt: (Int) -> Effect?)

        fun mobPropShowRange(start: Int, end: Int, categoryName: String, itemAt: (Int) -> Effect?)

        fun mobStickerShowElapsedTime(status: Int)

        fun clearMobContainer(categoryName: String?)
    }
}
