// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_device_layout_audio
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailDeviceLayoutAudioKt")

package kotlinx.android.synthetic.main.homeworkdetail_device_layout_audio

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.RecordAudioButton

val Fragment.audio_button: RecordAudioButton
    get() = requireView().findViewById(R.id.audio_button)

val Fragment.audio_button_state: TextView
    get() = requireView().findViewById(R.id.audio_button_state)

val Fragment.ll_tip: LinearLayout
    get() = requireView().findViewById(R.id.ll_tip)

val Fragment.lottie_view_left: LottieAnimationView
    get() = requireView().findViewById(R.id.lottie_view_left)

val Fragment.lottie_view_right: LottieAnimationView
    get() = requireView().findViewById(R.id.lottie_view_right)
