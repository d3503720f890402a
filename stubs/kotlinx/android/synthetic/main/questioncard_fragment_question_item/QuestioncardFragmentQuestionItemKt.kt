// Stand-in for the view accessors that Kotlin Android Extensions made from layout questioncard_fragment_question_item
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("QuestioncardFragmentQuestionItemKt")

package kotlinx.android.synthetic.main.questioncard_fragment_question_item

import com.welsato.android.h.parent.R

val androidx.fragment.app.Fragment.fl_error: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.fl_error)

val androidx.fragment.app.Fragment.fl_item_container: com.welsato.parent.module.questioncard.base.questionitem.QuestionContainerLayout
    get() = requireView().findViewById(R.id.fl_item_container)

val androidx.fragment.app.Fragment.questioncard_webviewholder_cache_id: android.view.View
    get() = requireView().findViewById(R.id.questioncard_webviewholder_cache_id)

val androidx.fragment.app.Fragment.web_placeholder: android.view.View
    get() = requireView().findViewById(R.id.web_placeholder)
