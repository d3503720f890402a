// Stand-in for the view accessors that Kotlin Android Extensions made from layout myhomework_activity_myhomework
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("MyhomeworkActivityMyhomeworkKt")

package kotlinx.android.synthetic.main.myhomework_activity_myhomework

import com.welsato.android.h.parent.R

/**
 * In this stub, each of these accessors searches the activity's view tree again on every read.
 * Kotlin Android Extensions kept a per-activity cache of views it had already found.
 */
val android.app.Activity.fb_delete_homework: android.widget.TextView
    get() = findViewById(R.id.fb_delete_homework)

val android.app.Activity.fl_manage: android.widget.LinearLayout
    get() = findViewById(R.id.fl_manage)

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val android.app.Activity.rv_homeworks_all: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_homeworks_all)

val android.app.Activity.swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipe_refresh_layout)

val android.app.Activity.tv_manager: android.widget.TextView
    get() = findViewById(R.id.tv_manager)

val android.app.Activity.tv_select_all: android.widget.TextView
    get() = findViewById(R.id.tv_select_all)

val android.app.Activity.titleBar: android.widget.LinearLayout
    get() = findViewById(R.id.titleBar)

val android.app.Activity.titleView: com.welsato.parent.module.myhomework.widget.TitleHomeworkLayout
    get() = findViewById(R.id.titleView)

val android.app.Activity.layoutContent: com.welsato.parent.module.myhomework.widget.ForegroundLinearLayout
    get() = findViewById(R.id.layoutContent)
