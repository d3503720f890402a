// Stand-in for the view accessors that Kotlin Android Extensions made from layout plugin_rtc_fragment_call_in
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PluginRtcFragmentCallInKt")

package kotlinx.android.synthetic.main.plugin_rtc_fragment_call_in

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

val Fragment.tvChildCallHint: TextView
    get() = requireView().findViewById(R.id.tvChildCallHint)

val Fragment.sdv_call_in_background: SimpleDraweeView
    get() = requireView().findViewById(R.id.sdv_call_in_background)

val Fragment.sdvChildAvatar: SimpleDraweeView
    get() = requireView().findViewById(R.id.sdvChildAvatar)

val Fragment.tvChildName: TextView
    get() = requireView().findViewById(R.id.tvChildName)

val Fragment.tv_toggle_voice: TextView
    get() = requireView().findViewById(R.id.tv_toggle_voice)

val Fragment.tv_reply_message: View
    get() = requireView().findViewById(R.id.tv_reply_message)

val Fragment.tvAnswerBtn: TextView
    get() = requireView().findViewById(R.id.tvAnswerBtn)
