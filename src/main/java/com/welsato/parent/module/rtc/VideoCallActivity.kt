/*
 * Runs the full-screen audio and video call screen and keeps it in step with the call held by
 * CallManager. CallManager pushes call-state and setting changes, which are observed on the main
 * thread and turned into camera, video-view and fragment updates; onStart redraws the whole page
 * from the current state on first start or when the state changed while stopped. Exactly one of
 * three tagged fragments (call in, call out, call control) is attached at a time, and two texture
 * views swap as the main video. Every method first asks PatchProxy.isSupport and, when it reports
 * support, runs PatchProxy.accessDispatch instead of its own body.
 */
package com.welsato.parent.module.rtc

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.option.Facing
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.floatwindow.HFloat
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.rtc.callin.CallInFragment
import com.welsato.parent.module.rtc.callout.CallOutFragment
import com.welsato.parent.module.rtc.control.CallControlFragment
import com.welsato.parent.module.rtc.manager.CallManager
import com.welsato.parent.module.rtc.manager.CallState
import com.welsato.parent.module.rtc.manager.SettingState
import com.welsato.parent.module.rtc.widget.SafeTextureView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class VideoCallActivity : BaseMVPParentActivity<BaseParentView, BaseParentPresenter<BaseParentView>>() {
    /**
     * Set on the first onStart so the page is drawn at least once even when the call state equals
     * lastCallState.
     */
    private var initialized: Boolean = false
    /**
     * Tracks whether the CameraView preview is open, so openLocalPreview and closeLocalPreview are
     * each a no-op when repeated.
     */
    private var cameraOpen: Boolean = false
    /**
     * Holds both CallManager subscriptions made in initData; they are disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Call state captured in onStop and compared in the next onStart to decide whether the page
     * must be rebuilt.
     */
    private var lastCallState: CallState = CallState.IDLE

    /**
     * Handles call-state pushes from CallManager; it only calls back into the activity it was
     * given and keeps no state of its own.
     */
    private class CallStateConsumer(private val activity: VideoCallActivity) : Consumer<CallState> {
        override fun accept(it: CallState?) {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 13366, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 13366, arrayOf(Any::class.java), Void.TYPE)
            } else {
                onCallStateChanged(it)
            }
        }

        /**
         * Null and any state other than the three listed are ignored, so IDLE or ringing pushes
         * change nothing here.
         */
        fun onCallStateChanged(it: CallState?) {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 13367, arrayOf(CallState::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 13367, arrayOf(CallState::class.java), Void.TYPE)
            } else {
                HLogger.tag("module-rtc").i { "VideoCallActivity initData subscribe this:$activity" }
                when (it) {
                    // On connecting, the call's local video takes over the a5x view and the
                    // separate CameraView preview is shut so the camera is not held twice.
                    CallState.CONNECTING -> {
                        activity.bindLocalVideo()
                        activity.closeLocalPreview()
                    }
                    CallState.INCALL -> {
                        activity.showRemoteVideo()
                        activity.attachControlFragment()
                    }
                    // The preview is closed before finish so the camera is released even if
                    // onDestroy comes late.
                    CallState.TERMINATED -> {
                        activity.closeLocalPreview()
                        activity.finish()
                        HLogger.tag("module-rtc").i { "finish called" }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the call screen from any context, preferring the foreground activity so the
         * zero-duration transition can be applied to it.
         */
        fun start(cxt: Context) {
            if (PatchProxy.isSupport(arrayOf(cxt), this, changeQuickRedirect, false, 13358, arrayOf(Context::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(cxt), this, changeQuickRedirect, false, 13358, arrayOf(Context::class.java), Void.TYPE)
            } else {
                val intent = Intent(cxt, VideoCallActivity::class.java)
                // NEW_TASK lets a non-activity context start it; CLEAR_TOP brings an existing call
                // screen forward instead of stacking a second one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                val activity = ActivityManager.getInstance().currentActivity
                if (activity != null) {
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                } else {
                    cxt.startActivity(intent)
                }
            }
        }
        /**
         * The helpers below only forward to the named instance method, which keeps the private
         * ones reachable from the lambdas and builders that call them.
         */
        @JvmStatic
        fun onPermissionGranted(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13347, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13347, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.hangUp()
            }
        }
        @JvmStatic
        fun refreshCallUi(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13348, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13348, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.showCallPage()
            }
        }
        @JvmStatic
        fun rebindLocalVideo(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13349, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13349, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.bindLocalVideo()
            }
        }
        @JvmStatic
        fun hangUpFromActivity(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13350, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13350, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.closeLocalPreview()
            }
        }
        @JvmStatic
        fun updateCallFromActivity(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13351, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13351, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.showRemoteVideo()
            }
        }
        @JvmStatic
        fun attachCallInFromActivity(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13352, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13352, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.attachControlFragment()
            }
        }
        @JvmStatic
        fun refreshNoVideoView(it: VideoCallActivity) {
            if (PatchProxy.isSupport(arrayOf(it), null, changeQuickRedirect, true, 13353, arrayOf(VideoCallActivity::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(it), null, changeQuickRedirect, true, 13353, arrayOf(VideoCallActivity::class.java), Void.TYPE)
            } else {
                it.updateNoVideoView()
            }
        }
    }

    override fun onCreatePresenter(): BaseParentPresenter<BaseParentView> {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13328, arrayOf(), BaseParentPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13328, arrayOf(), BaseParentPresenter::class.java) as BaseParentPresenter<BaseParentView>
        } else {
            newPresenter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 13324, arrayOf(Bundle::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 13324, arrayOf(Bundle::class.java), Void.TYPE)
                // When a dispatch ran, the rest of onCreate, including super.onCreate, is skipped.
                return
            }
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.VideoCallActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Window flags are added right after super.onCreate so the call shows over the lock screen
        // from the first frame.
        setWindowFlags()
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.VideoCallActivity", "onCreate", false)
    }

    override fun setImmerse() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13325, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13325, arrayOf(), Void.TYPE)
        } else {
            // Makes the status bar translucent so the video can draw under it.
            StatusBarUtils.adaptBandImmerse(this)
            StatusBarUtils.quickTranslucentStatus(this)
        }
    }

    // Keeps the screen on and shows the call above the lock screen.
    private fun setWindowFlags() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13326, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13326, arrayOf(), Void.TYPE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
    }

    fun newPresenter(): VideoCallPresenter {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13327, arrayOf(), VideoCallPresenter::class.java)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13327, arrayOf(), VideoCallPresenter::class.java) as VideoCallPresenter
        } else {
                VideoCallPresenter()
        }
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13329, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13329, arrayOf(), Void.TYPE)
        } else {
            super.onStart()
            // The floating call window is closed whenever this full screen becomes visible.
            HFloat.dismiss()

            // Camera is requested only for video calls; an audio call asks for the two audio
            // permissions alone.
            val permissions: Array<String> = if (CallManager.getInstance().isVideoCall) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS)
            } else {
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
            }

            HPermission.with(this)
                .permissions(*permissions)
                .isCallOnStart()
                .onDenied { onPermissionGranted(this) }
                .apply {
                    // Rebuilds the page on first start, or when the state moved while stopped; for
                    // example stopped during CONNECTING and back during INCALL gives a rebuild,
                    // while stopped and back during INCALL does not.
                    if (CallManager.getInstance().callState != lastCallState || !initialized) {
                        initialized = true
                        refreshCallUi(this@VideoCallActivity)
                    }
                }
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13330, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13330, arrayOf(), Void.TYPE)
        } else {
            super.onStop()
            // Paired with the check in onStart.
            lastCallState = CallManager.getInstance().callState
        }
    }

    override fun initData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13331, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13331, arrayOf(), Void.TYPE)
        } else {
            super.initData()
            ((CallManager.getInstance().callStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallStateConsumer(this))
                .also { disposables.add(it) }))
            ((CallManager.getInstance().settingStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.run {
                        when (it) {
                            // Turning either side's video on or off only changes which video is
                            // shown big, so only the placeholder needs updating.
                            SettingState.LOCAL_VIDEO_OFF, SettingState.LOCAL_VIDEO_ON -> {
                                refreshNoVideoView(this@VideoCallActivity)
                            }
                            SettingState.REMOTE_VIDEO_OFF, SettingState.REMOTE_VIDEO_ON -> {
                                refreshNoVideoView(this@VideoCallActivity)
                            }
                            // When the two video windows swap, a video call puts local video in
                            // the main view if swapped and remote video otherwise; an audio call
                            // only updates the placeholder.
                            SettingState.VIDEO_WINDOW_CHANGE -> {
                                refreshNoVideoView(this@VideoCallActivity)
                                if (CallManager.getInstance().isVideoCall) {
                                    if (CallManager.getInstance().isVideoWindowSwapped) {
                                        rebindLocalVideo(this@VideoCallActivity)
                                    } else {
                                        updateCallFromActivity(this@VideoCallActivity)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                .also { disposables.add(it) }))
        }
    }

    /**
     * Shows the adk placeholder when the video in the main view is off. Example: video call,
     * swapped, local video off gives VISIBLE; not swapped with remote video on gives GONE; an
     * audio call always gives VISIBLE.
     */
    private fun updateNoVideoView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13332, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13332, arrayOf(), Void.TYPE)
        } else {
            if (CallManager.getInstance().isVideoCall) {
                if (CallManager.getInstance().isVideoWindowSwapped) {
                    if (CallManager.getInstance().isLocalVideoOn) {
                        findViewById<View>(R.id.adk).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.adk).visibility = View.VISIBLE
                    }
                } else {
                    if (CallManager.getInstance().isRemoteVideoOn) {
                        findViewById<View>(R.id.adk).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.adk).visibility = View.VISIBLE
                    }
                }
            } else {
                findViewById<View>(R.id.adk).visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13333, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13333, arrayOf(), Void.TYPE)
        } else {
            super.initViews()
            // An audio call never shows video, so the placeholder is shown at once, before any
            // state push.
            if (!CallManager.getInstance().isVideoCall) {
                findViewById<View>(R.id.adk).visibility = View.VISIBLE
            }
            setSlideable(false)
        }
    }

    private fun hangUp() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13334, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13334, arrayOf(), Void.TYPE)
        } else {
            // Both branches finish; only an unfinished call is ended with endCall first.
            if (CallManager.getInstance().isCallFinished) {
                finish()
            } else {
                CallManager.getInstance().endCall()
                finish()
            }
        }
    }

    override fun finish() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13335, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13335, arrayOf(), Void.TYPE)
        } else {
            super.finish()
            // Called after super.finish so the closing animation is removed.
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13336, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13336, arrayOf(), Void.TYPE)
        } else {
            // Subscriptions are dropped first so no push reaches views being torn down, then the
            // camera is freed; CallManager is released last, after super.onDestroy.
            disposables.dispose()
            closeLocalPreview()
            super.onDestroy()
            CallManager.getInstance().release()
        }
    }

    /**
     * Rebuilds the page from CallManager's flags; the first true branch wins in the order
     * incoming, outgoing, connecting, in call, and nothing happens if none is true.
     */
    private fun showCallPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13337, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13337, arrayOf(), Void.TYPE)
        } else {
            when {
                CallManager.getInstance().isIncoming -> {
                    if (CallManager.getInstance().isVideoCall) {
                        // For a ringing video call the front camera preview is shown until the
                        // call connects.
                        openLocalPreview()
                    }
                    attachCallInFragment()
                }
                CallManager.getInstance().isOutgoing -> {
                    if (CallManager.getInstance().isVideoCall) {
                        openLocalPreview()
                    }
                    attachCallOutFragment()
                }
                // Connecting mirrors the CONNECTING push, then keeps the ringing fragment for the
                // side still ringing; if neither is ringing no fragment is attached.
                CallManager.getInstance().isConnecting -> {
                    bindLocalVideo()
                    closeLocalPreview()
                    if (CallManager.getInstance().isOutgoingRinging) {
                        attachCallOutFragment()
                    } else if (CallManager.getInstance().isIncomingRinging) {
                        attachCallInFragment()
                    }
                }
                CallManager.getInstance().isInCall -> {
                    attachControlFragment()
                    if (CallManager.getInstance().isVideoWindowSwapped) {
                        bindLocalVideo()
                    } else {
                        showRemoteVideo()
                    }
                    // Run after the main view is chosen because the placeholder depends on the
                    // swap flag and the video of that view.
                    updateNoVideoView()
                }
            }
        }
    }

    /**
     * Replaces whatever call fragment is attached with a CallInFragment in container o7, tagged
     * callIn.
     */
    private fun attachCallInFragment() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13338, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13338, arrayOf(), Void.TYPE)
        } else {
            removeCallFragments()
            // A commit after the state is saved throws IllegalStateException, so the fragment is
            // simply skipped; the next onStart rebuild can attach it again.
            if (supportFragmentManager.isStateSaved) {
                return
            }
            CallInFragment().apply {
                setNextHandler(this@VideoCallActivity)
            }.also {
                // The tag must stay in step with the list in removeCallFragments or old fragments
                // would pile up.
                supportFragmentManager.beginTransaction().add(R.id.o7, it, "callIn").commit()
                HLogger.tag("module-rtc").i { "attachCallInFragmen  ${System.currentTimeMillis()}" }
            }
        }
    }

    /**
     * Same as attachCallInFragment but with CallOutFragment in container wf, tagged callOut.
     */
    private fun attachCallOutFragment() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13339, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13339, arrayOf(), Void.TYPE)
        } else {
            removeCallFragments()
            if (supportFragmentManager.isStateSaved) {
                return
            }
            CallOutFragment().apply {
                setNextHandler(this@VideoCallActivity)
            }.also {
                supportFragmentManager.beginTransaction().add(R.id.wf, it, "callOut").commit()
                HLogger.tag("module-rtc").i { "attachCallOutFragment ${System.currentTimeMillis()}" }
            }
        }
    }

    /**
     * Same pattern with CallControlFragment in container ge, tagged callControl, used once the
     * call is live.
     */
    private fun attachControlFragment() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13340, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13340, arrayOf(), Void.TYPE)
        } else {
            removeCallFragments()
            if (supportFragmentManager.isStateSaved) {
                return
            }
            CallControlFragment().apply {
                setNextHandler(this@VideoCallActivity)
            }.also {
                supportFragmentManager.beginTransaction().add(R.id.ge, it, "callControl").commit()
                HLogger.tag("module-rtc").i { "attachControllFragment ${System.currentTimeMillis()}" }
            }
        }
    }

    /**
     * Removes every fragment tagged callControl, callIn or callOut in one transaction; when none
     * exist the empty transaction is still committed and does nothing.
     */
    private fun removeCallFragments() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13341, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13341, arrayOf(), Void.TYPE)
        } else {
            if (supportFragmentManager.isStateSaved) {
                return
            }
            val beginTransaction = supportFragmentManager.beginTransaction()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.tag == "callControl" || fragment.tag == "callIn" || fragment.tag == "callOut") {
                    beginTransaction.remove(fragment)
                }
            }
            beginTransaction.commit()
        }
    }

    /**
     * Opens the CameraView as a front-facing self preview while ringing; it is separate from the
     * call's own local video view.
     */
    private fun openLocalPreview() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13342, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13342, arrayOf(), Void.TYPE)
        } else {
            if (cameraOpen) {
                return
            }
            cameraOpen = true
            findViewById<CameraView>(R.id.gn).visibility = View.VISIBLE
            // Facing is set before open so the camera starts on the front lens.
            findViewById<CameraView>(R.id.gn).setFacing(Facing.FRONT)
            findViewById<CameraView>(R.id.gn).open().also {
                HLogger.tag("module-rtc").v { "${this@VideoCallActivity.javaClass.simpleName} localPreview camera open" }
            }
        }
    }

    /**
     * Makes a5y the main remote video view; a5x is set INVISIBLE, not GONE, so it keeps its
     * layout. Audio calls return without touching either view.
     */
    private fun showRemoteVideo() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13343, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13343, arrayOf(), Void.TYPE)
        } else {
            if (!CallManager.getInstance().isVideoCall) {
                return
            }
            findViewById<SafeTextureView>(R.id.a5y).visibility = View.VISIBLE
            findViewById<SafeTextureView>(R.id.a5x).visibility = View.INVISIBLE
            CallManager.getInstance().bindRemoteView(findViewById(R.id.a5y))
        }
    }

    /**
     * The reverse of showRemoteVideo: a5x becomes visible and gets the call's local video, a5y is
     * hidden.
     */
    private fun bindLocalVideo() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13344, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13344, arrayOf(), Void.TYPE)
        } else {
            HLogger.tag("module-rtc").i { "VideoCallActivity bindLocalVideo " }
            if (!CallManager.getInstance().isVideoCall) {
                return
            }
            findViewById<SafeTextureView>(R.id.a5x).visibility = View.VISIBLE
            findViewById<SafeTextureView>(R.id.a5y).visibility = View.INVISIBLE
            CallManager.getInstance().bindLocalView(findViewById(R.id.a5x))
        }
    }

    /**
     * Hides, closes and destroys the preview camera; cameraOpen is cleared only after that, so a
     * second call returns early.
     */
    private fun closeLocalPreview() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13345, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13345, arrayOf(), Void.TYPE)
        } else {
            if (!cameraOpen) {
                return
            }

            findViewById<CameraView>(R.id.gn).visibility = View.GONE
            findViewById<CameraView>(R.id.gn).close()
            findViewById<CameraView>(R.id.gn).destroy()
            cameraOpen = false
        }
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.isSupport(arrayOf(intent), this, changeQuickRedirect, false, 13346, arrayOf(Intent::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(intent), this, changeQuickRedirect, false, 13346, arrayOf(Intent::class.java), Void.TYPE)
        } else {
            // The intent is not read; the page is rebuilt from CallManager in onStart.
            super.onNewIntent(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.i0
    }

    // Back is ignored while the call screen is shown.
    override fun onBackPressed() {
    }

    /**
     * The trace calls bracket super.onResume with a start and end marker.
     */
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13356, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13356, arrayOf(), Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.rtc.VideoCallActivity", "onResume", true)
            super.onResume()
            ActivityAgent.onTrace("com.welsato.parent.module.rtc.VideoCallActivity", "onResume", false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean argument is passed as a byte, 1 for true and 0 for false, in the dispatch
        // arguments.
        if (PatchProxy.isSupport(arrayOf(if (hasFocus) (1).toByte() else (0).toByte()), this, changeQuickRedirect, false, 13357, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(if (hasFocus) (1).toByte() else (0).toByte()), this, changeQuickRedirect, false, 13357, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            // Only the opening trace marker is sent here, before calling super.
            ActivityAgent.onTrace("com.welsato.parent.module.rtc.VideoCallActivity", "onWindowFocusChanged", true)
            super.onWindowFocusChanged(hasFocus)
        }
    }
}
