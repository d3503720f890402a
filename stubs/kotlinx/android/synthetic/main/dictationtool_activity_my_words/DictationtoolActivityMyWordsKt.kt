// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_my_words
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityMyWordsKt")

package kotlinx.android.synthetic.main.dictationtool_activity_my_words

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton

val Activity.cb_select_all: CheckBox
    get() = findViewById(R.id.cb_select_all)

val Activity.dictationtool_menu_cancel: View
    get() = findViewById(R.id.dictationtool_menu_cancel)

val Activity.dictationtool_menu_edit: View
    get() = findViewById(R.id.dictationtool_menu_edit)

val Activity.fb_dict_del: FlatButton
    get() = findViewById(R.id.fb_dict_del)

val Activity.ll_container: LinearLayout
    get() = findViewById(R.id.ll_container)

val Activity.tv_select_all: TextView
    get() = findViewById(R.id.tv_select_all)

val Activity.rvWordsList: RecyclerView
    get() = findViewById(R.id.rvWordsList)

val Activity.tvWordsNum: TextView
    get() = findViewById(R.id.tvWordsNum)
