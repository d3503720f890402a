// Stand-in for the view accessors that Kotlin Android Extensions made from layout
// basebiz_activity_images_browser (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BasebizActivityImagesBrowserKt")

package kotlinx.android.synthetic.main.basebiz_activity_images_browser

import android.app.Activity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R

val Activity.view_pager: ViewPager
    get() = findViewById(R.id.view_pager)

val Activity.fl_background: FrameLayout
    get() = findViewById(R.id.fl_background)
