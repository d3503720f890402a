// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_fragment_exercise_detail_card
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendFragmentExerciseDetailCardKt")

package kotlinx.android.synthetic.main.practicerecommend_fragment_exercise_detail_card

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.commonui.button.FlatButton

/**
 * These accessors go through requireView(), so in this stub they throw IllegalStateException
 * whenever the fragment has no view. Kotlin Android Extensions returned null in that case, and it
 * also cached the views it found.
 */
val Fragment.bt_right: FlatButton
    get() = requireView().findViewById(R.id.bt_right)

val Fragment.bt_wrong: FlatButton
    get() = requireView().findViewById(R.id.bt_wrong)

val Fragment.cl_exercise_detail: FrameLayout
    get() = requireView().findViewById(R.id.cl_exercise_detail)

val Fragment.fb_next: TextView
    get() = requireView().findViewById(R.id.fb_next)

val Fragment.iv_show_hide_answer: ImageView
    get() = requireView().findViewById(R.id.iv_show_hide_answer)

val Fragment.tv_debug_show_id: TextView
    get() = requireView().findViewById(R.id.tv_debug_show_id)

val Fragment.tv_show_hide_answer: TextView
    get() = requireView().findViewById(R.id.tv_show_hide_answer)

val Fragment.view_stub_answer_online: ViewStub
    get() = requireView().findViewById(R.id.view_stub_answer_online)

val Fragment.view_stub_correct_answer: ViewStub
    get() = requireView().findViewById(R.id.view_stub_correct_answer)

val Fragment.web_holder_practice_detail: HScrollWebViewHolder
    get() = requireView().findViewById(R.id.web_holder_practice_detail)
