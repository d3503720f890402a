// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_watch_fragment
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailWatchFragmentKt")

package kotlinx.android.synthetic.main.homeworkdetail_watch_fragment

import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionResultGroupView

val Fragment.correction_result_view: CorrectionResultGroupView
    get() = requireView().findViewById(R.id.correction_result_view)
