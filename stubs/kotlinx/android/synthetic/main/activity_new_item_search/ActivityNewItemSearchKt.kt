// Stand-in for the view accessors that Kotlin Android Extensions made from layout activity_new_item_search
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ActivityNewItemSearchKt")

package kotlinx.android.synthetic.main.activity_new_item_search

import android.app.Activity
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.CustomDragLayout
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.DragDelegateView
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.NewItemSearchCardView
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.NewItemSearchCoordinatorLayout

/**
 * Every read repeats the findViewById search, with no per-activity view cache of the kind Kotlin
 * Android Extensions keeps for activities written in Kotlin.
 */
val Activity.coordinator_layout: NewItemSearchCoordinatorLayout
    get() = findViewById(R.id.coordinator_layout)

val Activity.drag_container_view: CustomDragLayout
    get() = findViewById(R.id.drag_container_view)

val Activity.drag_delegate_view: DragDelegateView
    get() = findViewById(R.id.drag_delegate_view)

val Activity.pdv_image: PhotoDraweeView
    get() = findViewById(R.id.pdv_image)

val Activity.v_correct_item: CorrectItemContainerView
    get() = findViewById(R.id.v_correct_item)

val Activity.card_view: NewItemSearchCardView
    get() = findViewById(R.id.card_view)

val Activity.no_result_container: View
    get() = findViewById(R.id.no_result_container)

val Activity.fb_no_result: View
    get() = findViewById(R.id.fb_no_result)
