// Stand-in for the view accessors that Kotlin Android Extensions made from layout chinesewords_activity_practice
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ChinesewordsActivityPracticeKt")

package kotlinx.android.synthetic.main.chinesewords_activity_practice

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.chinesewords.progressbar.RoundProgressBar
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout

/**
 * Each property here calls findViewById again on every read, unlike Kotlin Android Extensions,
 * which caches each looked-up view per activity.
 */
val Activity.cl_loading_bar: ColumnLayout
    get() = findViewById(R.id.cl_loading_bar)

val Activity.fl_loading_page: FrameLayout
    get() = findViewById(R.id.fl_loading_page)

val Activity.fl_reloading_area: FrameLayout
    get() = findViewById(R.id.fl_reloading_area)

val Activity.iv_fly: ImageView
    get() = findViewById(R.id.iv_fly)

val Activity.iv_pause: ImageView
    get() = findViewById(R.id.iv_pause)

val Activity.iv_star: ImageView
    get() = findViewById(R.id.iv_star)

val Activity.loading_page_progress_bar: RoundProgressBar
    get() = findViewById(R.id.loading_page_progress_bar)

val Activity.progress_bar: RoundProgressBar
    get() = findViewById(R.id.progress_bar)

val Activity.rtv_answer: TextView
    get() = findViewById(R.id.rtv_answer)

val Activity.rv_start_count: TextView
    get() = findViewById(R.id.rv_start_count)

val Activity.sdv_dynamic_effect_practice: SimpleDraweeView
    get() = findViewById(R.id.sdv_dynamic_effect_practice)

val Activity.tv_name: TextView
    get() = findViewById(R.id.tv_name)

val Activity.tv_time: TextView
    get() = findViewById(R.id.tv_time)

val Activity.tv_unit_name: TextView
    get() = findViewById(R.id.tv_unit_name)

val Activity.vp_questions: ViewPager
    get() = findViewById(R.id.vp_questions)
