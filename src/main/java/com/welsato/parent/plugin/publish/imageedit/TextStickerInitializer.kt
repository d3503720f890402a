/*
 * Loads the sticker font only when FontResourceHelper reports it is not loaded yet.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.welsato.parent.plugin.publish.sticker.StickerResources.FontResourceHelper

/**
 * 文本贴纸初始化器
 */
class TextStickerInitializer {

    /**
     * 字体未加载时加载字体
     */
    suspend fun invoke() {
        if (!FontResourceHelper.isFontLoaded()) {
            FontResourceHelper.loadFont()
        }
    }
}
