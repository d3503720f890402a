// Stand-in for the view accessors that Kotlin Android Extensions made from layout publish_image_edit_fragment_text_font
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PublishImageEditFragmentTextFontKt")

package kotlinx.android.synthetic.main.publish_image_edit_fragment_text_font

import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Fragment.fl_text_font_retry: FrameLayout
    get() = requireView().findViewById(R.id.fl_text_font_retry)

val Fragment.rv_text_font: RecyclerView
    get() = requireView().findViewById(R.id.rv_text_font)

val Fragment.hsv_text_colors: HorizontalScrollView
    get() = requireView().findViewById(R.id.hsv_text_colors)

val Fragment.ll_text_colors: LinearLayout
    get() = requireView().findViewById(R.id.ll_text_colors)
