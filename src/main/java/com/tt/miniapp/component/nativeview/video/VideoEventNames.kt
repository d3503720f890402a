package com.tt.miniapp.component.nativeview.video

/** The page's names of the player's events; an event the page does not hear has none. */
object VideoEventNames {
    fun nameOf(event: Events.VideoEvent): String? = when (event) {
        is Events.OnVideoControlTap -> "controltap"
        else -> null
    }
}
