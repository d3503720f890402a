// Stand-in for the view accessors that Kotlin Android Extensions made from layout dali_im_media_selector_album
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DaliImMediaSelectorAlbumKt")

package kotlinx.android.synthetic.main.dali_im_media_selector_album

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Fragment.dali_im_rv_image: RecyclerView
    get() = requireView().findViewById(R.id.dali_im_rv_image)

val Fragment.dali_im_rtv_operation: TextView
    get() = requireView().findViewById(R.id.dali_im_rtv_operation)

val Fragment.dali_im_tv_preview: TextView
    get() = requireView().findViewById(R.id.dali_im_tv_preview)

val Fragment.dali_im_ll_title: View
    get() = requireView().findViewById(R.id.dali_im_ll_title)

val Fragment.dali_im_tv_title: TextView
    get() = requireView().findViewById(R.id.dali_im_tv_title)

val Fragment.dali_im_iv_arrow: View
    get() = requireView().findViewById(R.id.dali_im_iv_arrow)

val Fragment.dali_im_cl_title: View
    get() = requireView().findViewById(R.id.dali_im_cl_title)

val Fragment.dali_im_media_selector_bottom_layout: View
    get() = requireView().findViewById(R.id.dali_im_media_selector_bottom_layout)
