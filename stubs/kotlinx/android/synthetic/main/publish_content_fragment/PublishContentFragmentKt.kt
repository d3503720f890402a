// Stand-in for the view accessors that Kotlin Android Extensions made from layout publish_content_fragment
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PublishContentFragmentKt")

package kotlinx.android.synthetic.main.publish_content_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.widget.NestedScrollEditText

val Fragment.et_content_input: NestedScrollEditText
    get() = requireView().findViewById(R.id.et_content_input)

val Fragment.tv_content_count: TextView
    get() = requireView().findViewById(R.id.tv_content_count)
