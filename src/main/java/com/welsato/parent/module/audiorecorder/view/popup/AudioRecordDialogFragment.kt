/*
 * Bottom-sheet dialog that hosts an AudioRecorderView and turns its start and end callbacks into a
 * recording session run by a fragment-scoped view model. The companion's show puts the config into
 * the fragment arguments. initData reads that config back, and initViews wires the callbacks and
 * hands the config to the view. Recording starts only when the RECORD_AUDIO check passes. When
 * recording ends, the result goes to onRecordProgress once, then the dialog dismisses itself. The
 * dialog also closes whenever it stops.
 */
package com.welsato.parent.module.audiorecorder.view.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.dialogFragment
import com.welsato.parent.module.audiorecorder.view.AudioRecorderView
import com.welsato.parent.module.audiorecorder.view.callback.AudioRecorderCallback
import com.welsato.parent.module.audiorecorder.view.callback.RecordProgressListener
import com.welsato.parent.module.audiorecorder.view.config.AudioRecorderConfig
import com.welsato.parent.module.audiorecorder.view.popup.viewmodel.AudioRecordDialogViewModel
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import kotlinx.android.synthetic.main.audiorecorder_view_audio_dialog.*

class AudioRecordDialogFragment : BottomSheetFragment() {

    /**
     * 录制开始与结束回调
     */
    var onRecordProgress: RecordProgressListener? = null

    // Starts at the default and is replaced in initData only when arguments exist.
    private var audioRecorderConfig: AudioRecorderConfig =
        AudioRecorderConfig.getDefaultConfig()

    // Its finished flag makes the end-of-recording handling run at most once.
    private val audioRecorderViewModel: AudioRecordDialogViewModel by viewModels()

    override fun getDialogHeight() = 0f

    override fun initData() {
        super.initData()

        // With no arguments the initializer default stays. If the argument is missing or has
        // another type, the safe cast falls back to the default.
        arguments?.let {
            audioRecorderConfig =
                (it.getSerializable(ARG_RECORDER_CONFIG) as? AudioRecorderConfig) ?:
                AudioRecorderConfig.getDefaultConfig()
        }
    }

    override fun initViews(view: View) {
        (audio_recorder as? AudioRecorderView)?.run {
            setCallback(object : AudioRecorderCallback {
                override fun onRecordStart() {
                    val ctx = this@AudioRecordDialogFragment.context ?: NCAppContext.getAppContext()
                    val permissions = arrayListOf("android.permission.RECORD_AUDIO")
                    HPermission.with(ctx)
                        .isCallOnStart()
                        .permissions(permissions)
                        .apply { }

                    // Recording and onStart happen only when checkPermissions returns an empty
                    // list; otherwise this press starts nothing.
                    if (PermissionUtils.checkPermissions(ctx, permissions)
                            .isEmpty()) {
                        audioRecorderViewModel.startRecording()
                        onRecordProgress?.onStart()
                    }
                }

                override fun onRecordEnd(isTimeout: Boolean, cancel: Boolean) {
                    // After markFinished, later end events return here, so no second result is
                    // sent and dismiss is not called twice.
                    if (audioRecorderViewModel.getFinished()) return
                    val ctx = this@AudioRecordDialogFragment.context ?: NCAppContext.getAppContext()
                    val permissions = arrayListOf("android.permission.RECORD_AUDIO")

                    // Without the permission, onRecordStart never started recording, so there is
                    // nothing to prepare.
                    if (PermissionUtils.checkPermissions(ctx, permissions).isNotEmpty()) return

                    // A nullable pair; when it is null, onFinish receives two nulls.
                    val voiceResolution = audioRecorderViewModel.prepareAudio(cancel)
                    // Set before notifying, so an end event fired during onFinish hits the early
                    // return.
                    audioRecorderViewModel.markFinished()
                    onRecordProgress?.onFinish(
                        voiceResolution?.first,
                        voiceResolution?.second
                    )
                    // Dropped so the listener is not called again or kept after dismissal.
                    onRecordProgress = null
                    dismiss()
                }

                override fun onDisabledTouch() {}
            })
        }

        (audio_recorder as? AudioRecorderView)
            ?.setAudioRecorderConfig(audioRecorderConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.audiorecorder_view_audio_dialog,
            container,
            false
        )
    }

    // The state-loss variant avoids the exception a plain dismiss can throw once state is saved.
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun show(
            activity: FragmentActivity,
            audioRecorderConfig: AudioRecorderConfig,
            onRecordProgress: RecordProgressListener?
        ) {
            val lifeCycle = activity.lifecycle
            // In any other lifecycle state, nothing is shown and the listener is never called.
            if (lifeCycle.currentState == Lifecycle.State.RESUMED) {
                (activity.dialogFragment {
                    allowEraseState = true
                    fragmentName = AudioRecordDialogFragment::class.java.name
                    bundle {
                        putSerializable(ARG_RECORDER_CONFIG, audioRecorderConfig)
                    }
                } as AudioRecordDialogFragment).onRecordProgress = onRecordProgress
            }
        }

        /**
         * Used both by show and initData, so the write and the read match.
         */
        private const val ARG_RECORDER_CONFIG = "audio_recorder_config"
    }
}
