// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_activity_record
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendActivityRecordKt")

package kotlinx.android.synthetic.main.practicerecommend_activity_record

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.parent.module.basebiz.widget.CustomTabLayout

val Activity.srl_refresh: SwipeRefreshLayout
    get() = findViewById(R.id.srl_refresh)

val Activity.tablayout: CustomTabLayout
    get() = findViewById(R.id.tablayout)

val Activity.vp_record: NoScrollViewPager
    get() = findViewById(R.id.vp_record)
