package com.tt.miniapp.component.nativeview.video

/** Where the video player sends its events. */
object VideoEventSink {
    interface VideoEventListener {
        fun onEvent(vtk: Events.VideoEvent)
    }
}
