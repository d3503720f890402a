// Stand-in for the view accessors that Kotlin Android Extensions made from layout imageselector_activity_video_preview
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ImageselectorActivityVideoPreviewKt")

package kotlinx.android.synthetic.main.imageselector_activity_video_preview

import com.welsato.android.h.parent.R

val android.app.Activity.fl_back: android.widget.FrameLayout
    get() = findViewById(R.id.fl_back)

val android.app.Activity.fl_content: android.widget.FrameLayout
    get() = findViewById(R.id.fl_content)

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val android.app.Activity.iv_play: android.widget.ImageView
    get() = findViewById(R.id.iv_play)
val android.app.Activity.videoView: android.widget.VideoView
    get() = findViewById(R.id.videoView)
