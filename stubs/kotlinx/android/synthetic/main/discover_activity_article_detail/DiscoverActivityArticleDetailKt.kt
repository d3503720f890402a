// Stand-in for the view accessors that Kotlin Android Extensions made from layout discover_activity_article_detail
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DiscoverActivityArticleDetailKt")

package kotlinx.android.synthetic.main.discover_activity_article_detail

import android.app.Activity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsato.android.h.parent.R

val Activity.fl_content: FrameLayout
    get() = findViewById(R.id.fl_content)

val Activity.ll_container: LinearLayout
    get() = findViewById(R.id.ll_container)

val Activity.ll_bottom_bar: ConstraintLayout
    get() = findViewById(R.id.ll_bottom_bar)

val Activity.cb_thumbs_up: CheckBox
    get() = findViewById(R.id.cb_thumbs_up)

val Activity.cb_collection: CheckBox
    get() = findViewById(R.id.cb_collection)
