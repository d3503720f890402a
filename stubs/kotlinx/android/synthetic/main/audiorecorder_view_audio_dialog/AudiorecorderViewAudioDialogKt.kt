// Stand-in for the view accessors that Kotlin Android Extensions made from layout audiorecorder_view_audio_dialog
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("AudiorecorderViewAudioDialogKt")

package kotlinx.android.synthetic.main.audiorecorder_view_audio_dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R

val Fragment.audio_recorder: View
    get() = requireView().findViewById(R.id.audio_recorder)
