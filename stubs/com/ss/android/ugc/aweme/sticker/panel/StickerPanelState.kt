// Stand-in for the sticker SDK's panel settings (com.ss.android.ugc.aweme.sticker.panel): the
// height of the sticker pages, or 0 to keep the layout's.
package com.ss.android.ugc.aweme.sticker.panel

class StickerPanelState(val heightDp: Int = 0)
