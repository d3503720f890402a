// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_textchoose
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityTextchooseKt")

package kotlinx.android.synthetic.main.dictationtool_activity_textchoose

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R

val Dialog.bottom_space: View
    get() = findViewById(R.id.bottom_space)

val Dialog.btn_normal_listen: TextView
    get() = findViewById(R.id.btn_normal_listen)

val Dialog.btn_open_child_job: TextView
    get() = findViewById(R.id.btn_open_child_job)

val Dialog.dictationtool_menu_child_listen_history: View
    get() = findViewById(R.id.dictationtool_menu_child_listen_history)

val Dialog.dictationtool_menu_feedback_all: View
    get() = findViewById(R.id.dictationtool_menu_feedback_all)

val Dialog.dictationtool_menu_setting: View
    get() = findViewById(R.id.dictationtool_menu_setting)

val Dialog.ll_mywords: LinearLayout
    get() = findViewById(R.id.ll_mywords)

val Dialog.ll_texts: View
    get() = findViewById(R.id.ll_texts)

val Dialog.tv_subject: TextView
    get() = findViewById(R.id.tv_subject)
