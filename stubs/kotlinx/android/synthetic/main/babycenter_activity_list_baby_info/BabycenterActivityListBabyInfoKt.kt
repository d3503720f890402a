// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_list_baby_info
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityListBabyInfoKt")

package kotlinx.android.synthetic.main.babycenter_activity_list_baby_info

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.fl_container: View
    get() = findViewById(R.id.fl_container)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)
