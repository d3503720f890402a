// Stand-in for the view accessors that Kotlin Android Extensions made from layout
// publish_media_selector_album (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PublishMediaSelectorAlbumKt")

package kotlinx.android.synthetic.main.publish_media_selector_album

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Fragment.publish_cl_title: View
    get() = requireView().findViewById(R.id.publish_cl_title)

val Fragment.publish_ll_title: View
    get() = requireView().findViewById(R.id.publish_ll_title)

val Fragment.publish_tv_title: TextView
    get() = requireView().findViewById(R.id.publish_tv_title)

val Fragment.publish_iv_arrow: ImageView
    get() = requireView().findViewById(R.id.publish_iv_arrow)

val Fragment.publish_rv_image: RecyclerView
    get() = requireView().findViewById(R.id.publish_rv_image)

val Fragment.publish_media_selector_bottom_layout: View
    get() = requireView().findViewById(R.id.publish_media_selector_bottom_layout)

val Fragment.publish_tv_preview: TextView
    get() = requireView().findViewById(R.id.publish_tv_preview)

val Fragment.publish_rtv_operation: TextView
    get() = requireView().findViewById(R.id.publish_rtv_operation)
