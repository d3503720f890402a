// Stand-in for the view accessors that Kotlin Android Extensions made from layout tapread_activity_detail_pages
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("TapreadActivityDetailPagesKt")

package kotlinx.android.synthetic.main.tapread_activity_detail_pages

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.rl_refresh: SwipeRefreshLayout
    get() = findViewById(R.id.rl_refresh)

val Activity.rv_detail_pages: RecyclerView
    get() = findViewById(R.id.rv_detail_pages)
