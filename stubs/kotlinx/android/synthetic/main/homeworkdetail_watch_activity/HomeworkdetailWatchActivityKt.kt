// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_watch_activity
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailWatchActivityKt")

package kotlinx.android.synthetic.main.homeworkdetail_watch_activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout

val Activity.rl_watch_homework: RelativeLayout
    get() = findViewById(R.id.rl_watch_homework)

val Activity.vp_correction: ViewPager
    get() = findViewById(R.id.vp_correction)

val Activity.fl_back: FrameLayout
    get() = findViewById(R.id.fl_back)

val Activity.fl_download: FrameLayout
    get() = findViewById(R.id.fl_download)

val Activity.ll_buttons_view: LinearLayout
    get() = findViewById(R.id.ll_buttons_view)

val Activity.cl_buttons: ColumnLayout
    get() = findViewById(R.id.cl_buttons)

val Activity.btn_left: FlatButton
    get() = findViewById(R.id.btn_left)

val Activity.btn_right: FlatButton
    get() = findViewById(R.id.btn_right)
