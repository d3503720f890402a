// Stand-in for the view accessors that Kotlin Android Extensions made from layout home_new_lamp_dynamic_area
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeNewLampDynamicAreaKt")

package kotlinx.android.synthetic.main.home_new_lamp_dynamic_area

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.FastEntranceRecycleView
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.highlightview.HighLightRecycleView

/**
 * These accessors go through requireView, so they throw IllegalStateException when the fragment
 * has no view, unlike Kotlin Android Extensions, which returns null; only rcv_fast_entrances_area
 * returns null here.
 */
val Fragment.fl_highlight_area: FrameLayout
    get() = requireView().findViewById(R.id.fl_highlight_area)

val Fragment.mrcv_highlight_area: HighLightRecycleView
    get() = requireView().findViewById(R.id.mrcv_highlight_area)

val Fragment.rcv_fast_entrances_area: FastEntranceRecycleView?
    get() = view?.findViewById(R.id.rcv_fast_entrances_area)

val Fragment.iv_lamp_img: ImageView
    get() = requireView().findViewById(R.id.iv_lamp_img)

val Fragment.sdv_child_avatar: SimpleDraweeView
    get() = requireView().findViewById(R.id.sdv_child_avatar)

val Fragment.tv_child_status: TextView
    get() = requireView().findViewById(R.id.tv_child_status)

val Fragment.ll_get_more: LinearLayout
    get() = requireView().findViewById(R.id.ll_get_more)
