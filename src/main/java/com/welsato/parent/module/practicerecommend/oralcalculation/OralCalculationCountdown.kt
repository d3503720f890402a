/*
 * Runs the start-of-practice countdown, the answer sounds and two confirmation alerts for one
 * activity. The countdown dialog is built lazily, and each tick animates its number. Three
 * SoundPool samples are loaded from assets on first use. The first request for a sample only loads
 * it, and onLoadComplete plays it; later requests play the cached id directly. Both paths are
 * gated by muted. release sets muted, cancels the latest animation and releases the pool.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.SoundPool
import android.view.Gravity
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.openAssetFd
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle

class OralCalculationCountdown(private val activity: Activity, private val dialogAction:PracticeCallback):SoundPool.OnLoadCompleteListener {
    companion object

    private var countdownDialog: CustomerDialog? = null
    private var countText: TextView? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * At most two streams play at once, so the ready-go sound and an answer sound can overlap.
     */
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(2).build()
    /**
     * -1 means the sample is not loaded; once a load stores an id, the next call plays it
     * directly.
     */
    private var rightSoundId = -1
    private var wrongSoundId = -1
    private var readyGoSoundId = -1
    /**
     * Checked only at play time, so samples still load while muted.
     */
    var muted = false

    init {
        soundPool.setOnLoadCompleteListener(this)
    }

    /**
     * Lazy getter: the first of showCountdown or dismissCountdown builds the dialog, and that also
     * sets countText.
     */
    private val countdownDialog2: CustomerDialog?
        get() {
            if (countdownDialog == null) {
                countdownDialog = createCountdownDialog()
            }
            return countdownDialog
        }
    private fun createCountdownDialog():CustomerDialog{
        val dialog = CustomerDialog(activity).contentView(R.layout.basebiz_dialog_count_down)
            .gravity(Gravity.CENTER)
            .background(ColorDrawable(Color.TRANSPARENT)).cancelable(false)
        // Until this runs, countText is null and showCountTick does nothing.
        countText = dialog.getView(R.id.rtv_count) as TextView?
        return dialog
    }

    fun showCountdown() {
        countdownDialog2?.show()
        // The callback fires right after the dialog is shown.
        dialogAction.onAction()
    }

    fun showCountTick(count:Long){
        countText?.let {
            // Loading starts when 2 is displayed, and onLoadComplete plays the sound as soon as
            // decoding finishes.
            if (count == 2L) {
                loadReadyGoSound()
            }
            it.text = "$count"
            val alphaAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f)
            val scaleXAnimator = ObjectAnimator.ofFloat(it, "scaleX", 1f, 2f)
            val scaleYAnimator = ObjectAnimator.ofFloat(it, "scaleY", 1f, 2f)
            // Each tick replaces animatorSet, so release can cancel only the most recent
            // animation.
            animatorSet = AnimatorSet()
            animatorSet?.apply {
                // The number fades out while doubling in size over 800 ms.
                duration = 800
                playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
                start()
            }
        }
    }

    // Loading is enough here: onLoadComplete plays the sound once it is ready.
    private fun loadReadyGoSound() {
        if (readyGoSoundId == -1) {
            val assetFD = openAssetFd("oral_calculation_ready_go.mp3")
            readyGoSoundId = soundPool.load(assetFD, 1)
            assetFD?.close()
        }
    }

    fun dismissCountdown() {
        // Resetting the id to -1 means the next countdown loads the ready-go sound again, and
        // onLoadComplete plays it again.
        if (readyGoSoundId != -1){
            soundPool.unload(readyGoSoundId)
            readyGoSoundId = -1
        }
        // Goes through the lazy getter, so dismissing before any show still builds the dialog
        // first.
        countdownDialog2?.dismiss()
    }

    // The first call only loads the sound; onLoadComplete plays it.
    fun playRightSound(){
        // The first call is silent until loading completes. Later calls play at full volume with
        // no loop and at normal rate.
        if (rightSoundId == -1) {
            val assetFD = openAssetFd("oral_calculation_right.mp3")
            rightSoundId = soundPool.load(assetFD, 1)
        } else {
            if (!muted) {
                soundPool.play(rightSoundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }

    fun playWrongSound() {
        if (wrongSoundId == -1) {
            val assetFD = openAssetFd("oral_calculation_wrong.mp3")
            wrongSoundId = soundPool.load(assetFD, 1)
        } else {
            if (!muted) {
                soundPool.play(wrongSoundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }

    fun release() {
        // Setting muted first stops any load that completes later from being played.
        muted = true
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        soundPool.release()
    }

    /**
     * hasMessage decides whether body text appears; block receives the button style and is handed
     * to action.
     */
    fun showExitAlert(hasMessage:Boolean, block: AlertRequest.(style:Int) -> Boolean) {
        HAlert.show(activity) {
            titleId = R.string.practicerecommend_oral_calculation_exit_alert_title
            buttonLeftId = R.string.practicerecommend_oral_calculation_exit_alert_left
            buttonRightId = R.string.practicerecommend_oral_calculation_exit_alert_right
            if (hasMessage) {
                messageId = R.string.practicerecommend_oral_calculation_exit_alert_content
            }
            closeIconShown = false
            action(block)
        }
    }

    fun showSkipAlert(block: AlertRequest.(style:Int) -> Boolean) {
        HAlert.show(activity) {
            titleId = R.string.practicerecommend_oral_calculation_skip_alert_title
            messageId = R.string.practicerecommend_oral_calculation_skip_alert_content
            buttonLeftId = R.string.practicerecommend_oral_calculation_skip_alert_left
            buttonRightId = R.string.practicerecommend_oral_calculation_skip_alert_right
            closeIconShown = false
            // Only the skip alert overrides the content text colour.
            contentStyle {
                textColor = getColor(R.color.deepestTextColor)
            }
            action(block)
        }
    }

    /**
     * Plays whichever sample just finished, without checking status; this is how the first right,
     * wrong or ready-go request becomes audible.
     */
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        if (!muted) {
            this.soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f)
        }
    }
}
