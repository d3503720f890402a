/*
 * Shows a guide bar anchored to a view and takes it down by tap or after ten seconds.
 * createGuideBar must run first, because every later call does nothing while guideBar is null. The
 * showing flag makes each show dismiss at most once, whether the tap or the timer comes first, and
 * showCount lets only the newest timer act.
 */
package com.welsato.parent.module.homeworkdetail.device.energy

import android.animation.ValueAnimator
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar

@SuppressWarnings("all")
class EnergyTutorHint(
    private val anchorView: View,
    private val startUpAnimator: ValueAnimator?,
    private val dismissAnimator: ValueAnimator?
) {

    private var guideBar: NewUserGuideBar? = null
    private var showing = false

    /**
     * Counts calls to showTemporarily so that only the latest timer dismisses the bar.
     */
    private var showCount = 0

    fun createGuideBar() {
        guideBar = NewUserGuideBar.newBuilder()
            .anchorView(anchorView)
            .contentLayoutId(R.layout.homeworkdetail_device_layout_energy_button_hint)
            .offsetX(dp2px(-21f))
            .offsetY(dp2px(-18f))
            .direction(NewUserGuideBar.Direction.UP)
            .startUpAnimation(true)
            .dismissAnimation(true)
            .startUpAnimator(startUpAnimator)
            .dismissAnimator(dismissAnimator)
            .build()
        guideBar?.onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissGuideBar()
            }
        }
    }

    /**
     * 显示引导条，10秒后自动收起
     */
    fun showTemporarily() {
        showing = true
        // Example: show at 0 s and again at 4 s; the first timer fires at 10 s, sees showCount 2
        // against its 1 and skips, so the bar goes at 14 s.
        val currentShow = ++showCount
        guideBar?.show()

        // The check runs on the main thread, so it reads the same showCount that showTemporarily
        // writes there.
        HExecutors.main().postDelayed(object : Runnable {
            override fun run() {
                if (currentShow == showCount) {
                    dismissGuideBar()
                }
            }
        }, 10 * 1000)
    }

    fun dismissGuideBar() {
        if (!showing) {
            return
        }
        showing = false
        guideBar?.dismissAnimate()
    }

    fun hideGuideBar() {
        // This skips the dismiss animation and leaves showing true, so a pending timer or tap
        // still calls dismissAnimate later.
        guideBar?.hide()
    }
}
