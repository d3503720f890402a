// Stand-in for the view accessors that Kotlin Android Extensions made from layout home_banner
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeBannerKt")

package kotlinx.android.synthetic.main.home_banner

import androidx.fragment.app.Fragment
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.banner.BannerView

val Fragment.home_banner_view: BannerView
    get() = requireView().findViewById(R.id.home_banner_view)

val Fragment.home_banner_impression_layout: ImpressionFrameLayout
    get() = requireView().findViewById(R.id.home_banner_impression_layout)
