// Stand-in for the view accessors that Kotlin Android Extensions made from layout imageselector_activity_image_preview
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ImageselectorActivityImagePreviewKt")

package kotlinx.android.synthetic.main.imageselector_activity_image_preview

import com.welsato.android.h.parent.R

val android.app.Activity.cl_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.cl_title)

val android.app.Activity.fl_back: android.widget.FrameLayout
    get() = findViewById(R.id.fl_back)

val android.app.Activity.iv_arrow: android.widget.ImageView
    get() = findViewById(R.id.iv_arrow)

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val android.app.Activity.ll_title: android.widget.LinearLayout
    get() = findViewById(R.id.ll_title)

val android.app.Activity.preview_indicator_recyclerview: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.preview_indicator_recyclerview)

val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)

val android.app.Activity.view_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.view_pager)
