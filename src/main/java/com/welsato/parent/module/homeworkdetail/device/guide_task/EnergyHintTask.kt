/*
 * Guide-queue task for a fully correct, non-sample result whose option pager sits on page 0. After
 * 200 ms it fades in an energy hint bar on the energy button, and it hands control on once the bar
 * has faded out. Any other case proceeds at once, and cancel dismisses the hint bar if it was
 * created.
 */
package com.welsato.parent.module.homeworkdetail.device.guide_task

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyTutorHint
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask
import com.welsato.parent.module.homeworkdetail.device.tools.isAllRight

public class EnergyHintTask(val activity: CorrectionResultV2Activity) : QueueTask {

    /**
     * This is set only after the hint is built, so calling cancel before that does nothing.
     */
    private var energyHintAnimation: EnergyTutorHint? = null

    override fun run(invoker: QueueNext) {
        // When the activity is finishing, this returns without calling proceed, so the queue does
        // not advance.
        if (activity.isFinishing) return

        val homeworkResult = activity.homeworkResult

        val isSample = activity.intent.getBooleanExtra(
            "extra_homework_sample", false
        )

        if (homeworkResult != null && !isSample && homeworkResult.isAllRight() && activity.findViewById<NoScrollViewPager>(R.id.option_switch).currentItem == 0) {
            val optionSwitch = activity.findViewById<NoScrollViewPager>(R.id.option_switch)

            // Because of the 200 ms delay, the visibility check below reads the pager's state at
            // that later time, not now.
            optionSwitch.postDelayed({
                playEnergyHintDeferred(invoker)
            }, 200)
        } else {
            invoker.proceed()
        }

    }

    private fun playEnergyHintDeferred(next: QueueNext) {
        if (activity.isFinishing) return
        // 选项切换栏可见时不显示能量提示
        val optionSwitch = activity.findViewById<NoScrollViewPager>(R.id.option_switch)
        if (optionSwitch.visibility == View.VISIBLE) {
            next.proceed()
        } else {
            // 创建淡入、淡出动画
            val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)?.apply {
                duration = 300 // 300ms的淡入动画
                addUpdateListener { animator ->
                    activity.findViewById<FrameLayout>(R.id.fl_energy_hint).alpha = animator.animatedValue as Float
                }
            }

            val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f)?.apply {
                duration = 300 // 300ms的淡出动画
                addUpdateListener { animator ->
                    activity.findViewById<FrameLayout>(R.id.fl_energy_hint).alpha = animator.animatedValue as Float

                    // The 1→0 animator's final frame yields 0f, which hides the bar and calls
                    // proceed. A fade-out stopped earlier never reaches this branch.
                    if (activity.findViewById<FrameLayout>(R.id.fl_energy_hint).alpha == 0f) {
                        getEnergyHintAnimation()?.hideGuideBar()

                        next.proceed()
                    }
                }
            }

            val frameLayout = activity.findViewById<LinearLayout>(R.id.fl_energy_button)

            // The non-null assertion throws if fl_energy_button is not found.
            val energyHint = EnergyTutorHint(frameLayout!!, fadeInAnimator, fadeOutAnimator)
            energyHint.createGuideBar()
            energyHint.showTemporarily()
            energyHintAnimation = energyHint
        }
    }

    override fun cancel() {
        getEnergyHintAnimation()?.dismissGuideBar()
    }

    public fun getEnergyHintAnimation(): EnergyTutorHint? = energyHintAnimation
}
