// Stand-in for the view accessors that Kotlin Android Extensions made from layout discover_fragment_feed
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DiscoverFragmentFeedKt")

package kotlinx.android.synthetic.main.discover_fragment_feed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Fragment.rl_feed: RecyclerView
    get() = requireView().findViewById(R.id.rl_feed)
