/*
 * Draws the top bar of a video player: a back button, a gear, and a row with speed and quality
 * labels, plus the dialogs those controls open. a(context, inflater) inflates and wires the views
 * once, and must run before any event arrives, because every view field is lateinit. Player events
 * come in through a(event) and update the labels and visibility, and the prepared flag they set
 * decides whether the quality text is empty. Quality changes go through switchResolution, which
 * records a pending target that onStreamChanged later clears before the label is refreshed. Every
 * dialog is held as a weak reference so that a full-screen change can close any that are still
 * open.
 */
package com.welsato.module.legendvideo.view.layer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.Logger
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.module.legendvideo.dialog.DialogSettings
import com.welsato.module.legendvideo.dialog.SettingDialog
import com.welsato.module.legendvideo.dialog.SettingType
import com.welsato.module.legendvideo.utils.SizeFormatter
import com.welsato.module.legendvideo.utils.TouchAreaExpander
import com.welsato.module.legendvideo.view.createClickListener
import com.welsato.module.legendvideo.view.layer.event.TipEvent
import com.welsato.module.legendvideo.view.widget.DefaultTintedClickableSpan
import com.welsato.parent.module.commonui.toast.HToast
import com.ss.android.videoshop.f.f
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef
import java.lang.ref.WeakReference

/**
 * listener gets release, setUrl and setSource calls when the user acts. hideBackButton is read
 * both in setupViews and in the non-complete branch of updateControls, and showSettings only
 * decides whether the speed/quality row is shown.
 */
