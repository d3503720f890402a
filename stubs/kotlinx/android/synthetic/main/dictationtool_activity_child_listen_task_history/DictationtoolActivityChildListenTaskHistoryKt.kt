// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_child_listen_task_history
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityChildListenTaskHistoryKt")

package kotlinx.android.synthetic.main.dictationtool_activity_child_listen_task_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.rv_history: RecyclerView
    get() = findViewById(R.id.rv_history)
