// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_words_select
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityWordsSelectKt")

package kotlinx.android.synthetic.main.dictationtool_activity_words_select

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R

val Activity.dictationtool_menu_setting: View
    get() = findViewById(R.id.dictationtool_menu_setting)

val Activity.fb_next: TextView
    get() = findViewById(R.id.fb_next)

val Activity.iv_select_all: ImageView
    get() = findViewById(R.id.iv_select_all)

val Activity.ll_bar: LinearLayout
    get() = findViewById(R.id.ll_bar)

val Activity.tv_words_range: TextView
    get() = findViewById(R.id.tv_words_range)
