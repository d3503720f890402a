// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_activity_record
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendActivityRecordKt")

package kotlinx.android.synthetic.main.practicerecommend_activity_record

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R

val Fragment.srl_refresh: View
    get() = requireView().findViewById(R.id.srl_refresh)

val Fragment.tv_tab: TextView
    get() = requireView().findViewById(R.id.tv_tab)

val Fragment.vp_record: ViewPager
    get() = requireView().findViewById(R.id.vp_record)
