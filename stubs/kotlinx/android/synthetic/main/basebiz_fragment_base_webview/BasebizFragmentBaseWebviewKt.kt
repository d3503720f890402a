// Stand-in for the view accessors that Kotlin Android Extensions made from layout basebiz_fragment_base_webview
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BasebizFragmentBaseWebviewKt")

package kotlinx.android.synthetic.main.basebiz_fragment_base_webview

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView

val Fragment.hwv_main_page: HWebView
    get() = requireView().findViewById(R.id.hwv_main_page)

val Fragment.fl_container: FrameLayout
    get() = requireView().findViewById(R.id.fl_container)

val Fragment.ll_page_loading: LinearLayout
    get() = requireView().findViewById(R.id.ll_page_loading)

val Fragment.sdv_loading_view: SimpleDraweeView
    get() = requireView().findViewById(R.id.sdv_loading_view)
