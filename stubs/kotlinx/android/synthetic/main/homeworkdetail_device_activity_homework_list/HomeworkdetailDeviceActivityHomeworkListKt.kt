// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_device_activity_homework_list
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailDeviceActivityHomeworkListKt")

package kotlinx.android.synthetic.main.homeworkdetail_device_activity_homework_list

import com.welsato.android.h.parent.R

/**
 * Each getter calls findViewById anew on every read, whereas Kotlin Android Extensions caches the
 * views per activity.
 */
val android.app.Activity.appbar_layout: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar_layout)

val android.app.Activity.btn_control: android.widget.TextView
    get() = findViewById(R.id.btn_control)

val android.app.Activity.btn_header_subtitle: android.widget.TextView
    get() = findViewById(R.id.btn_header_subtitle)

val android.app.Activity.collapsing_tool_bar: com.google.android.material.appbar.CollapsingToolbarLayout
    get() = findViewById(R.id.collapsing_tool_bar)

val android.app.Activity.iv_bg: android.widget.ImageView
    get() = findViewById(R.id.iv_bg)

val android.app.Activity.rll_content: android.view.View
    get() = findViewById(R.id.rll_content)

val android.app.Activity.tab: com.welsato.parent.module.basebiz.widget.CustomTabLayout
    get() = findViewById(R.id.tab)

val android.app.Activity.tool_bar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.tool_bar)

val android.app.Activity.tv_toolbar_title: android.widget.TextView
    get() = findViewById(R.id.tv_toolbar_title)

val android.app.Activity.view_pager: androidx.viewpager2.widget.ViewPager2
    get() = findViewById(R.id.view_pager)
