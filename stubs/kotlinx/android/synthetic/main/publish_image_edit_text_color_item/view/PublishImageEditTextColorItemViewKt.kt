// Stand-in for the view accessors that Kotlin Android Extensions made from layout publish_image_edit_text_color_item
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PublishImageEditTextColorItemViewKt")

package kotlinx.android.synthetic.main.publish_image_edit_text_color_item.view

import com.welsato.android.h.parent.R

val android.view.View.v_text_color: android.view.View
    get() = findViewById(R.id.v_text_color)
