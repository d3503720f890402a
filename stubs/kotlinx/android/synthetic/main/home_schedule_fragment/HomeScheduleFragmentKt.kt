// Stand-in for the view accessors that Kotlin Android Extensions made from layout home_schedule_fragment
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeScheduleFragmentKt")

package kotlinx.android.synthetic.main.home_schedule_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Fragment.rv_schedule_list: RecyclerView
    get() = requireView().findViewById(R.id.rv_schedule_list)

val Fragment.tv_schedule_subtitle: TextView
    get() = requireView().findViewById(R.id.tv_schedule_subtitle)

val Fragment.cl_schedule_more: View
    get() = requireView().findViewById(R.id.cl_schedule_more)
