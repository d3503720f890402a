// Stand-in for the view accessors that Kotlin Android Extensions made from layout web_activity_hweb_view
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("WebActivityHwebViewKt")

package kotlinx.android.synthetic.main.web_activity_hweb_view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView

val Activity.webview: HWebView
    get() = findViewById(R.id.webview)

val Activity.divide_layout: View
    get() = findViewById(R.id.divide_layout)

val Activity.fl_video_container: FrameLayout
    get() = findViewById(R.id.fl_video_container)

val Activity.ll_page_loading: LinearLayout
    get() = findViewById(R.id.ll_page_loading)

val Activity.sdv_loading_view: SimpleDraweeView
    get() = findViewById(R.id.sdv_loading_view)
