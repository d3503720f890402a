// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_textchoose
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityTextchooseKt")

package kotlinx.android.synthetic.main.dictationtool_activity_textchoose

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton

val Activity.bottom_space: View
    get() = findViewById(R.id.bottom_space)

val Activity.btn_normal_listen: FlatButton
    get() = findViewById(R.id.btn_normal_listen)

val Activity.btn_open_child_job: FlatButton
    get() = findViewById(R.id.btn_open_child_job)

val Activity.ll_mywords: LinearLayout
    get() = findViewById(R.id.ll_mywords)

val Activity.rvTexts: RecyclerView
    get() = findViewById(R.id.rvTexts)
