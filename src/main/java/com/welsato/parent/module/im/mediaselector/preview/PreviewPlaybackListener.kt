package com.welsato.parent.module.im.mediaselector.preview

import com.welsato.module.legendvideo.view.layer.EmptyPlayerListener

/** The media selector's listener on its previews' players: no player event changes the screen. */
class PreviewPlaybackListener : EmptyPlayerListener()
