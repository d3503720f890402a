// Stand-in for the view accessors that Kotlin Android Extensions made from layout plugin_rtc_widget_resolution_selection
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PluginRtcWidgetResolutionSelectionKt")

package kotlinx.android.synthetic.main.plugin_rtc_widget_resolution_selection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val View.cv_resolution_select: View
    get() = findViewById(R.id.cv_resolution_select)

val View.tv_resolution_content: TextView
    get() = findViewById(R.id.tv_resolution_content)

val View.cl_resolution_content: View
    get() = findViewById(R.id.cl_resolution_content)

val View.rv_solution_selection: RecyclerView
    get() = findViewById(R.id.rv_solution_selection)
