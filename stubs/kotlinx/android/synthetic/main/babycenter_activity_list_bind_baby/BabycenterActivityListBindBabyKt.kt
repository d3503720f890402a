// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_list_bind_baby
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityListBindBabyKt")

package kotlinx.android.synthetic.main.babycenter_activity_list_bind_baby

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.ll_container: View
    get() = findViewById(R.id.ll_container)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

val Activity.layout_add_baby: View
    get() = findViewById(R.id.layout_add_baby)
