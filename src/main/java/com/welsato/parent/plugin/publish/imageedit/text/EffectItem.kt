package com.welsato.parent.plugin.publish.imageedit.text

/**
 * One font or bubble of the image editor's text panel: its name, its resource id, the preview
 * images that its cell shows and where it stands (to download, downloading, ready, selected).
 * The state changes in place as the panel downloads and selects it. A bubble names the font and
 * the text colour that go with it (-1: none).
 */
data class EffectItem(
    val name: String = "",
    var state: EffectState = EffectState.NEED_DOWNLOAD,
    val id: String = "",
    val imageUrls: List<String> = emptyList(),
    val fontId: String = "",
    val color: Int = -1
)