class TitleLayer(
    val listener: VideoSourceListener? = null,
    private val hideBackButton: Boolean = false,
    private val showSettings: Boolean = false
) : BaseControlLayer() {
    /**
     * Inflated only once, under the isInitialized guard in a(context, inflater). setProgress and
     * the onPlayer* callbacks use it directly, so calling them before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRoot: FrameLayout

    lateinit var mIvBack: ImageView
    lateinit var mIvSetting: ImageView
    lateinit var mlayoutSetting: LinearLayout
    lateinit var mTvSpeed: TextView
    lateinit var mTvQuality: TextView

    /**
     * Stays false until event 111 reaches onPlayPrepared, and while it is false getQualityText
     * returns an empty string.
     */
    private var prepared = false

    /**
     * Set by switchResolution for a real switch to another resolution; while it is true,
     * refreshQualityText leaves the label alone. It is cleared by a later switch, or by a
     * stream-change event with value 0 whose autoResolution equals pendingResolution.
     */
    private var pendingResolutionChange = false
    private var pendingResolution: Resolution? = null

    //0.75,1.0,1.25,1.5,2.0
    var playbackSpeed = 1.0f
    /**
     * Sets the row order of the speed dialog. A row is checked by exact float equality with
     * playbackSpeed, so a speed outside this list leaves every row unchecked.
     */
    private val speedOptions = arrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    /**
     * Weak references, so this list does not keep a closed dialog alive; onFullScreenEvent
     * dismisses whatever is still reachable.
     */
    private val dialogs = ArrayList<WeakReference<Dialog>>()

    /**
     * One instance is shared by the settings, speed and quality dialogs, so its check of
     * videoStateInquirer.e() runs whenever any of them closes.
     */
    private val dismissListener = object : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            if (videoStateInquirer.e()) {
                com.ss.android.videoshop.m.d_2.a(com.ss.android.videoshop.m.b_2.a(context))
            }
        }
    }

    override fun e(): Int {
        return 1003
    }

    override fun k(): Int {
        return 1003
    }

    override fun isSeeking() = false

    /**
     * super.a runs first in every case. A null context gives an empty list and leaves all view
     * fields uninitialized. Otherwise the single root is returned at full width and content
     * height, pinned to the top of a RelativeLayout parent.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        super.a(context, inflater)

        return if (context != null) {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)

            // Repeated calls reuse the same root and listeners instead of inflating a second copy.
            if (!this::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(context).inflate(R.layout.legendvideo_title_layer, null) as FrameLayout

                mIvBack = mRoot.findViewById(R.id.iv_back)
                mIvSetting = mRoot.findViewById(R.id.iv_setting)
                mlayoutSetting = mRoot.findViewById(R.id.ll_s_q)
                mTvSpeed = mRoot.findViewById(R.id.tv_speed)
                mTvQuality = mRoot.findViewById(R.id.tv_quality)

                // setupViews calls host.a() for the touch expanders, so host must already be
                // usable at this point.
                setupViews()
            }

            mutableListOf(Pair(mRoot, params))
        } else {
            ArrayList()
        }
    }

    private fun setupViews() {
        if (hideBackButton) {
            mIvBack.visibility = View.GONE
        } else {
            mIvBack.visibility = View.VISIBLE
        }
        // The listener is released before the check on videoStateInquirer.e(), and the action sent
        // is the same action 104 that the 307 branch of a(event) sends.
        mIvBack.setOnClickListener(createClickListener {
            listener?.release()
            if (videoStateInquirer.e()) {
                host.a(com.ss.android.videoshop.b.a_2(104))
            }
        })
        // Each of the four controls gets the same 8f touch-area expansion.
        TouchAreaExpander.obtain(mIvBack, host.a()).expandTouchArea(8f)

        mIvSetting.setOnClickListener(createClickListener {
            showSettingsDialog()
        })
        TouchAreaExpander.obtain(mIvSetting, host.a()).expandTouchArea(8f)

        mTvQuality.setOnClickListener(createClickListener {
            showQualityDialog()
        })
        TouchAreaExpander.obtain(mTvQuality, host.a()).expandTouchArea(8f)

        mTvSpeed.setOnClickListener(createClickListener {
            showSpeedDialog()
        })
        TouchAreaExpander.obtain(mTvSpeed, host.a()).expandTouchArea(8f)
    }

    /**
     * Each type added here has its own branch in a(event); a new branch there also needs its type
     * added here, or it is never reached.
     */
    override fun j(): ArrayList<Int> {
        val types = super.j()
        // event types handled in a(event)
        types.add(300)
        types.add(209)
        types.add(117)
        types.add(307)
        types.add(102)
        types.add(111)
        types.add(105)
        return types
    }

    /**
     * The value is used directly as alpha, so 0 makes the bar invisible while it keeps its layout
     * space, and 1 shows it fully.
     */
    override fun setProgress(progress: Float) {
        mRoot.alpha = progress
    }

    override fun onPlayerPrepared() {
        mRoot.visibility = View.VISIBLE
    }

    override fun onPlayerStarted() {
        mRoot.visibility = View.VISIBLE
    }

    override fun onPlayerPaused() {
        mRoot.visibility = View.VISIBLE
    }

    /**
     * Only completion hides the bar; the prepared, started and paused callbacks all make it
     * visible again.
     */
    override fun onPlayerCompleted() {
        mRoot.visibility = View.GONE
    }

    /**
     * A null event goes straight to super.a. Handled types return true, and any other type falls
     * through to super.a(this).
     */
    override fun a(event: f?): Boolean {
        event?.run {
            when (this.c()) {
                102 -> {
                    onQualityEvent(this)
                }
                300 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = FULLSCREEN_CHANGE" +
                        " params = ${this.d()}")
                    onFullScreenEvent(this)
                }
                307 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED" +
                        " params = ${this.d()}")
                    host.a(com.ss.android.videoshop.b.a_2(104))
                }
                111 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = PLAY_PREPARED" +
                        " params = ${this.d()}")
                    onPlayPrepared(this)
                }
                105 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = PLAY_PLAYING" +
                        " params = ${this.d()}")
                    onPlayingEvent(this)
                }
                117 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = STREAM_CHANGED" +
                        " params = ${this.d()}")
                    onStreamChanged(this)
                }
                209 -> {
                    Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = SPEED_CHANGE" +
                        " params = ${this.d()}")
                    // The cast throws ClassCastException if the payload is not a Float.
                    // playbackSpeed must be set before buildSpeedText, because that builder reads
                    // the field. The listener gets the speed as text, for example "1.25".
                    playbackSpeed = this.d()as Float
                    mTvSpeed.text = getSpeedText()
                    host.a(TipEvent(10002,
                        buildSpeedText(playbackSpeed), true)as f)
                    HToast.show(NCAppContext.getAppContext().getString(R.string.legendvideo_switching_success, playbackSpeed.toString()))
                    listener?.setUrl(playbackSpeed.toString())
                }
                else -> {
                    return super.a(this)
                }
            }
            return true
        }
        return super.a(event)
    }
    /**
     * The settings dialog has two rows, and each row opens its own sub-dialog and then dismisses
     * this one. This dialog is given a null title.
     */
    private fun showSettingsDialog() {
        val settings = ArrayList<DialogSettings>()

        // 倍速
        val speed = DialogSettings(SettingType.NORMAL)
        speed.run {
            setTitle(context.resources.getString(R.string.legendvideo_speed))
            setCancelable(true)
            setIconResId(R.drawable.legendvideo_icon_speed)
            // For example, 1.5 gives "1.5 " followed by the faster string, and 0.75 gives "0.75 "
            // followed by the slower string.
            setCancelText(playbackSpeed.toString() + ' ' +
                if (playbackSpeed == 1.0f) {
                    context.resources.getString(R.string.legendvideo_speed_normal)
                } else if (playbackSpeed < 1.0f) {
                    context.resources.getString(R.string.legendvideo_speed_slower)
                } else {
                    context.resources.getString(R.string.legendvideo_speed_faster)
                })
            setCallback {
                showSpeedDialog()
                it.dismiss()
            }
        }
        settings.add(speed)

        // 清晰度
        val quality = DialogSettings(SettingType.NORMAL)
        quality.run {
            setTitle(context.resources.getString(R.string.legendvideo_quality))
            setCancelable(true)
            setIconResId(R.drawable.legendvideo_icon_quality)
            setCancelText(getQualityText())
            setCallback {
                showQualityDialog()
                it.dismiss()
            }
        }
        settings.add(quality)

        val dialog = SettingDialog(context, null, settings, videoStateInquirer.e())
        dialogs.add(WeakReference(dialog))
        dialog.run {
            setOnDismissListener(dismissListener)
            show()
        }
    }

    /**
     * Each row title is the speed, a space and the normal-speed string. A click sends action 217
     * with that speed, closes the dialog and passes the new speed to the listener. The speed label
     * itself changes only when event 209 comes back.
     */
    private fun showSpeedDialog() {
        val mItems = ArrayList<DialogSettings>()
        for (spd in speedOptions) {
            val option = DialogSettings(SettingType.CHECK)
            option.run {
                setTitle(spd.toString() + " " + context.resources.getString(R.string.legendvideo_speed_normal))
                setCancelable(false)
                setChecked(spd == playbackSpeed)
                setCallback {
                    host.a(com.ss.android.videoshop.b.a_2(217, spd))
                    it.dismiss()
                    listener?.run {
                        setSource(spd.toString(),
                            videoStateInquirer.autoResolution,
                            videoStateInquirer.a().toLong())
                    }
                }
            }
            mItems.add(option)
        }

        val dialog = SettingDialog(context,
            context.resources.getString(R.string.legendvideo_speed),
            mItems,
            videoStateInquirer.e())
        dialogs.add(WeakReference(dialog))
        dialog.run {
            setOnDismissListener(dismissListener)
            show()
        }
    }

    /**
     * The auto row appears only when videoStateInquirer.j() is true. Resolution rows come from
     * buildResolutionMap in its sorted order. At most one row is checked, because a resolution row
     * counts only when the auto row is not checked.
     */
    private fun showQualityDialog() {
        val items = ArrayList<DialogSettings>()

        //auto
        val autoEnabled = videoStateInquirer.j()
        // autoResolution is preferred, and g() is used only when it is null.
        val currentResolution = videoStateInquirer.autoResolution
            ?: videoStateInquirer.g()

        val autoChecked: Boolean
        if (autoEnabled) {
            // The size is computed here but shown only as the auto row's message, and only when
            // that row is checked.
            val size = getResolutionSize()
            val qualityText = getQualityText()
            // The auto row counts as current when the label text contains the auto string. That
            // happens whenever g() is Auto, or when autoResolution is null after preparation;
            // before preparation the text is empty, so the row is unchecked.
            autoChecked = qualityText.contains(context.resources.getString(R.string.legendvideo_quality_auto))
            val auto = DialogSettings(SettingType.CHECK)
            auto.run {
                if (autoChecked) {
                    setTitle(qualityText)
                    setMessage(size)
                } else {
                    setTitle(context.resources.getString(R.string.legendvideo_quality_auto))
                }
                setCancelable(false)
                setChecked(autoChecked)
                setCallback {
                    // switchResolution runs before the action is sent, so the pending flag is
                    // already set when the resulting stream-change event arrives.
                    switchResolution(Resolution.Auto)

                    val action = com.ss.android.videoshop.b.c_2("", true)
                    action.a(Resolution.Auto)

                    host.a(action)

                    it.dismiss()
                    listener?.run {
                        setSource(playbackSpeed.toString(),
                            videoStateInquirer.autoResolution,
                            videoStateInquirer.a().toLong())
                    }
                }
            }
            items.add(auto)
        } else {
            autoChecked = false
        }

        //resolutions
        val resolutions = buildResolutionMap(videoStateInquirer.videoInfos)
        if (resolutions.isNotEmpty()) {
            for ((resolution, videoInfo) in resolutions) {
                val option = DialogSettings(SettingType.CHECK)
                option.run {
                    setTitle(resolution.toString(VideoRef.TYPE_VIDEO).toLowerCase())
                    setMessage(SizeFormatter.formatSize(videoInfo.mSize))
                    setCancelable(false)
                    // This resolution row is checked only when the auto row is not the current
                    // choice and this resolution matches currentResolution.
                    setChecked(!autoChecked && currentResolution == resolution)
                    setCallback {
                        switchResolution(resolution)

                        val action = com.ss.android.videoshop.b.c_2("", true)
                        action.a(resolution)

                        host.a(action)

                        it.dismiss()
                        listener?.run {
                            setSource(playbackSpeed.toString(),
                                resolution,
                                videoStateInquirer.a().toLong())
                        }
                    }
                }
                items.add(option)
            }
        }

        //show
        if (items.isNotEmpty()) {
            val dialog = SettingDialog(context,
                context.resources.getString(R.string.legendvideo_quality),
                items,
                videoStateInquirer.e())
            dialog.run {
                setOnDismissListener(dismissListener)
                dialogs.add(WeakReference(this))
                show()
            }
        }
    }

    /**
     * If g() is Auto, the text is the auto string, followed by "(name)" when autoResolution is set
     * to something other than Auto. Otherwise it is the lower-cased autoResolution name, or the
     * auto string when autoResolution is null.
     */
    private fun getQualityText(): String {
        if (!prepared) {
            return ""
        }
        val videoInfo = videoStateInquirer?.g()
        val currentAutoReso = videoStateInquirer?.autoResolution

        if (videoInfo == Resolution.Auto) {
            return if (currentAutoReso != null && currentAutoReso != Resolution.Auto) {
                "${context.resources.getString(R.string.legendvideo_quality_auto)}(${currentAutoReso.toString(VideoRef.TYPE_VIDEO).toLowerCase()})"
            } else {
                context.resources.getString(R.string.legendvideo_quality_auto)
            }
        }
        return currentAutoReso?.toString(VideoRef.TYPE_VIDEO)?.toLowerCase()
            ?: context.resources.getString(R.string.legendvideo_quality_auto)
    }

    /**
     * The resolution name, or the auto string, gets a coloured span, and a "#" placeholder is
     * formatted into the message and split around. "A#B" yields A + span + B, and text with no "#"
     * yields the text + span. Two or more "#" give three or more parts, which returns an empty
     * builder.
     */
    private fun getSwitchingText(switching: Boolean, resolution: Resolution): SpannableStringBuilder {
        val colorSpan: Any = DefaultTintedClickableSpan(Color.parseColor("#FF814CFF"))

        val content = if (resolution == Resolution.Auto) {
            context.getString(R.string.legendvideo_quality_auto)
        } else {
            resolution.toString(VideoRef.TYPE_VIDEO).toLowerCase()
        }
        val span = SpannableString(content)
        span.setSpan(colorSpan, 0, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val split = if (switching) {
            context.resources.getString(R.string.legendvideo_switching_to, "#")
        } else {
            context.resources.getString(R.string.legendvideo_switching_success, "#")
        }.split("#")
        return if (split.size == 2) {
            SpannableStringBuilder(split[0]).append(span).append(split[1])
        } else if (split.size == 1) {
            SpannableStringBuilder(split[0]).append(span)
        } else {
            SpannableStringBuilder()
        }
    }

    /**
     * The span text comes from the playbackSpeed field, and it is always put into the success
     * message using the same "#" split rules as getSwitchingText.
     */
    private fun buildSpeedText(speed: Float): SpannableStringBuilder {
        val colorSpan: Any = DefaultTintedClickableSpan(Color.parseColor("#FF814CFF"))

        val content = playbackSpeed.toString() + ' ' +
            if (playbackSpeed == 1.0f) {
                context.resources.getString(R.string.legendvideo_speed_normal)
            } else if (playbackSpeed < 1.0f) {
                context.resources.getString(R.string.legendvideo_speed_slower)
            } else {
                context.resources.getString(R.string.legendvideo_speed_faster)
            }
        val span = SpannableString(content)
        span.setSpan(colorSpan, 0, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val split = context.resources.getString(R.string.legendvideo_switching_success, "#").split("#")
        return if (split.size == 2) {
            SpannableStringBuilder(split[0]).append(span).append(split[1])
        } else if (split.size == 1) {
            SpannableStringBuilder(split[0]).append(span)
        } else {
            SpannableStringBuilder()
        }
    }

    /**
     * g() is used unless it is Auto, in which case autoResolution is used; a null result gives "".
     * The SparseArray key is ordinal - 1, the same mapping buildResolutionMap reverses with key +
     * 1.
     */
    private fun getResolutionSize(): String {
        val videoInfo = videoStateInquirer.g()
        var realResolution = videoStateInquirer.autoResolution
        if (videoInfo != Resolution.Auto) {
            realResolution = videoInfo
        }
        if (realResolution == null) {
            return ""
        }

        var size = 0L
        try {
            // A missing key returns null and gives size 0. Any throwable leaves size at 0 as well,
            // so the result is an empty string rather than "0".
            size = videoStateInquirer.videoInfos.get(realResolution.ordinal - 1)?.mSize ?: 0L
        } catch (e: Throwable) {
            // size stays 0 when no info is found
        }
        return if (size == 0L) {
            ""
        } else SizeFormatter.formatSize(size)
    }

    /**
     * This goes through refreshQualityText, so while a switch is pending the label is not
     * overwritten.
     */
    private fun onPlayingEvent(event: f) {
        refreshQualityText()
    }

    /**
     * Unlike onPlayingEvent, this updates the label even while a resolution switch is pending.
     */
    private fun onQualityEvent(event: f) {
        mTvQuality.text = getQualityText()
    }

    /**
     * The cast throws if the event is not com.ss.android.videoshop.f.e, and only after the open
     * dialogs have already been dismissed.
     */
    private fun onFullScreenEvent(event: f) {
        for (ref in dialogs) {
            ref.get()?.dismiss()
        }
        updateControls((event as com.ss.android.videoshop.f.e).a())
    }

    /**
     * prepared is set before updateControls so the quality label it writes is not empty.
     */
    private fun onPlayPrepared(event: f) {
        prepared = true
        updateControls(videoStateInquirer.e())
    }

    private fun onStreamChanged(event: f) {
        // as? gives null for a non-Int payload, so only an Int 0 passes this check.
        if (event.d() as? Int == 0) {
            val curr = videoStateInquirer?.autoResolution
            // If autoResolution does not match the pending target, the flag stays set and the
            // posted refresh below does nothing.
            if (pendingResolutionChange && curr != null &&
                    curr == pendingResolution) {
                pendingResolutionChange = false
                host.a(TipEvent(10002,
                    getSwitchingText(false, curr), true)as f)
            }
            // Posting lets the refresh run after the current message, when the pending flag has
            // already been cleared for a matching stream.
            mRoot.post {
                refreshQualityText()
            }
        }
    }

    private fun refreshQualityText() {
        if (pendingResolutionChange) {
            return
        }
        mTvQuality.text = getQualityText()
    }

    /**
     * The settings row follows showSettings and the gear is hidden. When complete, the back button
     * is always shown and the labels are refreshed; otherwise the back button follows
     * hideBackButton.
     */
    private fun updateControls(complete: Boolean) {
        if (complete) {
            mlayoutSetting.visibility = if (showSettings) View.VISIBLE else View.GONE
            mIvSetting.visibility = View.GONE
            mIvBack.visibility = View.VISIBLE

            // Only this branch refreshes the labels; the other branch changes visibility only.
            mTvSpeed.text = getSpeedText()
            mTvQuality.text = getQualityText()
        } else {
            mlayoutSetting.visibility = if (showSettings) View.VISIBLE else View.GONE
            mIvSetting.visibility = View.GONE
            if (hideBackButton) {
                mIvBack.visibility = View.GONE
            } else {
                mIvBack.visibility = View.VISIBLE
            }
        }
    }

    /**
     * There are four outcomes. Auto clears the pending flag, sets the label right away, sends
     * event 10007 and a success tip. When videoStateInquirer.d() is true it only clears the flag.
     * A resolution equal to autoResolution clears the flag and sends 10007 plus a success tip.
     * Anything else records the target and sends a switching tip.
     */
    private fun switchResolution(resolution: Resolution) {
        if (resolution == Resolution.Auto) {
            pendingResolutionChange = false
            mTvQuality.text = context.resources.getString(R.string.legendvideo_quality_auto)
            host.a(com.ss.android.videoshop.f.c_2(10007) as f)

            host.a(TipEvent(10002,
                getSwitchingText(false, Resolution.Auto), true)as f)
            return
        }
        if (videoStateInquirer.d()) {
            pendingResolutionChange = false
            return
        }
        val curr = videoStateInquirer.autoResolution
        if (curr == resolution) {
            pendingResolutionChange = false
            host.a(com.ss.android.videoshop.f.c_2(10007) as f)

            host.a(TipEvent(10002,
                getSwitchingText(false, resolution), true)as f)
            return
        }

        pendingResolutionChange = true
        pendingResolution = resolution

        // This is the only call with false as the last TipEvent argument; every success tip passes
        // true.
        host.a(TipEvent(10002,
            getSwitchingText(true, resolution), false)as f)
    }

    /**
     * A key k maps to the Resolution at ordinal k + 1, so key 0 maps to ordinal 1. Key -1 and
     * out-of-range keys are dropped, as is anything that maps to Auto.
     */
    private fun buildResolutionMap(array: SparseArray<VideoInfo>): Map<Resolution, VideoInfo> {
        val infoList = ArrayList<VideoInfo>()
        for (i in 0 until array.size()) {
            val key = array.keyAt(i)
            val build = array.valueAt(i)

            val k = key + 1
            if (k > 0 && k < Resolution.values().size) {
                if (Resolution.values()[k] != Resolution.Auto) {
                    infoList.add(build)
                }
            }
        }
        // order by position in Resolution.getAllResolutions()
        infoList.sortWith(Comparator { o1, o2 ->
            Resolution.getAllResolutions().indexOf(o1.resolution) - Resolution.getAllResolutions().indexOf(o2.resolution)
        })
        val map: MutableMap<Resolution, VideoInfo> = LinkedHashMap()
        for (info in infoList) {
            map[info.resolution] = info
        }
        return map
    }

    /**
     * 1.0 shows the plain speed title. Any other speed shows the number followed directly by the
     * normal-speed string with no space, for example "1.5" plus that string.
     */
    private fun getSpeedText(): String {

        return if (playbackSpeed == 1.0f) {
            context.resources.getString(R.string.legendvideo_speed)
        } else {
            "${playbackSpeed}${context.resources.getString(R.string.legendvideo_speed_normal)}"
        }
    }

    companion object
}
